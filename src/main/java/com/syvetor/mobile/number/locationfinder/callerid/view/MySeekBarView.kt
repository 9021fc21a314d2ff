package com.syvetor.mobile.number.locationfinder.callerid.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import com.syvetor.mobile.number.locationfinder.callerid.R

/**
 * A 0..100 slider (layout view_seek_bar): dragging reports each change and the release;
 * setting the progress from code reports the change only.
 */
class MySeekBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnProgressSelectListener {
        fun onProgressChanged(seekBar: MySeekBarView, progress: Int)
        fun onSelectEnd(seekBar: MySeekBarView)
    }

    private var listener: OnProgressSelectListener? = null
    private val tvCurrent: TextView?

    init {
        LayoutInflater.from(context).inflate(R.layout.view_seek_bar, this, true)
        tvCurrent = findViewById(R.id.tv_current)
        isClickable = true
    }

    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 100)
            tvCurrent?.text = field.toString()
            listener?.onProgressChanged(this, field)
        }

    /** Sets the progress as a fraction of the whole range, e.g. 0.5 gives 50. */
    fun setProgress(fraction: Float) {
        progress = if (fraction.isNaN()) 0 else (fraction * 100f).toInt()
    }

    fun setOnProgressSelectListener(listener: OnProgressSelectListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                progress = (event.x / width * 100f).toInt()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                progress = (event.x / width * 100f).toInt()
                listener?.onSelectEnd(this)
            }
        }
        return true
    }
}
