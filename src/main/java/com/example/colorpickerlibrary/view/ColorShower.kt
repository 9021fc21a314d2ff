/*
 * Draws one filled, anti-aliased circle in a chosen color, centered in the view and as large as
 * its shorter side allows. The color starts from the ColorShowView styled attribute, or white when
 * that attribute is absent, and the color property can change it later and repaint. Measuring asks
 * for a square of the smaller offered side, and the size callback computes the radius that drawing
 * uses.
 */
package com.example.colorpickerlibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.R

open class ColorShower @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private var viewWidth = 0
    private var viewHeight = 0
    private var radius = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * A value equal to the current one returns early, so no redundant invalidate happens; a new
     * value updates the paint before the redraw is requested.
     */
    var color: Int = 0
        set(value) {
            if (value == field) {
                return
            }
            field = value
            paint.color = field
            invalidate()
        }

    private fun init(attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ColorShowView)
        color = ta.getColor(R.styleable.ColorShowView_Color, android.graphics.Color.WHITE)
        ta.recycle()
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius stays 0 until onSizeChanged runs, so nothing is drawn before the first
        // layout.
        if (radius > 0) {
            canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, radius, paint)
        }

    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // For example, a width of 300 and a height of 200 give 200; resolveSize keeps 200 under
        // AT_MOST or UNSPECIFIED but returns the spec's own size under EXACTLY, so the view is
        // square only where the parent allows it.
        val minSize = widthSize.coerceAtMost(heightSize)
        val widthSpec = resolveSize(minSize, widthMeasureSpec)
        val heightSpec = resolveSize(minSize, heightMeasureSpec)
        setMeasuredDimension(widthSpec, heightSpec)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width
        viewHeight = height
        // Half the shorter side keeps the circle inside both dimensions, e.g. 200x120 gives a
        // radius of 60.
        radius = viewWidth.coerceAtMost(viewHeight) / 2f
    }

    /**
     * This runs after the property initializers above, so paint already exists when the color
     * setter writes to it.
     */
    init {
        init(attrs)
    }
}
