/*
 * Opens the country picker from the settings screen. It logs a settings click event, then builds a
 * new IsdCodeDialog with argument 2, stores it on the activity, shows it and resizes its window.
 */
package app.ui3;

import android.view.View;

import analytics.EventTracker;
import app.ui2.IsdCodeDialog;

import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;

public final class CountryClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public CountryClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = SettingsActivity.defaultValue;
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.getClass();
        EventTracker.logEvent("settings_page_click", "country");
        // Each click replaces the activity's previous dialog reference with a fresh instance.
        settingsActivity.isdCodeDialog = new IsdCodeDialog(settingsActivity, 2);
        settingsActivity.isdCodeDialog.show();
        settingsActivity.isdCodeDialog.resizeWindow();
    }
}
