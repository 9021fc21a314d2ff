/*
 * Cancel handler for a dialog: hides the soft keyboard for the tapped view first, then dismisses
 * the dialog, so no keyboard stays open over the screen beneath.
 */
package app.locator.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

/**
 * 对话框取消监听
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PhoneUtils.hideKeyboard(v);
        dialog.dismiss();
    }
}
