/*
 * Click listener that hides the soft keyboard from the clicked view and then dismisses the given
 * dialog.
 */
package app.blocklist;

import android.app.AlertDialog;
import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        PhoneUtils.hideKeyboard(view);
        this.dialog.dismiss();
    }
}
