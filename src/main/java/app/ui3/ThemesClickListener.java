/*
 * After logging a click event, opens the caller ID themes screen from settings and adds the
 * boolean extra "from setting" set to true.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;

import analytics.EventTracker;

import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemesAct;

public final class ThemesClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ThemesClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventTracker.logEvent("settings_page_click", "caller_id_themes");
        int i = SettingsActivity.defaultValue;
        // The intent is built with currentActivity as its context but started from the settings
        // activity.
        Intent intent = new Intent(this.activity.currentActivity, ThemesAct.class);
        intent.putExtra("from setting", true);
        this.activity.startActivity(intent);
    }
}
