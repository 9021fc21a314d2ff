/*
 * Carries the Mobile Ads initialization status back to the caller of AdManager.initialize, wrapped
 * in an InitResult. AdManager.initialize creates it on the ads-enabled path. With a null callback
 * the status is dropped.
 */
package app.ads.consent;

import callback.ResultCallback;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final AdManager manager;
    public final ResultCallback callback;

    public InitCompleteListener(AdManager adManager, ResultCallback resultCallback) {
        this.manager = adManager;
        this.callback = resultCallback;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(new InitResult(initializationStatus));
        }
    }
}
