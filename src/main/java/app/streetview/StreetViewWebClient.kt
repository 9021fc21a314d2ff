/*
 * Drives the street-view loading screen from WebView callbacks. onPageStarted disables the
 * full-screen button. When offline it shows the failure state; otherwise it plays the loading
 * animation and posts the activity's delayedRunnable as an 8000 ms timeout. onLoadResource cancels
 * that same runnable on the activity's handler and reveals the enabled button once a preview
 * resource loads, so the timeout fires only if no such resource arrives in time.
 */
package app.streetview

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.device.NetworkChecker
import app.ui.setVisible
import analytics.EventTracker
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity

class StreetViewWebClient(val activity: StreetViewActivity): WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // A preview resource request means the street view has finished loading
        if (url != null && url.contains("?authuser=", false) && url.contains("/preview/", false)){
            activity.binding.webview.url
                activity.apply {
                    handler.removeCallbacks(delayedRunnable)
                    binding.lavLoading.cancelAnimation()
                    binding.groupLoading.setVisible(false)
                    binding.btnFullScreenSwitcherAsv.visibility = View.VISIBLE
                    binding.btnFullScreenSwitcherAsv.isEnabled = true
                    binding.btnFullScreenSwitcherAsv.isSelected = true
                }
            EventTracker.logEvent("street_view_page_display", "success")
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.apply {
            binding.btnFullScreenSwitcherAsv.isEnabled = false
            binding.btnFullScreenSwitcherAsv.isSelected = false
            if (!NetworkChecker.isNetworkAvailable(activity)){
                showFailure(true)
            }else{
                binding.groupFailAsv.setVisible(false)
                binding.groupLoading.setVisible(true)
                binding.lavLoading.progress = 0f
                binding.lavLoading.playAnimation()
                binding.btnFullScreenSwitcherAsv.visibility = View.GONE
                // Restart the loading timeout
                handler.removeCallbacks(delayedRunnable)
                handler.postDelayed(delayedRunnable,8000)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning false lets the WebView load every navigated URL itself, so each navigation
        // reaches onPageStarted again.
        return false
    }
}
