/*
 * Shows a screen for entering or pasting a code. Text is forced to uppercase and spaced out as it
 * is typed. Submit shows a progress dialog and runs a FriendAdder on the app executor, and the
 * result comes back through EnterCodeRequestCallback. Leaving by back, from the system or the back
 * icon, sets LocationMapViewModel.refreshFriends. Page views and clicks are sent to EventTracker,
 * and a native ad and a banner are loaded at the end of onCreate.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.content.ClipboardManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.setOnClickAction
import com.google.android.gms.ads.AdView
import com.gyf.immersionbar.ImmersionBar
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityEnterCodeBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import app.ads.AdResult
import analytics.EventTracker
import app.location.sharing.EnterCodeRequestCallback
import app.api.ApiClient
import app.api.FriendAdder
import callback.AdLoadCallback

class EnterCodeActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEnterCodeBinding.inflate(layoutInflater) }
    /**
     * Keeps the enter_code event to one send per activity instance, on the first non-empty text.
     */
    var hasTypedCode = false
    override fun getStatusBarColorRes() = R.color.transparent

    override fun onBackPressed() {
        // Set before super, so the flag is raised on both the system back and the ivBack path.
        LocationMapViewModel.refreshFriends.value = true
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        EventTracker.trackEvent("enter_code_page_display")
        binding.ivPaste.setOnClickAction {
            EventTracker.trackEvent("enter_code_page_click", "paste")
            // The nullable cast makes a missing service fall through to an empty paste.
            val clipboard = getSystemService("clipboard") as ClipboardManager?
            val primaryClip = if (clipboard != null && clipboard.hasPrimaryClip()) clipboard.primaryClip else null
            val text = if (primaryClip != null && primaryClip.itemCount > 0 && primaryClip.getItemAt(0) != null) {
                primaryClip.getItemAt(0).text
            } else {
                null
            }
            // An empty clipboard or a non-text item clears the field; the watcher then uppercases
            // any pasted text.
            binding.et.setText(text?.toString() ?: "")
        }
        binding.ivBack.setOnClickAction { onBackPressed() }
        binding.tvSubmit.setOnClickAction {
            EventTracker.trackEvent("enter_code_page_click", "submit")
            showProgressDialog()
            val code = binding.et.text.toString()
            // A new ApiClient per tap gives each submit its own callback bound to this activity.
            val apiClient = ApiClient()
            apiClient.listener = EnterCodeRequestCallback(this)
            // The request runs on the app executor, off the main thread.
            CustomApp.getExecutor().execute(FriendAdder(apiClient, code))
        }
        // Starts unspaced to match the empty field.
        binding.et.letterSpacing = 0f
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isEmpty()) {
                        binding.et.letterSpacing = 0f
                    } else {
                        if (!hasTypedCode) {
                            hasTypedCode = true
                            EventTracker.trackEvent("enter_code_page_click", "enter_code")
                        }
                        // Any non-empty text is shown with 0.2 letter spacing.
                        binding.et.letterSpacing = 0.2f
                    }
                    // setText calls afterTextChanged again, but the second pass finds the text
                    // already uppercase, so it stops after one rewrite.
                    if (s.toString() != s.toString().uppercase()) {
                        val upper = s.toString().uppercase()
                        binding.et.setText(upper)
                        // Puts the cursor back at the end, since setText would otherwise move it.
                        binding.et.setSelection(upper.length)
                    }
                }
            }
        })
        AdHelper.initSmallNativeAd(
            currentActivity, binding.nativeAd.root, "zero8_Locator_Adaptive_RealTimeTracker"
        )
        AdHelper.initAdaptiveBannerAd(
            currentActivity, binding.banner, "Adaptive_RealTimeTracker",
            object : AdLoadCallback {
                override fun onResult(result: AdResult<AdView>) {
                    // The native ad container is hidden whenever the banner reports, whatever the
                    // result holds.
                    binding.nativeAd.adRoot.visibility = View.GONE
                }
            }
        )
    }

    companion object {
        const val DEFAULT_ACTIVITY_INDEX = 0
    }
}
