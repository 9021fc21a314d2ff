/*
 * Hosts a colour picker dialog for the edge-lighting editor. Brightness and alpha sliders are
 * attached to the picker, PickColorListener previews each reported colour in a swatch, and
 * ColorChooseClickListener handles the Choose button. Showing the dialog and pressing back are
 * logged as analytics events. The picker starts at the colour passed in.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import analytics.EventTracker
import app.device.DisplayUtil
import com.example.colorpickerlibrary.view.AlphaSlider
import com.example.colorpickerlibrary.view.BrightnessSlideBar
import com.example.colorpickerlibrary.view.ColorPickerView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.DialogPickColorSaBinding
import com.syvetor.mobile.number.locationfinder.callerid.theme.EditEdgeLightingActi

class ColorPickerDialog(private val activity: EditEdgeLightingActi, private val initialColor:Int): Dialog(activity) {

    /**
     * Nothing in this class invokes this callback, so any delivery of the chosen colour happens
     * outside it.
     */
    var onColorSelected: ((Int) -> Unit)? = null

    /**
     * Only the back key logs the cancel event. The Cancel button and outside taps close the dialog
     * without it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.logEvent("theme_border_color_dialog_click", "cancel")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPickColorSaBinding.inflate(
            LayoutInflater.from(activity), null, false
        )
        this.setContentView(binding.root)
        this.setCanceledOnTouchOutside(true)
        binding.btCancel.setOnClickListener { dismiss() }
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val wlp = attributes
            wlp.gravity = Gravity.CENTER
            // The width is 77.8% of the screen width, truncated to an integer; for example, 1080
            // px gives 840 px.
            wlp.width = (DisplayUtil.getScreenWidth() * 0.778f).toInt()
            attributes = wlp
        }
        // The activity, not this dialog, is given to the picker as its lifecycle owner.
        binding.colorPicker.setLifecycleOwner(activity)
        // attach both sliders to the picker and share its preference name
        val colorPicker: ColorPickerView = binding.colorPicker
        val brightnessSlideBar: BrightnessSlideBar = binding.brightnessSlideBar
        colorPicker.attachBrightnessSlider(brightnessSlideBar)
        val alphaSlideBar: AlphaSlider = binding.alphaSlideBar
        colorPicker.attachAlphaSlider(alphaSlideBar)
        binding.colorPicker.setColorListener(PickColorListener(binding))
        binding.btChoose.setOnClickListener(ColorChooseClickListener(this, binding))
        // The initial colour is set last, after the listeners are attached, so any colour
        // notification it triggers reaches the swatch.
        binding.colorPicker.setInitialColor(initialColor)
    }

    override fun show() {
        super.show()
        EventTracker.logEvent("theme_border_color_dialog_display")
    }

    companion object {
        const val defaultCode = 0
    }
}
