// Stand-in for Firebase Remote Config: nothing is fetched; every read answers its default (set defaults, else false / 0 / "").
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, Object> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Replaces all earlier defaults. There is no fetch, activate or setDefaultsAsync here, unlike
     * Firebase Remote Config.
     */
    public void setDefaults(Map<String, Object> values) {
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(values);
        }
    }

    private String read(String key) {
        synchronized (defaults) {
            Object v = defaults.get(key);
            return v == null ? null : String.valueOf(v);
        }
    }

    public boolean getBoolean(String key) {
        String v = read(key);
        return v != null && v.matches("(?i)1|true|t|yes|y|on");
    }

    public long getLong(String key) {
        String v = read(key);
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public String getString(String key) {
        String v = read(key);
        return v == null ? "" : v;
    }
}
