/*
 * Confirm action of the block-number dialog. It reads the number and the optional name from the
 * dialog binding, hands them to PhoneUtils.loadInBackground and dismisses the dialog at once. A
 * toast is shown later from the callback, but only if the results screen still exists.
 */
package app.locator.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import io.reactivex.rxjava3.functions.Consumer;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class BlacklistConfirmClickListener implements View.OnClickListener {

    public final SearchResultsActivity activity;

    public final DialogAddBlackListBinding binding;

    public final AlertDialog dialog;

    public BlacklistConfirmClickListener(SearchResultsActivity activity, DialogAddBlackListBinding binding,
                                  AlertDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PhoneUtils.hideKeyboard(view);
        DialogAddBlackListBinding binding = this.binding;
        String number = binding.etNumber.getText().toString();
        String name = binding.etName.getText().toString();
        // An empty name falls back to the number, so name "" with number "5550100" gives the label
        // "5550100".
        String label = name.length() == 0 ? number : name;
        PhoneUtils.loadInBackground(this.activity.currentActivity, number, label, new Consumer<Object>() {
            @Override
            public final void accept(Object object) throws Exception {
                // The callback can run after the screen has closed, and this check keeps the toast
                // from using an activity that is gone.
                if (BlacklistConfirmClickListener.this.activity.isActivityGone()) {
                    return;
                }
                Toast.makeText(BlacklistConfirmClickListener.this.activity.currentActivity,
                    R.string.util_block_number_insert_one_ok, Toast.LENGTH_SHORT).show();
            }
        });
        // Dismissal does not wait for the background work or its callback.
        this.dialog.dismiss();
    }
}
