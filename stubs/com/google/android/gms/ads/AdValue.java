// Stand-in for Google Mobile Ads (play-services-ads): no network; every load answers no fill, nothing is shown or paid.
package com.google.android.gms.ads;

public final class AdValue {
    /**
     * Fixed at zero here, whereas the SDK reports what the impression earned.
     */
    public long getValueMicros() { return 0L; }
    public String getCurrencyCode() { return "USD"; }
    public int getPrecisionType() { return 0; }
}
