/*
 * Reads and writes flash-alert values through the SharedPreferences that PrefsHolder exposes,
 * fetching them afresh on every call.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PrefsHolder;

/**
 * Flash-alert and screen settings kept in the preferences file named after the package (the file
 * FrequencySeekBarListener writes directly).
 */
public final class PreferenceStore {
    private static SharedPreferences prefs(Context context) {
        return new PrefsHolder(context).prefs;
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but later reads see the new value at once.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    /** The chosen blink count: "3".."7", or the "always" text for no limit. */
    public static String getBlinkNumber(Context context, String defValue) {
        // Kept as text so the non-numeric "always" choice fits beside the counts.
        return prefs(context).getString("blink_number", defValue);
    }

    public static void putBlinkNumber(Context context, String value) {
        prefs(context).edit().putString("blink_number", value).apply();
    }
}
