/*
 * Makes the consent decision once, on the first pre-draw pass of a ConsentHost window. If SDK
 * startup has already begun, the host is told at once that it is ready. Otherwise, when consent is
 * enabled and the country check passes, it asks the User Messaging Platform for updated consent
 * info and starts SDK setup if ads can already be requested. In the remaining case the host is
 * notified once through the shared consentStarted flag.
 */
package app.ads.consent;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import app.device.CountryChecker;
import callback.ResultCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class PreDrawConsentCheck implements ViewTreeObserver.OnPreDrawListener {
    public final View rootView;

    public final Activity activity;

    public PreDrawConsentCheck(View decorRoot, Activity activity) {
        this.rootView = decorRoot;
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the check runs once, even if later steps throw or the view draws again.
        this.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        AdManager manager = AdManager.INSTANCE;
        manager.ensureSettings();
        // ActivityTracker attaches this listener to ConsentHost activities, so the casts below
        // hold on that path.
        if (manager.initStarted.get()) {
            ((ConsentHost) this.activity).onReady();
        } else {
            if (manager.getSettings().consentEnabled && CountryChecker.isListedCountry(this.activity)) {
                ResultCallback callback = manager.listener;
                ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(manager.appConfig.getApplicationContext());
                Activity activity = this.activity;
                if (activity != null && activity instanceof ConsentHost) {
                    manager.getSettings().getClass();
                    ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                            .setTagForUnderAgeOfConsent(manager.getSettings().childDirected).build();
                    try {
                        core.flow.FlowUtils.xorToString(new byte[]{}, new byte[]{});
                        consentInformation.requestConsentInfoUpdate(this.activity, parameters, new ConsentInfoListener(manager, this.activity, callback), new ConsentInfoListener(manager, this.activity, callback));
                    } catch (Exception e) {
                        // If the consent request cannot be made at all, startup goes ahead without
                        // consent info.
                        manager.requestInit(manager.appConfig, this.activity, callback);
                        e.printStackTrace();
                        return false;
                    }
                }
                // canRequestAds reflects consent already stored on the device, so a returning user
                // can start before the update callback arrives.
                if (consentInformation.canRequestAds()) {
                    manager.requestInit(manager.appConfig, this.activity, callback);
                }
                // Returning false cancels this frame's draw; the next pass draws normally because
                // the listener has been removed.
                return false;
            } else {
                manager.getSettings().getClass();
            }
            boolean set = manager.consentStarted.getAndSet(true);
            if (!set) {
                ((ConsentHost) this.activity).onReady();
            }
        }
        return false;
    }
}
