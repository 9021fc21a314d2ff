/*
 * Click handler that passes a tap on to the activity's back handling, so the view acts like the
 * system back key.
 */
package flash.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct;

public final class BackClickListener implements View.OnClickListener {

    public final FlashAlertAct activity;

    public BackClickListener(FlashAlertAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        this.activity.onBackPressed();
    }
}
