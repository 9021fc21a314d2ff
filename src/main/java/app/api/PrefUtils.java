package app.api;

import android.content.Context;
import android.content.SharedPreferences;

/** The location-sharing account's stored values (preferences file "RealLocation"). */
public final class PrefUtils {
    private static final String PREFS = "RealLocation";

    private PrefUtils() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        getPrefsEditor(context).putString(key, value).apply();
    }

    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
    }
}
