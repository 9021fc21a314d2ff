// Stand-in for Google User Messaging Platform (UMP consent): consent is never required; no form is shown.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public static final int NOT_REQUIRED = 1;

    /** How many times the app asked for the consent info. */
    public int requests;

    ConsentInformation() {}

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        // Calls success at once, on the calling thread, and never calls failure; UMP fetches the
        // consent status over the network.
        requests++;
        if (success != null) success.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() { return true; }

    public int getConsentStatus() { return NOT_REQUIRED; }
}
