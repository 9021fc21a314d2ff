/*
 * Keeps the dialog's confirm button in step with the typed text, turning it on only once the text
 * has at least three characters.
 */
package app.locator.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;

/**
 * 输入至少3位才允许加入
 */
public final class BlackListTextWatcher implements TextWatcher {

    public final DialogAddBlackListBinding binding;

    public BlackListTextWatcher(DialogAddBlackListBinding binding) {
        this.binding = binding;
    }

    /**
     * Only the final text matters, so the per-change callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // 输入至少3位才允许加入
        if (s.toString().length() < 3) {
            // Enabled and selected always change together, so "12" (length 2) sets both false and
            // "123" sets both true.
            binding.tvEnsure.setEnabled(false);
            binding.tvEnsure.setSelected(false);
        } else {
            binding.tvEnsure.setEnabled(true);
            binding.tvEnsure.setSelected(true);
        }
    }
}
