package app.dao

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager

/**
 * This object holds a View in a static field.
 */
@SuppressLint("StaticFieldLeak")
object CallUiHelper {
    var attached = false
    var shown: Boolean = false
    var overlayView: View? = null
    var focusable: Boolean = false
    /**
     * In PUBLICATION mode the factory may run more than once under contention, and the first
     * result is kept.
     */
    val layoutParams : WindowManager.LayoutParams by lazy(LazyThreadSafetyMode.PUBLICATION, OverlayLayoutParamsFactory)
    init {
        // Registers the configuration-change receiver once, on first use of this object
        OrientationReceiverRegistrar()
    }

    /**
     * Takes the overlay down at the end of a call and forgets it, so a later orientation change
     * does not bring it back. Removal failures, such as a view that is not attached, are ignored.
     */
    fun removeOverlay() {
        overlayView?.let {
            try {
                (it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(overlayView)
            } catch (ex: Exception) {
            }
        }
        shown = false
        attached = false
        overlayView = null
    }

    fun showOverlay(
        view: View?,
        focus: Boolean
    ) {
        focusable = focus
        // A new view first replaces the previous one; the removal fails quietly when nothing was
        // attached.
        view?.let {
            try {
                (it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(
                    overlayView
                )
            } catch (ex: Exception) {
            }
            overlayView = view
        }
        // shown is set even when no window gets added, for example when overlay permission is
        // missing.
        shown = true

        overlayView?.let {

            // The overlay is only added when drawing over other apps is allowed
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(it.context)) {
                try {
                    (it.context.getSystemService(
                        Context.WINDOW_SERVICE
                    ) as WindowManager).let { wm ->
                        layoutParams.apply {
                            // The flags depend only on focusable.
                            flags = when (focusable) {
                                true -> {
                                    525216
                                }
                                false -> {
                                    525240
                                }
                            }
                        }
                        // layoutParams is one shared instance, so every call overwrites its flags.
                        wm.addView(overlayView, layoutParams)
                        attached = true
                    }
                } catch (exx: Throwable) {
                    // On failure the error is swallowed and attached keeps its previous value.
                    Result.failure<Unit>(exx)
                }
            }
        }

    }
}
