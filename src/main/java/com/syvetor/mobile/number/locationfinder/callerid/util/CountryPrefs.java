/*
 * Keeps the default country name, short country code, dialling code and the caller-ID switch in
 * the app's default SharedPreferences. A constructor call must come before any static method,
 * because only the constructor sets the shared static preferences field; until then every getter
 * and setter throws NullPointerException. Getters fall back to "USA", "US" and "1" when a value is
 * missing or empty.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class CountryPrefs {
	public Context appContext;
	public static SharedPreferences preferences;

    public CountryPrefs(Context context) {
        if (this.appContext == null) {
            this.appContext = context.getApplicationContext();
        }
        // Only the first instance loads the preferences; later instances reuse the same object.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(this.appContext);
        }
    }

    public static String getDefaultCountryName() {
        String countryName = preferences.getString("KEY_DEFAULT_COUNTRY_FULL", "USA");
        return TextUtils.isEmpty(countryName) ? "USA" : countryName;
    }

    public static String getDefaultCountryCode() {
        String countryShort = preferences.getString("KEY_DEFAULT_COUNTRY_SHORT", "US");
        return TextUtils.isEmpty(countryShort) ? "US" : countryShort;
    }

    public static String getDefaultIsdCode() {
        String isdCode = preferences.getString("KEY_DEFAULT_ISD_CODE", "1");

        return TextUtils.isEmpty(isdCode) ? "1" : isdCode;
    }
	public static void setDefaultCountryName(String countryName) {
		// Null or empty values are ignored, leaving the stored value or the getter's default in
		// place; commit writes synchronously on the calling thread.
		if (!TextUtils.isEmpty(countryName)) {
			SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_DEFAULT_COUNTRY_FULL", countryName);
            editor.commit();
		}
	}
	public static void setDefaultCountryCode(String countryCode) {
		if (!TextUtils.isEmpty(countryCode)) {
			SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_DEFAULT_COUNTRY_SHORT", countryCode);
            editor.commit();
		}
	}
	public static void setDefaultIsdCode(String isdCode) {
		if (!TextUtils.isEmpty(isdCode)) {
			SharedPreferences.Editor editor = preferences.edit();
            editor.putString("KEY_DEFAULT_ISD_CODE", isdCode);
            editor.commit();
		}
	}

    public static boolean isCallerIdEnabled() {
        // Caller ID counts as on until false is stored under this key.
        return preferences.getBoolean("KEY_CALLER_ID", true);
    }
}
