/*
 * Resolves a country code to its dialing code and full country name, saves all three as the app
 * defaults, then shows them on the settings screen. As an RxJava ObservableOnSubscribe, the
 * database query and the preference writes run on whatever scheduler the subscriber chooses. The
 * text update is posted back to the UI thread through CountryUpdateRunnable. If the code has no
 * row or reading it fails, the previously stored dialing code and name are kept, but the country
 * code is still overwritten with the new one.
 */
package app.ui3;

import android.database.Cursor;

import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;

public final class CountryLoadTask implements io.reactivex.rxjava3.core.ObservableOnSubscribe<Object> {
    public final SettingsActivity activity;
    public final String countryCode;

    public CountryLoadTask(SettingsActivity activity, String countryCode) {
        this.activity = activity;
        this.countryCode = countryCode;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) throws Exception {
        String isdCode;
        String countryName;
        SettingsActivity settingsActivity = this.activity;
        // A new CountryPrefs is built on every subscription and left on the activity.
        settingsActivity.prefsHelper = new CountryPrefs(settingsActivity);
        String code = this.countryCode;
        Cursor cursor = DataOriginDatabase.getInstance().queryIsdByCountry(code);
        try {
            // Only the first matching row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                isdCode = cursor.getString(cursor.getColumnIndex("isd_code"));
                countryName = cursor.getString(cursor.getColumnIndex("country_full"));
            } else {
                // Country not found: keep the stored values
                settingsActivity.prefsHelper.getClass();
                isdCode = CountryPrefs.getDefaultIsdCode();
                settingsActivity.prefsHelper.getClass();
                countryName = CountryPrefs.getDefaultCountryName();
            }
        } catch (Exception e) {
            settingsActivity.prefsHelper.getClass();
            isdCode = CountryPrefs.getDefaultIsdCode();
            settingsActivity.prefsHelper.getClass();
            countryName = CountryPrefs.getDefaultCountryName();
        } finally {
            // The cursor is closed whether the read succeeded or failed.
            if (cursor != null) {
                cursor.close();
            }
        }

        // Each getClass() call here only throws if prefsHelper is null; the CountryPrefs accessors
        // themselves are static.
        settingsActivity.prefsHelper.getClass();
        CountryPrefs.setDefaultIsdCode(isdCode);
        settingsActivity.prefsHelper.getClass();
        CountryPrefs.setDefaultCountryCode(code);
        settingsActivity.prefsHelper.getClass();
        CountryPrefs.setDefaultCountryName(countryName);
        settingsActivity.prefsHelper.getClass();
        // The label is read back from preferences as name, " +", code; for example, name France
        // with code 33 gives "France +33".
        StringBuilder sb = new StringBuilder();
        sb.append(CountryPrefs.getDefaultCountryName());
        sb.append(" +");
        settingsActivity.prefsHelper.getClass();
        sb.append(CountryPrefs.getDefaultIsdCode());
        settingsActivity.runOnUiThread(new CountryUpdateRunnable(this, sb.toString()));
    }
}
