/*
 * Copies each colour the picker reports into the dialog's preview swatch, with no other effect.
 * The colour is not stored here.
 */
package app.dialog

import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogPickColorSaBinding
import com.example.colorpickerlibrary.view.ColorPickerView

internal class PickColorListener(private val binding: DialogPickColorSaBinding) : ColorPickerView.ColorListener {

    override fun onColorSelected(
        color: Int
    ) {
        binding.colorShow.color = color
    }

}
