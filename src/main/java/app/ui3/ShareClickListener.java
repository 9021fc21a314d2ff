/*
 * Opens the system share chooser with a plain-text invitation from the settings screen. The
 * subject is the app name. The text is a localized pitch, a newline, then the app's store listing
 * URL built from the package name. Any failure while building or launching the intent is only
 * printed, so the click then shows nothing.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;

import analytics.EventTracker;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ShareClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventTracker.logEvent("settings_page_click", "Share");
        int i = SettingsActivity.defaultValue;
        SettingsActivity settingsActivity = this.activity;
        BaseActivity baseActivity = settingsActivity.currentActivity;
        // The pitch string comes from the settings activity's resources, while the subject and
        // package name come from currentActivity.
        String string = settingsActivity.getResources().getString(R.string.use_this_app_to_look_up_the_caller_locator);
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", baseActivity.getResources().getString(R.string.app_name));
            StringBuilder sb = new StringBuilder();
            sb.append(string);
            sb.append("\n");
            // For package a.b.c, the text ends with the store details URL whose id parameter is
            // a.b.c.
            intent.putExtra("android.intent.extra.TEXT", sb.toString() + "https://play.google.com/store/apps/details?id=" + baseActivity.getPackageName());
            baseActivity.startActivity(Intent.createChooser(intent, "Share to"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
