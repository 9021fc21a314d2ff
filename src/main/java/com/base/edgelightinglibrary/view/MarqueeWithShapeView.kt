/*
 * Draws the marquee border as a plain gradient stroke or, once a shape icon is set, as a row of
 * icon stamps along both the line and hole paths. Each stamp is filled with a ComposeShader that
 * keeps the sweep gradient only where the icon bitmap is opaque, so the icon takes the gradient's
 * colours. setShapeIcon and setMarqueeCircleViewConfiguration install the icon and refresh the
 * paint. The measure overrides point the shared PathMeasure at a new path, and onDraw stamps both
 * paths before the parent draws.
 */
package com.base.edgelightinglibrary.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ComposeShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmap
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import app.dao.EdgeSettingKey
import app.dao.EdgeSettings

class MarqueeWithShapeView(context: Context, attrs: AttributeSet?) : MarqueeCircleView(context, attrs, 0) {

    private var shapeShader: BitmapShader? = null
    var hasShapeIcon = false

    /**
     * One PathMeasure serves both gap calculation and stamping, so each use calls setPath before
     * reading it.
     */
    private val pathMeasure = PathMeasure(pathLine, true)
    private val shaderMatrix = Matrix()
    private val shapeBounds = RectF()
    private val segmentRect = RectF()
    private val posTan = FloatArray(2)

    init {
        mPaint.isFilterBitmap = true
        mPaint.style = Paint.Style.FILL
    }

    /**
     * Rebuilds the paint shader whenever the parent recreates the gradient, so the icon mask
     * follows the new colours.
     */
    override fun createSweepGradient(): SweepGradient {
        val gradient = super.createSweepGradient()
        updatePaintShader()
        return gradient
    }

    override fun updateHoleMeasure() {
        super.updateHoleMeasure()
        pathMeasure.setPath(pathHole, true)
        // Each gap passed to calculateGap has the border width added to it.
        calculateGap(pathMeasure.length,
            borderWidth + posGap, borderWidth + horizontalGap, borderWidth + horizontalMinGap)
    }

    override fun updateLineMeasure() {
        super.updateLineMeasure()
        pathMeasure.setPath(pathLine, true)
        calculateGap(pathMeasure.length,
            borderWidth + posGap, borderWidth + horizontalGap, borderWidth + horizontalMinGap)
    }

    // Stamps the shape icon along the path, each stamp masked by the sweep gradient.
    private fun drawShapeAlongPath(canvas: Canvas, path: Path) {
        val shader = shapeShader
        if (shader == null) {
            canvas.drawPath(path, mPaint)
            return
        }

        mPaint.shader = ComposeShader(sweepGradient, shader, PorterDuff.Mode.DST_IN)
        pathMeasure.setPath(path, true)

        // Each stamp is borderWidth wide and keeps the icon's aspect ratio: with borderWidth 20
        // and a 100x50 icon, drawWidth is 10 and drawHeight is 5, giving a 20x10 rect centred on
        // the path point.
        val drawWidth = borderWidth / 2f
        val drawHeight = shapeBounds.height() * drawWidth / shapeBounds.width()

        var distance = 0f
        // Stamps start at distance 0 and are placed borderWidth apart; the loop stops once half a
        // stamp past the current point would reach the path's end.
        while (distance + borderWidth / 2f < pathMeasure.length) {
            if (!pathMeasure.getPosTan(distance, posTan, null)) break

            val startX = posTan[0] - drawWidth
            var startY = posTan[1]
            // Clamps the centre so the stamp's top and bottom stay within 0..mHeight.
            if (startY < drawHeight) startY = drawHeight
            if (startY > mHeight - drawHeight) startY = mHeight - drawHeight

            segmentRect.set(startX, startY - drawHeight, posTan[0] + drawWidth, startY + drawHeight)
            shaderMatrix.setRectToRect(shapeBounds, segmentRect, Matrix.ScaleToFit.FILL)

            shader.setLocalMatrix(shaderMatrix)
            mPaint.shader = ComposeShader(sweepGradient, shader, PorterDuff.Mode.DST_IN)
            canvas.drawRect(segmentRect, mPaint)

            distance += borderWidth
        }
    }


    private fun updatePaintShader() {
        val shader = shapeShader
        // Without an icon the paint strokes the path with the plain gradient; with one it fills
        // each stamp rect.
        mPaint.style = if (shader != null) Paint.Style.FILL else Paint.Style.STROKE
        mPaint.shader = if (shader != null) {
            ComposeShader(sweepGradient, shader, PorterDuff.Mode.DST_IN)
        } else {
            sweepGradient
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Both paths are stamped first, so whatever super.onDraw draws lands on top.
        drawShapeAlongPath(canvas, pathLine)
        drawShapeAlongPath(canvas, pathHole)
        super.onDraw(canvas)
    }

    fun setShapeIcon(iconDrawable: Drawable) {
        // Drawables with no intrinsic size, such as a plain colour drawable, become a 1x1 bitmap
        // so a shader can still be built.
        val bitmap = if (iconDrawable.intrinsicWidth > 0 && iconDrawable.intrinsicHeight > 0) {
            iconDrawable.toBitmap()
        } else {
            iconDrawable.toBitmap(1, 1)
        }
        setShapeIcon(bitmap)
    }

    fun setShapeIcon(bitmap: Bitmap?) {
        // hasShapeIcon is true for any non-null bitmap, even a zero-sized one that leaves
        // shapeShader null; in that case shapeBounds keeps its old value.
        hasShapeIcon = bitmap != null
        shapeShader = bitmap?.let {
            val width = it.width.toFloat()
            val height = it.height.toFloat()
            if (width > 0 && height > 0) {
                shapeBounds.set(0f, 0f, width, height)
                BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            } else {
                null
            }
        }
        updatePaintShader()
    }

    override fun setMarqueeCircleViewConfiguration(configuration: MarqueeCircleViewConfiguration) {
        when (configuration) {
            is ShapeConfiguration -> {
                setShapeIcon(configuration.shapeBitmap)
                // With a shape bitmap, the width comes from the ShapeBorderWidth preference, which
                // defaults to twice the palette's default width. Without one, the general
                // EdgeSettings.borderWidth is used. The width is written before the configuration
                // reaches the superclass.
                configuration.borderWidth = configuration.shapeBitmap?.let {
                    EdgeSettings.getPreference(
                        EdgeSettingKey.ShapeBorderWidth,
                        (ColorPalette.defaultBorderWidth * 2).toFloat()
                    ) as Float
                } ?: EdgeSettings.borderWidth
            }
            else -> {}
        }
        super.setMarqueeCircleViewConfiguration(configuration)
    }

    class ShapeConfiguration : MarqueeCircleViewConfiguration() {
        var shapeBitmap: Bitmap? = null

        /**
         * Converts the drawable the same way as setShapeIcon(Drawable); a null drawable clears the
         * bitmap.
         */
        fun setShapeDrawable(drawable: Drawable?) {
            shapeBitmap = drawable?.let {
                if (it.intrinsicHeight > 0 && it.intrinsicWidth > 0) it.toBitmap() else it.toBitmap(1, 1)
            }
        }
    }

}
