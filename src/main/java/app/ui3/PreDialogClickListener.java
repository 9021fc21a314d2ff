/*
 * Opens the ISD code picker on the first-run screen. Each click builds a new IsdCodeDialog with
 * argument 1, keeps it on the activity, shows it and resizes its window. The settings screen's
 * picker passes 2 instead.
 */
package app.ui3;

import android.view.View;

import app.ui2.IsdCodeDialog;

import com.syvetor.mobile.number.locationfinder.callerid.main.PreActivity;

public final class PreDialogClickListener implements View.OnClickListener {
    public final PreActivity activity;

    public PreDialogClickListener(PreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = PreActivity.defaultValue;
        PreActivity preActivity = this.activity;
        preActivity.getClass();
        preActivity.isdCodeDialog = new IsdCodeDialog(preActivity, 1);
        preActivity.isdCodeDialog.show();
        preActivity.isdCodeDialog.resizeWindow();
    }
}
