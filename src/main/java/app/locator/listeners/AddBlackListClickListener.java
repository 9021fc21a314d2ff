/*
 * Opens the block-number dialog from the search results screen. It first checks the searched
 * number's length, then inflates the dialog, sizes it and pre-fills the number without spaces. It
 * wires three collaborators onto the dialog's views: BlacklistNumberTextWatcher gates the confirm
 * button, DialogDismissClickListener cancels, and BlacklistConfirmClickListener saves.
 */
package app.locator.listeners;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import analytics.EventTracker;
import app.device.DisplayUtil;

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class AddBlackListClickListener implements View.OnClickListener {

    public final SearchResultsActivity activity;

    public AddBlackListClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EventTracker.logEvent("caller_locator_result_page_click", "block");
        SearchResultsActivity activity = this.activity;
        // When PhoneUtils.checkNumberLength rejects the searched number, the handler returns
        // before any dialog appears.
        if (!PhoneUtils.checkNumberLength(activity, activity.searchNumber)) {
            return;
        }
        DialogAddBlackListBinding binding = DialogAddBlackListBinding.inflate(this.activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this.activity.currentActivity)
            .setView(binding.getRoot())
            .show();
        // Color 0 is fully transparent, so it replaces the default window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The width is 77.8% of the screen, truncated by intValue: on a 1080-pixel screen, 1080 ×
        // 0.778 = 840.24, which becomes 840.
        dialog.getWindow().setLayout(Float.valueOf(DisplayUtil.getScreenWidth() * 0.778F).intValue(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // Spaces are stripped, so "+1 555 0100" becomes "+15550100".
        binding.etNumber.setText(this.activity.searchNumber.replaceAll(" ", ""));
        binding.etNumber.addTextChangedListener(new BlacklistNumberTextWatcher(binding));
        binding.tvCancel.setOnClickListener(new DialogDismissClickListener(dialog));
        binding.tvEnsure.setOnClickListener(new BlacklistConfirmClickListener(this.activity, binding, dialog));

        // The watcher only reacts to edits, so the confirm button's starting state is set here.
        // The button starts enabled even when the pre-filled number is shorter than three
        // characters.
        binding.tvEnsure.setSelected(true);
        binding.tvEnsure.setEnabled(true);
    }
}
