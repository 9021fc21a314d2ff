/*
 * Supplies a lazy initializer that inflates the update-location-failed layout with the dialog's
 * own layout inflater on first use.
 */
package app.dialog

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogUpdateLocationFailedBinding

internal class ClearLocationFailedBindingFactory(private val dialog: UpdateLocationFailedDialog):
    () -> DialogUpdateLocationFailedBinding {
    override fun invoke() = DialogUpdateLocationFailedBinding.inflate(dialog.layoutInflater)
}
