/*
 * Builds the home screen: a theme list, a tool grid, shortcut tiles that open other screens, and
 * ad slots. initTheme starts one background coroutine that waits until the color data is ready. It
 * then turns each emission of color groups, plus the stored themes, into a new list and copies it
 * into the shared themes list on the main thread. The adapter built in onViewCreated displays that
 * same list, and item clicks read from it. A click shows an interstitial and then opens the
 * preview. Any return from the preview runs initTheme again, which replaces the running collector.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.FragmentViewBindingDelegate
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragMainLocatorBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity
import com.syvetor.mobile.number.locationfinder.callerid.route.FindRoutesActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.LiveThemesAdapter
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import app.dao.ColorGroupRepository
import app.dao.ThemeStore
import app.ads.AdResult
import app.listener.OnItemClickListener
import app.ui.setOnClickAction
import app.ui3.AccountRouteRunnable
import analytics.EventTracker
import model.CallerThemesEntity
import callback.AdLoadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment(R.layout.frag_main_locator) {
    private val binding: FragMainLocatorBinding by FragmentViewBindingDelegate(FragMainLocatorBinding::class.java, this)
    /**
     * The adapter is built with this list and clicks read from it by position, so its order must
     * match the rows on screen. initTheme only clears and refills it in place on the main thread.
     */
    private val themes: ArrayList<CallerThemesEntity> by lazy {
        ArrayList()
    }
    /**
     * Handler on the main looper. onDestroy clears everything still queued on it, such as the
     * splash removal posted at the end of onViewCreated.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Assigned in onViewCreated. onResume and initTheme both read it, so they depend on the view
     * having been created first.
     */
    lateinit var liveThemeAdapter: LiveThemesAdapter
    /**
     * Holds at most one running collector. initTheme cancels the old job before launching, so
     * repeated calls do not stack observers.
     */
    private var themeJob: Job? = null

    fun initTheme() {
        themeJob?.cancel()
        // Runs on IO because the wait loop below blocks its thread. Launching in lifecycleScope
        // ends the job when the fragment is destroyed.
        themeJob = lifecycleScope.launch(Dispatchers.IO) {
            // Wait until the color data has been initialized
            while (!ColorPalette.initialized) {
                // Polls every 500 ms. Collection does not start until the flag turns true.
                Thread.sleep(500)
            }
            ColorGroupRepository.colorDao.observeType1Groups().collectLatest { groups ->
                if (isDetached || isRemoving || activity == null) return@collectLatest
                // With 3 groups and 5 stored themes this gives 8 entries. Groups come first at
                // positions 0–2 and themes at 3–7. Each entry fills only one of its two fields.
                val rebuilt = ArrayList<CallerThemesEntity>()
                rebuilt.addAll(groups.map { CallerThemesEntity(it, null) })
                rebuilt.addAll(ThemeStore.themes.map { CallerThemesEntity(null, it) })

                // The list is built off the main thread and only swapped in here. The adapter
                // never sees it half filled.
                withContext(Dispatchers.Main) {
                    themes.clear()
                    themes.addAll(rebuilt)
                    liveThemeAdapter.setData(themes)
                    // Setting the adapter again makes the RecyclerView rebind every row.
                    binding.rvTheme.adapter = liveThemeAdapter
                }
            }
        }
    }

    /** Opens the chosen theme's preview; its return reloads the list (request code 201). */
    private fun openPreview(entry: CallerThemesEntity) {
        val intent = Intent(requireContext(), PreviewELActivity::class.java)
        // A color group takes priority. An entry with neither field opens the preview with no
        // extras.
        val colorGroup = entry.edgeLightingColorGroup
        if (colorGroup != null) {
            intent.putExtra("CustomizeColorGroupId", colorGroup.id)
            intent.putExtra("contact name", colorGroup.headShot)
        } else {
            val theme = entry.themeEntity
            if (theme != null) {
                intent.putExtra("theme path", theme.path)
                intent.putExtra("contact name", theme.headShot)
            }
        }
        startActivityForResult(intent, HomeActivity.REQUEST_CODE_THEME)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so a cancelled preview also reloads the list.
        if (requestCode == 201) {
            initTheme()
        }
    }

    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, passing the fragment's lifecycleScope and the fragment itself to
        // the adapter.
        liveThemeAdapter.startThemeLoading(lifecycleScope, null, this)
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvTheme.adapter = LiveThemesAdapter(requireContext(), themes, false, true).apply {
            liveThemeAdapter = this
            clickHandler = object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    EventTracker.logEvent("main_page_click", "theme_preview")
                    // The preview opens only from the Runnable handed to AdHelper. The position is
                    // looked up in themes when that Runnable runs.
                    AdHelper.showInterstitialAd(
                        this@HomeFragment.activity!!,
                        "Inter_HomeClick",
                        Runnable {
                            EventTracker.logEvent("theme_preview_exit", "host_page", "main_page_click")
                            openPreview(themes[position])
                        }
                    )
                }
            }
        }

        binding.rvTheme.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each time scrolling stops, the rows at positions 2, 3 and 4 are rebound. No
                    // other rows are rebound here.
                    liveThemeAdapter.notifyItemChanged(2)
                    liveThemeAdapter.notifyItemChanged(3)
                    liveThemeAdapter.notifyItemChanged(4)

                }
            }
        })

        // With no item animator, the notifyItemChanged calls above and the rebinds redraw without
        // a change animation.
        binding.rvTheme.itemAnimator = null
        // A non-null HomeActivity puts HomeToolAdapter in its six-item tool mode.
        binding.rvTool.adapter = HomeToolAdapter(activity as HomeActivity)
        binding.clLocator.setOnClickAction {
            with((activity as HomeActivity)) {
                EventTracker.logEvent("main_page_click", "caller_locator")
                trackHomeClick(Intent(this, NumbersLocatorActivity::class.java))
            }
        }

        binding.clLocation.setOnClickAction {
            EventTracker.logEvent("main_page_click", "realtime_tracker")
            val homeActivity = activity as HomeActivity
            // The route runnable runs on the app's executor, not on the main thread.
            CustomApp.getExecutor().execute(AccountRouteRunnable(homeActivity))
        }

        binding.bgContact.setOnClickAction {
            with((activity as HomeActivity)) {
                EventTracker.logEvent("main_page_click", "contacts")
                trackHomeClick(
                    Intent(
                        this,
                        CallActivity::class.java
                    )
                )
            }
        }

        binding.bgCallLog.setOnClickAction {
            with((activity as HomeActivity)) {
                EventTracker.logEvent("main_page_click", "call_logs")
                trackHomeClick(
                    Intent(currentActivity, CallActivity::class.java).apply {
                        putExtra("extra jump to call log", true)
                    }
                )
            }
        }

        binding.bgNavigation.setOnClickAction {
            with((activity as HomeActivity)) {
                EventTracker.logEvent("main_page_click", "route_finder")
                // Unlike the other tiles, this one starts the screen directly instead of going
                // through trackHomeClick.
                startActivity(Intent(this, FindRoutesActivity::class.java))
            }
        }

        activity?.let { activity ->
            binding.nativeAd.root.let { adRoot ->
                AdHelper.initSmallNativeAd(activity, adRoot, "zero8_Locator_Collapsed_home")
            }
            binding.banner.let { adContainer ->
                AdHelper.showBottomCollapsibleBannerAd(activity, adContainer, "Collapsed_HomeScreen", object : AdLoadCallback {
                    override fun onResult(result: AdResult<AdView>) {
                        // The result is not inspected. Any callback from the banner hides the
                        // native ad.
                        binding.nativeAd.adRoot.visibility = View.GONE
                    }
                })

            }

        }
        // Posted rather than called, so the splash is removed only after the current message
        // finishes. The callback passed to it does nothing.
        mainHandler.post {
            (activity as HomeActivity).removeHomeSplashView {
            }
        }
        // Called last, after the adapter at 112 has set liveThemeAdapter, which initTheme reads on
        // the main thread.
        initTheme()
    }
}
