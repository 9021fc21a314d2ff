/*
 * Maps the slider position to the picker's alpha, over a bar drawn from transparent to the pure
 * colour. Position 0.5 gives alpha 127.
 */
package com.example.colorpickerlibrary.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/** Sets the picked colour's alpha: left is transparent, right opaque. */
class AlphaSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbstractSlider(context, attrs) {
    override fun startColor(base: Int) = Color.TRANSPARENT
    override fun onPositionChanged(position: Float) {
        colorPickerView?.setAlphaFraction(position)
    }
}
