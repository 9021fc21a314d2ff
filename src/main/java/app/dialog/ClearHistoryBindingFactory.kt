/*
 * Callable factory that inflates DialogClearHistoryBinding with the host ConfirmDialog's layout
 * inflater on each invoke.
 */
package app.dialog

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogClearHistoryBinding

class ClearHistoryBindingFactory(private val host: ConfirmDialog) : () -> DialogClearHistoryBinding {
    override fun invoke() = DialogClearHistoryBinding.inflate(host.layoutInflater)
}
