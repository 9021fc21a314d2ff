/*
 * Handles the confirm tap in the add-to-blocklist dialog. It reads the number and an optional name
 * from the dialog fields, starts a background insert through PhoneUtils, and closes the dialog. A
 * success toast is shown from the completion consumer only while the details screen still exists.
 */
package app.locator.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import io.reactivex.rxjava3.functions.Consumer;

public final class BlackListInsertListener implements View.OnClickListener {
    public final NumberDetailsActivity activity;

    public final DialogAddBlackListBinding binding;

    public final AlertDialog dialog;

    public BlackListInsertListener(NumberDetailsActivity activity, DialogAddBlackListBinding binding, AlertDialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 点击黑名单插入，隐藏键盘
        PhoneUtils.hideKeyboard(v);
        // 界面显示的号码
        String number = binding.etNumber.getText().toString();
        String name = binding.etName.getText().toString();
        // An empty name falls back to the number itself, so typing 12345 with no name passes 12345
        // as both number and name.
        if (name.length() == 0) {
            name = number;
        }

        PhoneUtils.loadInBackground(activity.currentActivity, number, name, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (activity.isActivityGone()) {
                    return;
                }
                // 黑名单插入成功
                Toast.makeText(activity.currentActivity, R.string.util_block_number_insert_one_ok, Toast.LENGTH_SHORT).show();
            }
        });
        // The dialog is dismissed right after the insert starts, without waiting for its result.
        dialog.dismiss();
    }
}
