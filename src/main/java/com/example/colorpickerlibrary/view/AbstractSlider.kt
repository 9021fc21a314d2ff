/*
 * Base of a horizontal slider whose position runs from 0 at the left to 1 at the right. It draws a
 * gradient from startColor to the picker's pure colour, with a vertical marker at the position.
 * Every touch moves the marker and passes the new position to onPositionChanged through
 * notifyColor. Subclasses decide what that position changes in the attached ColorPickerView.
 */
package com.example.colorpickerlibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A horizontal 0..1 slider tied to a ColorPickerView; its gradient shows what it changes. */
abstract class AbstractSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var colorPickerView: ColorPickerView? = null
    var preferenceName: String? = null

    var selectorPosition: Float = 1f
        set(value) {
            // Clamped so touches past either edge pin the marker to an end: x=-20 on a 400 px bar
            // gives 0.
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.DKGRAY }

    protected abstract fun startColor(base: Int): Int
    protected abstract fun onPositionChanged(position: Float)

    /** Hands the slider's current position to the picker. */
    fun notifyColor() {
        onPositionChanged(selectorPosition)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without an attached picker, the bar shades toward white.
        val base = colorPickerView?.pureColor ?: Color.WHITE
        barPaint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, startColor(base), base, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), barPaint)
        val x = selectorPosition * width
        canvas.drawLine(x, 0f, x, height.toFloat(), selectorPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (width <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // Stops scrolling parents from taking over the drag while the slider is being
                // moved.
                parent?.requestDisallowInterceptTouchEvent(true)
                selectorPosition = event.x / width
                notifyColor()
            }
        }
        return true
    }
}
