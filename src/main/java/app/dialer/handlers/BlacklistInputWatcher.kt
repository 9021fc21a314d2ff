/*
 * Keeps the blacklist dialog's confirm button off until the input holds at least three characters,
 * and re-checks after every edit.
 */
package app.dialer.handlers

import android.text.Editable
import android.text.TextWatcher
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogAddBlackListBinding

class BlacklistInputWatcher(private val binding: DialogAddBlackListBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // "12" has length 2 and disables the button, while "123" enables it; enabled and selected
        // are always set together.
        if (s.toString().length < 3) {
            binding.tvEnsure.isEnabled = false
            binding.tvEnsure.isSelected = false
        } else {
            binding.tvEnsure.isEnabled = true
            binding.tvEnsure.isSelected = true
        }
    }
}
