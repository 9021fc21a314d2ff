/*
 * Passes the slider position to the picker as the HSV value, over a bar shaded from black to the
 * pure colour. Position 0.25 sets the value to 0.25.
 */
package com.example.colorpickerlibrary.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/** Sets the picked colour's brightness (HSV value): left is black, right the full colour. */
class BrightnessSlideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractSlider(context, attrs) {
    override fun startColor(base: Int) = Color.BLACK
    override fun onPositionChanged(position: Float) {
        colorPickerView?.setValue(position)
    }
}
