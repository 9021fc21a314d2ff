/*
 * Handles the confirm click in the add-to-blacklist dialog. It reads the number and name fields,
 * passes them with a callback to PhoneUtils.loadInBackground, and closes the dialog. The callback
 * shows a success toast and reloads the blocked number list through the fragment singleton.
 */
package app.blocklist;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumActivity;
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumbersFragment;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import io.reactivex.rxjava3.functions.Consumer;

public final class AddBlackNumberListener implements View.OnClickListener {

    public final DialogAddBlackListBinding binding;

    public final BlockNumActivity activity;

    public final AlertDialog dialog;

    public AddBlackNumberListener(BlockNumActivity blockNumActivity, DialogAddBlackListBinding dialogAddBlackListBinding, AlertDialog alertDialog) {
        this.binding = dialogAddBlackListBinding;
        this.activity = blockNumActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        String number;
        String name;
        PhoneUtils.hideKeyboard(view);
        number = this.binding.etNumber.getText().toString();
        name = this.binding.etName.getText().toString();
        // Without a name the number is used as the name
        if (name.length() == 0) {
            name = number;
        }
        PhoneUtils.loadInBackground(this.activity.currentActivity, number, name, new Consumer<Object>() {
            @Override
            public final void accept(Object result) {
                // The consumer may run after the activity has closed, so it checks isActivityGone
                // before using the activity as the toast context.
                BlockNumActivity blockNumActivity = AddBlackNumberListener.this.activity;
                if (blockNumActivity.isActivityGone()) {
                    return;
                }
                Toast.makeText(blockNumActivity, R.string.util_block_number_insert_one_ok, Toast.LENGTH_SHORT).show();
                // Reloading goes through the static fragment instance, not through this activity.
                BlockNumbersFragment.getInstance().loadBlockNumbers();
            }
        });
        // Dismissal follows the call directly and does not wait for the consumer to run.
        this.dialog.dismiss();
    }
}
