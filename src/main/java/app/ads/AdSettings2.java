/*
 * Ad settings whose enabled flag is refreshed from Firebase Remote Config on each isEnabled call
 * when AdManager settings name a key; subclasses supply an expiry time.
 */
package app.ads;

import ads.util.ListUtils;
import app.ads.consent.AdConfig2;
import app.ads.consent.AdManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


public abstract class AdSettings2 {
    public boolean defaultEnabled = true;
    public boolean enabled = true;

    public abstract long getExpiryMillis();

    public final boolean isEnabled() {
        AdManager adManager = AdManager.INSTANCE;
        AdConfig2.Settings2 settings2 = adManager.getSettings();
        if (settings2 != null) {
            String fetchKey = settings2.tertiaryKey;
            if (ListUtils.isNotEmpty(fetchKey)) {
                boolean value = FirebaseRemoteConfig.getInstance().getBoolean(fetchKey);
                // The fetched value overwrites the field, so it still holds on later calls even if
                // no key is set then.
                enabled = value;
            }
        }
        return enabled;
    }
}
