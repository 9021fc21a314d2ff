/*
 * A seek bar locked to 0..100 that installs its own change listener in init and relays two kinds
 * of event to OnProgressSelectListener: moves made by the user's drag, and the end of that drag. A
 * move made from code goes through setProgress(Float), which reports the new value itself.
 */
package com.syvetor.mobile.number.locationfinder.callerid.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/** A 0..100 seek bar that reports each change and the end of a drag to one listener. */
class MySeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    interface OnProgressSelectListener {
        fun onProgressChanged(seekBar: MySeekBarView, progress: Int)
        fun onSelectEnd(seekBar: MySeekBarView)
    }

    private var listener: OnProgressSelectListener? = null

    init {
        // Fixing max at 100 lets progress read as a percentage, and setProgress(Float) scales its
        // fraction by this max.
        max = 100
        super.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Moves not made by the user are dropped here, so setProgress(Float) reports its
                // change once and not twice.
                if (fromUser) listener?.onProgressChanged(this@MySeekBarView, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onSelectEnd(this@MySeekBarView)
            }
        })
    }

    /**
     * Sets the progress as a fraction of the whole range (0.5 gives 50) and reports it, so the
     * view it drives follows the stored value.
     */
    fun setProgress(fraction: Float) {
        // Example: 0.37 gives 37, 1.5 gives 150 and is clamped to 100, a negative fraction gives
        // 0, and NaN gives 0.
        progress = if (fraction.isNaN()) 0 else (fraction * max).toInt().coerceIn(0, max)
        listener?.onProgressChanged(this, progress)
    }

    fun setOnProgressSelectListener(listener: OnProgressSelectListener?) {
        this.listener = listener
    }
}
