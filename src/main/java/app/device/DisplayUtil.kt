package app.device

import android.content.res.Resources

/** Screen measures in pixels. */
object DisplayUtil {
    /**
     * Adding 0.5 before truncating rounds: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 pixels.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
