/*
 * Enables and selects the dialog's confirm button only while the number field holds at least three
 * characters.
 */
package app.locator.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;

public final class BlacklistNumberTextWatcher implements TextWatcher {

    public final DialogAddBlackListBinding binding;

    public BlacklistNumberTextWatcher(DialogAddBlackListBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable e) {
        // Three characters is the threshold: "12" disables the button and "123" enables it. The
        // enabled and selected states always change together.
        if (e.toString().length() < 3) {
            this.binding.tvEnsure.setEnabled(false);
            this.binding.tvEnsure.setSelected(false);
            return;
        }
        this.binding.tvEnsure.setEnabled(true);
        this.binding.tvEnsure.setSelected(true);
    }

    /**
     * Only the after-change hook matters here, and the other two callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
