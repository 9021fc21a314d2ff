// Stand-in for Google Mobile Ads (play-services-ads): no network; every load answers no fill, nothing is shown or paid.
package com.google.android.gms.ads;

/** The SDK's full-screen ad activity; app code only tests for it with instanceof. */
public class AdActivity extends android.app.Activity {
}
