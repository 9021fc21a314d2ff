/*
 * Click handler that delegates to the settings activity's onBackPressed, so the control behaves
 * exactly like the system back action.
 */
package app.ui3;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public BackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
