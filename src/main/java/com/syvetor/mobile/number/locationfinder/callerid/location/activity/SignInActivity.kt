/*
 * Name-entry screen. The field is prefilled with the device model, and deviceModel is kept as the
 * name to submit while the user edits. A text watcher updates the character counter and the clear
 * button, and logs enter_name once. The start button shows a progress dialog and calls submitName
 * on an IO coroutine with this activity. Native and collapsible banner ads are loaded on create.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import analytics.EventTracker
import callback.AdLoadCallback
import app.ads.AdResult
import app.ui.setOnClickAction
import app.ui.setVisible
import com.google.android.gms.ads.AdView
import com.gyf.immersionbar.ImmersionBar
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivitySignInBinding
import app.location.sharing.submitName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInActivity : BaseActivity() {
    /**
     * The lazy is not synchronized. onCreate makes the first read on the main thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { ActivitySignInBinding.inflate(layoutInflater) }
    val binding get() = bindingLazy.value
    override fun getStatusBarColorRes() = R.color.transparent

    /**
     * Holds the name to submit. It starts as Build.MODEL and falls back to it whenever the field
     * is emptied.
     */
    var deviceModel = Build.MODEL

    /**
     * Ensures enter_name is logged at most once per instance; it also gates the
     * enter_name_continue event.
     */
    var enterNameLogged = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        EventTracker.track("realtime_tracker_page_display","set_name")
        binding.etNameSignIn.hint = deviceModel
        // The text is set before the watcher is attached, so this prefill neither logs enter_name
        // nor updates the counter.
        binding.etNameSignIn.setText(deviceModel)
        binding.ivClear.setOnClickAction {
            binding.etNameSignIn.setText("")
        }
        binding.etNameSignIn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Example: after the clear button empties the field, the name reverts to
                // Build.MODEL, although the field shows only the hint.
                deviceModel = if (TextUtils.isEmpty(editable)) {
                    Build.MODEL
                } else {
                    editable.toString()
                }

                val len = editable?.length ?: 0
                binding.tvCharCountSignFl.text = len.toString()
                // Any edit that leaves text shows the clear button and logs enter_name the first
                // time. An edit that leaves the field empty only hides the button.
                if (len > 0) {
                    binding.ivClear.setVisible(true)
                    if (!enterNameLogged){
                        enterNameLogged = true
                        EventTracker.track("realtime_tracker_page_click","enter_name")
                    }
                } else {
                    binding.ivClear.setVisible(false)
                }
            }


        })
        // The counter starts at the length of the name the field was filled with.
        binding.tvCharCountSignFl.text = binding.etNameSignIn.length().toString()
        binding.btnStartSignFl.setOnClickAction {
            // enter_name_continue is logged only if an edit has already logged enter_name;
            // submitting the untouched prefill logs nothing here.
            if (enterNameLogged){
                EventTracker.track("realtime_tracker_page_click","enter_name_continue")
            }
            showProgressDialog()
            lifecycleScope.launch(Dispatchers.IO) {
                submitName(this@SignInActivity)
            }
        }
        AdHelper.showNativeAd(
            currentActivity,
            binding.nativeAd.root,
            "zero8_Locator_Adaptive_RealTimeTracker"
        )
        // As on the share-code screen, any banner result hides the native ad container.
        AdHelper.showCollapsibleBannerAd(
            currentActivity,
            binding.banner,
            "Collapsed_RealTimeTracker",
            object : AdLoadCallback {
                override fun onResult(result: AdResult<AdView>) {
                    binding.nativeAd.adRoot.visibility = View.GONE
                }
            }
        )
    }


}
