/*
 * Opens an IsdCodeDialog for the locator activity with the argument 3, stores it in
 * activity.isdCodeDialog, and calls resizeWindow on that same instance after showing it.
 */
package app.locator.listeners;

import android.view.View;

import app.ui2.IsdCodeDialog;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

/**
 * 显示弹窗
 */
public final class ShowDialogClickListener implements View.OnClickListener {

    public final NumbersLocatorActivity activity;

    public ShowDialogClickListener(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        (activity.isdCodeDialog = new IsdCodeDialog(activity, 3)).show();
        // resizeWindow is called after show(), on the instance just stored in the activity.
        activity.isdCodeDialog.resizeWindow();
    }
}
