/*
 * Enables the confirm control of the add-to-blacklist dialog only while the watched text holds at
 * least three characters; the two empty callbacks are there only because TextWatcher requires
 * them.
 */
package app.blocklist;

import android.text.Editable;
import android.text.TextWatcher;

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding;

public final class AddBlackListTextWatcher implements TextWatcher {

    public final DialogAddBlackListBinding binding;

    public AddBlackListTextWatcher(DialogAddBlackListBinding dialogAddBlackListBinding) {
        this.binding = dialogAddBlackListBinding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Length is counted on the whole current text after each edit, so "12" leaves the confirm
        // view disabled and unselected while "123" turns both flags on.
        if (editable.toString().length() < 3) {
            this.binding.tvEnsure.setEnabled(false);
            this.binding.tvEnsure.setSelected(false);
        } else {
            this.binding.tvEnsure.setEnabled(true);
            this.binding.tvEnsure.setSelected(true);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
