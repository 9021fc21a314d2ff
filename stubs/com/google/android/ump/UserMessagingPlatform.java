// Stand-in for Google User Messaging Platform (UMP consent): consent is never required; no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation info;

    /**
     * The context is ignored, and one shared instance is made on the first call.
     */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) info = new ConsentInformation();
        return info;
    }

    /** No form is required: reports "dismissed" without error at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (listener != null) listener.onConsentFormDismissed(null);
    }

    private UserMessagingPlatform() {}
}
