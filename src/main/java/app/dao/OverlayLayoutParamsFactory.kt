/*
 * Builds the full-screen window parameters for the call overlay, which CallUiHelper.layoutParams
 * computes lazily once. The window type is TYPE_PHONE up to API 25 and TYPE_APPLICATION_OVERLAY
 * from API 26. On API 31 and up, alpha is set to the input manager's maximum obscuring opacity for
 * touch, keeping the existing alpha if the service is unavailable.
 */
package app.dao

import appbase.AppContext

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.input.InputManager
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

object OverlayLayoutParamsFactory:() -> WindowManager.LayoutParams {
    override fun invoke():WindowManager.LayoutParams{
        val params = WindowManager.LayoutParams()
        params.type = when (Build.VERSION.SDK_INT) {
            in 1..25 -> {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            else -> {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            }
        }
        params.format = PixelFormat.RGBA_8888

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 specific configurations
            val inputManager = AppContext.context.getSystemService(Context.INPUT_SERVICE) as? InputManager
            // Obtain maximum opacity allowed by security
            params.alpha = inputManager?.maximumObscuringOpacityForTouch ?: params.alpha
        }
        params.gravity = Gravity.TOP or Gravity.START
        params.windowAnimations = android.R.style.Animation_Toast
        // Width and height come from the display's real size at the moment of creation. Because
        // the lazy value is kept, later rotations do not resize these parameters.
        val size = Point()
        (AppContext.context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager).defaultDisplay.getRealSize(size)

        params.width = size.x
        params.height = size.y
        "width:" + size.x + " height = " + size.y + " "

        return params
    }
}
