/*
 * Continues SDK startup when a consent form closes, whether or not it closed with an error. The
 * FormError is ignored, and requestInit is called with the manager's AppContext plus the stored
 * activity and callback.
 */
package app.ads.consent;

import android.app.Activity;

import callback.ResultCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final AdManager manager;

    public final Activity activity;
    public final ResultCallback callback;

    public ConsentDismissListener(AdManager adManager, Activity activity, ResultCallback resultCallback) {
        this.manager = adManager;
        this.activity = activity;
        this.callback = resultCallback;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        this.manager.requestInit(this.manager.appConfig, this.activity, this.callback);
    }
}
