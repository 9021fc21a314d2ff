/*
 * Cancel action for the block dialog: hides the keyboard from the clicked view, then dismisses the
 * dialog without saving anything.
 */
package app.locator.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        PhoneUtils.hideKeyboard(v);
        this.dialog.dismiss();
    }
}
