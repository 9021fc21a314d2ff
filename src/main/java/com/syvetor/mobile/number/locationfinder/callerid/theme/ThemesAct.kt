/*
 * Hosts the themes screen: a back button, a caller id switch and an embedded live themes fragment.
 * On creation, the stored caller id flag is read on an IO coroutine and then shown on the switch
 * on the main thread. A tap flips the switch's selected state at once, before any background work
 * runs. Turning it off commits false under KEY_CALLER_ID on IO, then restarts theme loading in the
 * fragment on the main thread. Turning it on runs ThemesCallerIdCoroutine on IO. A back press
 * shows an interstitial and finishes in its callback.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityThemesBinding
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.ActivityViewBinding
import app.ui.setOnClickAction

class ThemesAct : BaseActivity() {
    private val binding: ActivityThemesBinding by ActivityViewBinding(ActivityThemesBinding::class.java)
    val viewModel: CountryPrefs by lazy {
        CountryPrefs(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener {
            finish()
        }
        intent?.getBooleanExtra("from setting", false)
        // The cast assumes the live_theme container holds a LiveThemesFragment; the click handlers
        // below reuse this reference.
        val liveThemesFragment =
            supportFragmentManager.findFragmentById(R.id.live_theme) as LiveThemesFragment

        // Read the stored caller id state off the main thread, then show it on the switch
        lifecycleScope.launch(Dispatchers.IO) {
            val isEnabled = viewModel.let { CountryPrefs.isCallerIdEnabled() }
            withContext(Dispatchers.Main) {
                binding.switchTheme.isSelected = isEnabled
            }
        }

        binding.switchTheme.setOnClickAction {
            if (binding.switchTheme.isSelected) {
                binding.switchTheme.isSelected = false
                lifecycleScope.launch(Dispatchers.IO) {
                    // commit() writes synchronously, which is why this runs on the IO dispatcher
                    // before the fragment reloads.
                    viewModel.let { CountryPrefs.preferences }.edit().putBoolean("KEY_CALLER_ID", false).commit()
                    withContext(Dispatchers.Main) {
                        // The safe call skips reloading when the fragment has no adapter yet.
                        liveThemesFragment.adapter?.startThemeLoading(
                            liveThemesFragment.lifecycleScope,
                            fragment = liveThemesFragment
                        )
                    }
                }
            } else {
                binding.switchTheme.isSelected = true
                lifecycleScope.launch(Dispatchers.IO) {
                    ThemesCallerIdCoroutine(
                        this@ThemesAct,
                        liveThemesFragment
                    ).invoke()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Finishing happens only inside the ad helper's callback, not directly on back press.
        AdHelper.showInterstitial(currentActivity!!, "Inter_BackToHome") {
            finish()
        }
    }
}
