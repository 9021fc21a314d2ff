/*
 * On "Choose", logs the click, passes the colour now shown in the preview to the dialog's callback
 * if one is set, logs again and closes the dialog.
 */
package app.dialog

import android.view.View
import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogPickColorSaBinding

/** The colour picker's "Choose": hands the shown colour to the dialog's listener and closes it. */
class ColorChooseClickListener(
    private val dialog: ColorPickerDialog,
    private val binding: DialogPickColorSaBinding,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        EventTracker.logEvent("theme_operate_page_click", "color_change")
        // With no callback set, the colour is dropped but the dialog still closes.
        dialog.onColorSelected?.invoke(binding.colorShow.color)
        EventTracker.logEvent("theme_border_color_dialog_click", "choose")
        dialog.dismiss()
    }
}
