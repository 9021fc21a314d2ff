/*
 * Keeps the picked colour as an HSV triple plus an alpha from 0 to 255. Touches on the wheel set
 * hue and saturation, while the attached sliders call setValue and setAlphaFraction. Every one of
 * these paths ends in fireColor, which redraws the wheel and both sliders and reports the composed
 * colour to the listener. Attaching a slider links it both ways: the slider gets a reference to
 * this view and starts at the current value.
 */
package com.example.colorpickerlibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A hue/saturation wheel: the angle picks the hue, the distance from the centre the saturation.
 * An attached BrightnessSlideBar sets the value and an AlphaSlider the alpha; every change is
 * reported to the colour listener.
 */
class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface ColorListener {
        fun onColorSelected(color: Int)
    }

    /**
     * Starts at hue 0, saturation 0 and value 1, so the initial colour is opaque white.
     */
    private val hsv = floatArrayOf(0f, 0f, 1f)
    private var alpha = 255
    private var colorListener: ColorListener? = null
    private var lifecycleOwner: LifecycleOwner? = null
    var brightnessSlider: BrightnessSlideBar? = null
        private set
    var alphaSlideBar: AlphaSlider? = null
        private set
    var preferenceName: String? = null

    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val satPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f; color = Color.BLACK }

    /** The colour shown: hue and saturation from the wheel, value and alpha from the sliders. */
    val color: Int
        get() = Color.HSVToColor(alpha, hsv)

    /** The fully bright colour at the selector, which the brightness slider shades. */
    val pureColor: Int
        get() = Color.HSVToColor(floatArrayOf(hsv[0], hsv[1], 1f))

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setColorListener(listener: ColorListener?) {
        colorListener = listener
    }

    fun attachBrightnessSlider(slider: BrightnessSlideBar) {
        brightnessSlider = slider
        slider.colorPickerView = this
        // Setting the position and then notifying pushes the value straight back through setValue,
        // so attaching fires the listener once with the current colour.
        slider.selectorPosition = hsv[2]
        slider.notifyColor()
        preferenceName?.let { slider.preferenceName = it }
    }

    fun attachAlphaSlider(slider: AlphaSlider) {
        alphaSlideBar = slider
        slider.colorPickerView = this
        slider.selectorPosition = alpha / 255f
        slider.notifyColor()
        preferenceName?.let { slider.preferenceName = it }
    }

    /**
     * Moves both sliders to match without calling back through them, then reports the colour once.
     */
    fun setInitialColor(color: Int) {
        Color.colorToHSV(color, hsv)
        alpha = Color.alpha(color)
        brightnessSlider?.selectorPosition = hsv[2]
        alphaSlideBar?.selectorPosition = alpha / 255f
        fireColor()
    }

    internal fun setValue(value: Float) {
        hsv[2] = value.coerceIn(0f, 1f)
        fireColor()
    }

    internal fun setAlphaFraction(fraction: Float) {
        // Truncated, not rounded: fraction 0.999 gives 254, and only 1 gives 255.
        alpha = (fraction.coerceIn(0f, 1f) * 255).toInt()
        fireColor()
    }

    private fun fireColor() {
        brightnessSlider?.invalidate()
        alphaSlideBar?.invalidate()
        invalidate()
        colorListener?.onColorSelected(color)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val cx = w / 2f
        val cy = h / 2f
        // The seven stops run from hue 0 down through 300 and back to 0, with the last wrapping
        // via % 360. The sweep runs clockwise on screen, so hue falls clockwise and rises
        // counter-clockwise, matching the angle used in onTouchEvent.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf((360f - it * 60f) % 360f, 1f, 1f)) }
        wheelPaint.shader = SweepGradient(cx, cy, hues, null)
        val r = min(w, h) / 2f
        // The overlay fades from white at the centre to transparent at the rim, so saturation
        // rises with distance. It is skipped while the view has no size, because RadialGradient
        // rejects a radius of 0.
        if (r > 0) satPaint.shader = RadialGradient(cx, cy, r, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = min(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, r, wheelPaint)
        canvas.drawCircle(width / 2f, height / 2f, r, satPaint)
        // Negated because hue grows counter-clockwise while screen y grows downward.
        val angle = Math.toRadians(-hsv[0].toDouble())
        val d = hsv[1] * r
        canvas.drawCircle(width / 2f + (d * cos(angle)).toFloat(), height / 2f + (d * sin(angle)).toFloat(), 12f, selectorPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = min(width, height) / 2f
        if (r <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val dx = event.x - width / 2f
                val dy = event.y - height / 2f
                // dy is negated so angles grow counter-clockwise. A touch straight above the
                // centre gives hue 90, and one to the left gives 180.
                hsv[0] = ((Math.toDegrees(atan2(-dy.toDouble(), dx.toDouble())) + 360.0) % 360.0).toFloat()
                // Distance divided by the radius, clamped, so touches beyond the rim give
                // saturation 1.
                hsv[1] = (hypot(dx, dy) / r).coerceIn(0f, 1f)
                fireColor()
            }
        }
        return true
    }
}
