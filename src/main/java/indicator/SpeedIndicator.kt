/*
 * Draws the speedometer needle for the speedview library by rotating the canvas about the gauge
 * centre and drawing one drawable in an upright rectangle that ends at that centre. save and
 * restore keep the rotation from affecting anything drawn later.
 */
package indicator

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.github.anastr.speedviewlib.components.indicators.Indicator
import com.syvetor.mobile.number.locationfinder.callerid.R

/**
 * The speedometer's needle: the ic_speed_indicator image, [imageSize] wide and half of
 * [availableWidth] long, from the gauge centre towards the speed.
 */
class SpeedIndicator(context: Context, private val imageSize: Int, private val availableWidth: Int) : Indicator() {
    private val image = ContextCompat.getDrawable(context, R.drawable.ic_speed_indicator)!!

    override fun draw(canvas: Canvas, cx: Float, cy: Float, degree: Float) {
        // This is integer division, so an availableWidth of 301 gives 150.
        val length = availableWidth / 2
        canvas.save()
        // The image points up; up is 270 degrees.
        canvas.rotate(degree + 90f, cx, cy)
        image.setBounds((cx - imageSize / 2f).toInt(), (cy - length).toInt(), (cx + imageSize / 2f).toInt(), cy.toInt())
        image.draw(canvas)
        canvas.restore()
    }
}
