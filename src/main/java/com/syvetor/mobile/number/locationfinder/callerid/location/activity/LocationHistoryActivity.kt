/*
 * Lists one person's location history by date. onCreate reads the name, user id and avatar colour
 * from the intent. It then registers observer objects, each given this activity, on the
 * ViewModel's retry, date list, history list and tab position LiveData, and only after that calls
 * refreshTab, so the first results reach registered observers. historyList is the same list the
 * adapter shows, so code that fills it needs only refreshUi to redraw. scrollToTab turns a
 * selected date tab into a list position, and the previous and next arrows move the selection
 * through the ViewModel.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper as AdManager
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityLocationHistoryBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.adapter.LocationHistoryAdapter
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.DateVO
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationHistoryVM
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import com.syvetor.mobile.number.locationfinder.callerid.util.AdCallbackWrapper
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import app.location.sharing.LocationHistoryFailureHandler
import app.location.sharing.LocationHistoryListObserver
import history.LocationHistoryRefreshObserver
import history.LocationHistoryTabObserver
import history.RefreshClickAction
import history.UpdateClickAction
import app.ui.setOnClickAction

class LocationHistoryActivity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    val binding by lazy {
        ActivityLocationHistoryBinding.inflate(layoutInflater)
    }

    /**
     * Date tabs that scrollToTab indexes by pos, so pos must lie within its range; while it is
     * empty the back key closes the screen without any ad check.
     */
    val tabList = ArrayList<DateVO>()
    var isFirstLoad = false

    var isInitial = true

    var avatarColor: String? = null

    val viewModel by lazy {
        ViewModelProvider(this).get(LocationHistoryVM::class.java)
    }

    val historyList by lazy { ArrayList<LocationHistoryVO>() }
    /**
     * Built on first use, which is the adapter assignment in onCreate after the intent extras are
     * read; touching it earlier would lock in the fallbacks "#3B6BE8" and a single space instead
     * of the passed colour and name.
     */
    private val adapter by lazy {
        LocationHistoryAdapter(
            historyList,
            LocationHistoryClickListener(this),
            avatarColor ?: "#3B6BE8",
            friendName ?: " ",
            this
        )
        }

    var friendName: String? = null

    var userId: String? = null

    // Scrolls the list to the first entry whose end date matches the tab at pos
    fun scrollToTab(pos: Int) {
        // Stays -1 unless an entry matches; entries with endTime 0 are skipped, and with no match
        // the method returns without scrolling.
        var realPos: Int = -1
        for (it in historyList) {
            if (it.endTime == 0L) {
                continue
            }
            // The formatted date, with its slashes removed, is parsed as a number and compared
            // with the tab's tabNumber, so formatDate must yield only digits and slashes or toLong
            // throws.
            val itDay =
                LocationMapViewModel.formatDate(it.endTime).replace("/", "").toLong()
            if (itDay == tabList[pos].tabNumber) {
                realPos = historyList.indexOf(it)
                break
            }
        }
        if (realPos == -1) {
            return
        }
        // The layout manager is null until one is attached, and then nothing scrolls.
        val m = binding.rvHistory.layoutManager
        if (m != null) {

            // SNAP_TO_START ends the scroll with the matching entry at the top of the list instead
            // of just bringing it into view.
            val smoothScroller: RecyclerView.SmoothScroller =
                object : LinearSmoothScroller(this) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }


            smoothScroller.targetPosition = realPos
            m.startSmoothScroll(smoothScroller)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.adDivider.visibility = View.GONE
        binding.barrierAd.visibility = View.GONE
        binding.nativeAd.adRoot.visibility = View.GONE
        binding.banner.visibility = View.GONE
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (tabList.isNotEmpty()) {
                    // The !! throws when currentActivity is null.
                    val ac = currentActivity!!

                    // Told whether an ad was shown; either way the screen closes.
                    val callback = { _: Boolean -> finish() }
                    // The interstitial is only shown when the shared counter is a multiple of four
                    if (AdHelper.interstitialCounter % 4 == 0) {
                        AdManager.showInterstitialAd(
                            ac,
                            "Inter_LocationHistoryBack",
                            AdCallbackWrapper(callback)
                        )
                    } else {
                        // Example: with the counter at 5, 5 % 4 is 1, so it becomes 6 and the
                        // screen closes; at 8 the ad path is taken and this branch does not count
                        // up.
                        AdHelper.interstitialCounter++
                        callback(false)
                    }
                } else {
                    // With no tabs the screen closes at once and the counter is left unchanged.
                    finish()
                }
            }

        })
        viewModel.retryVisibleLive.observe(
            this,
            LocationHistoryFailureHandler(this@LocationHistoryActivity)
        )
        viewModel.dateListLive.observe(
            this,
            LocationHistoryListObserver(this@LocationHistoryActivity)
        )
        viewModel.historyListLive.observe(
            this,
            LocationHistoryRefreshObserver(this@LocationHistoryActivity)
        )
        viewModel.tabPositionLive.observe(
            this,
            LocationHistoryTabObserver(this@LocationHistoryActivity)
        )
        binding.ivBack.setOnClickListener { finish() }
        intent?.let {
            friendName = it.getStringExtra("EXTRA_NAME")
            userId = it.getStringExtra("EXTRA_USER_ID")
            avatarColor = it.getStringExtra("EXTRA_AVATAR_COLOR")
            val color = avatarColor
            // LocationHistoryDetailActivity reads these statics, using lastTabLabel for the
            // marker's initial and lastTabDate as the marker colour, so they must be set before
            // that screen opens.
            LocationHistoryVM.lastTabLabel = friendName
            LocationHistoryVM.lastTabDate = color
            binding.tvTitle.text = friendName
        }
        binding.ivRefresh.setOnClickAction(RefreshClickAction(this))
        binding.clUpdate.setOnClickAction(UpdateClickAction(this))
        binding.rvHistory.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        binding.ivNext.setOnClickListener { viewModel.selectNextTab() }
        binding.ivPrevious.setOnClickListener { viewModel.selectPreviousTab() }
        binding.rvHistory.adapter = adapter
        // The screen starts in its empty state before any data arrives.
        binding.groupEmpty.visibility = View.VISIBLE
        // Loading starts after every observer is registered; userId is null if the extra was
        // missing.
        viewModel.refreshTab(this, userId)
    }


    override fun onDestroy() {
        adView = null
        super.onDestroy()
    }

    private var adView: NativeAdView? = null
    var isAdShown = false
    /**
     * The notify is posted to the main thread, so this may be called from a background thread
     * after historyList has been changed in place.
     */
    fun refreshUi() {
        runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }
}
