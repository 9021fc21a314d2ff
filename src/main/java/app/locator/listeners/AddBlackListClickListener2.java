/*
 * When tapped, checks the detail screen's number with PhoneUtils.checkNumberLength and, only if
 * that passes, opens a dialog prefilled with the number for adding it to the blacklist. The
 * dialog's binding and instance are handed to separate listeners: a text watcher on the number
 * field, a dismiss listener on cancel, and an insert listener on confirm that also gets the
 * activity.
 */
package app.locator.listeners;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import app.device.DisplayUtil;
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

/**
 * 添加到黑名单
 */
public final class AddBlackListClickListener2 implements View.OnClickListener {

    /**
     * Supplies the number to check and prefill, the layout inflater, and the context used to build
     * the dialog.
     */
    public final NumberDetailsActivity activity;

    public AddBlackListClickListener2(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (PhoneUtils.checkNumberLength(activity, activity.number)) {
            DialogAddBlackListBinding binding2 = DialogAddBlackListBinding.inflate(activity.getLayoutInflater());
            // show() runs before the window is adjusted, so the background and size calls below
            // act on the already-shown dialog.
            AlertDialog dialog2 = new AlertDialog.Builder(activity.currentActivity)
                    .setView(binding2.getRoot())
                    .show();
            // A transparent background leaves only the inflated layout's own background visible.
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 77.8% of the screen width, truncated to an int: a 1080 px screen gives
            // 840.24, so 840 px. Height wraps the content.
            dialog2.getWindow().setLayout(
                    Float.valueOf(DisplayUtil.getScreenWidth() * 0.778F).intValue(), LinearLayout.LayoutParams.WRAP_CONTENT);

            // Spaces are stripped, so "555 0100" is prefilled as "5550100".
            binding2.etNumber.setText(activity.number.replaceAll(" ", ""));
            binding2.etNumber.addTextChangedListener(new BlackListTextWatcher(binding2));
            binding2.tvCancel.setOnClickListener(new DialogDismissListener(dialog2));
            binding2.tvEnsure.setOnClickListener(new BlackListInsertListener(activity, binding2, dialog2));
            // Confirm starts selected and enabled because the field is already filled when the
            // dialog opens.
            binding2.tvEnsure.setSelected(true);
            binding2.tvEnsure.setEnabled(true);
        }
    }
}
