package app.ads;

import ads.util.ListUtils;
import app.ads.consent.AdConfig2;
import app.ads.consent.AdManager;
import app.config.RemoteConfigManager;
import app.config.store.RemoteConfigSource;
import app.config.store.RemoteConfigStore;

import java.util.regex.Pattern;

public abstract class AdSettings2 {
    public boolean defaultEnabled = true;
    public boolean enabled = true;

    public abstract long getRetryInterval();

    public final boolean isEnabled() {
        AdManager adManager = AdManager.INSTANCE;
        AdConfig2.Settings2 settings2 = adManager.getSettings();
        if (settings2 != null) {
            String fetchKey = settings2.tertiaryKey;
            if (ListUtils.isNotEmpty(fetchKey)) {
                RemoteConfigStore store = RemoteConfigManager.getInstance().configStore;
                RemoteConfigSource activeSource = store.activeSource;
                String activeValue = RemoteConfigStore.readString(activeSource, fetchKey);
                Pattern falsePattern = RemoteConfigStore.FALSE_PATTERN;
                Pattern truePattern = RemoteConfigStore.TRUE_PATTERN;
                boolean value;
                resolve:
                {
                    // the active values win over the defaults
                    if (activeValue != null) {
                        if (truePattern.matcher(activeValue).matches()) {
                            store.onValueRead(activeSource.getLatest(), fetchKey);
                            value = true;
                            break resolve;
                        }
                        if (falsePattern.matcher(activeValue).matches()) {
                            store.onValueRead(activeSource.getLatest(), fetchKey);
                            value = false;
                            break resolve;
                        }
                    }
                    String defaultValue = RemoteConfigStore.readString(store.defaultSource, fetchKey);
                    if (defaultValue != null) {
                        if (truePattern.matcher(defaultValue).matches()) {
                            value = true;
                        } else {
                            if (!falsePattern.matcher(defaultValue).matches()) {
                                RemoteConfigStore.logMissing(fetchKey, "Boolean");
                            }
                            value = false;
                        }
                    } else {
                        RemoteConfigStore.logMissing(fetchKey, "Boolean");
                        value = false;
                    }
                }
                enabled = value;
            }
        }
        return enabled;
    }
}
