/*
 * Lazily inflates the common dialog layout on demand, using the friend-info dialog's layout
 * inflater.
 */
package app.dialog

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogCommonBinding

internal class CommonBindingFactory(private val dialog: FriendInfoDialog): () -> DialogCommonBinding {
    override fun invoke() = DialogCommonBinding.inflate(dialog.layoutInflater)
}
