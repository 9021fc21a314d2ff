/*
 * Handles both outcomes of the UMP consent-info update for one activity. On success, UMP decides
 * whether to show the form, and the outcome goes to ConsentDismissListener with the same manager,
 * activity and callback. On failure the form is skipped and the SDK is started directly.
 */
package app.ads.consent;

import android.app.Activity;

import callback.ResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** The answer to the consent-info request: show the form if required, then start the ad SDK either way. */
public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AdManager manager;
    public final Activity activity;
    public final ResultCallback callback;

    public ConsentInfoListener(AdManager manager, Activity activity, ResultCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(manager, activity, callback));
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        // A failed update still starts the SDK with the manager's appConfig, so a consent error
        // does not stop initialization.
        manager.requestInit(manager.appConfig, activity, callback);
    }
}
