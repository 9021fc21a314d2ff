/*
 * Hosts a four-tab dialer screen (contacts, favorites, call logs, theme) in a ViewPager with a
 * MagicIndicator tab strip, plus a dialpad overlay whose typed text drives a debounced number
 * search. onCreate wires everything once. It reuses the fragments the FragmentManager restored
 * under the pager's tags, binds the navigator to the pager, and routes dialpad keys into the
 * search field. The field's watcher fades the search panel and launches SearchCallViewModel's
 * search 350 ms after the last edit, and a LiveData observer then switches between the result list
 * and the contact actions. Page changes and activity results re-run the fragments' permission
 * requests, while onResume hides the pin-shortcut button once a matching pinned shortcut is found.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.ads.AdView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityCallBinding
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchCallBean
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.DialpadAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.SearchCallAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.ContactViewModel
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.SearchCallViewModel
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import com.syvetor.mobile.number.locationfinder.callerid.main.PreActivity
import app.ui.setOnClickAction
import app.ui.setVisible
import app.ui.isVisible
import app.ui.isFragmentActive
import app.ui2.SizedTypefaceTextView
import app.device.DisplayUtil
import app.dialer.handlers.DialpadToggleListener
import app.dialer.handlers.DialpadOpenListener
import app.dialer.handlers.DelegatingObserver
import app.deviceinfo.TabClickListener
import app.listener.ItemClickListener
import model.DialpadEntity
import app.ads.AdResult
import callback.AdLoadCallback
import analytics.EventTracker
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.ArrayList

/**
 * The dialpad and search adapters are both refreshed with notifyDataSetChanged, because a style or
 * result change touches every row.
 */
@SuppressLint("NotifyDataSetChanged")
class CallActivity : BaseActivity() {
    /**
     * Single-method interfaces that fix ItemClickListener's item type to a dialpad key or a search
     * row, so lambdas can be written against them.
     */
    fun interface DialpadKeyListener : ItemClickListener<DialpadEntity>
    fun interface DialpadLongClickListener : ItemClickListener<DialpadEntity>
    fun interface SearchItemClickListener : ItemClickListener<SearchCallBean>
    fun interface SearchCallClickListener : ItemClickListener<SearchCallBean>

    /**
     * Filled in onCreate in page order: contacts 0, favorites 1, call logs 2, theme 3. The pager
     * adapter indexes it by position, so this order must match the indices passed to pagerFragment
     * and the order of tabTitles.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Title order must follow the fragments list, and its size is the navigator's tab count; the
     * layout listener further down assumes exactly four tabs.
     */
    private val tabTitles: ArrayList<String> by lazy {
        // 初始化标签
        ArrayList<String>(4).apply {
            add(getString(R.string.common_title_contacts))
            add(getString(R.string.favorites))
            add(getString(R.string.call_logs))
            add(getString(R.string.theme))
        }
    }
    /**
     * Inflated on first access, which lets pagerFragment read the pager's id; onCreate sets this
     * same root as the content view.
     */
    val binding: ActivityCallBinding by lazy {
        ActivityCallBinding.inflate(layoutInflater)
    }

    /** The page the pager restored under FragmentPagerAdapter's tag, or null on a fresh start. */
    private fun pagerFragment(position: Int) =
        supportFragmentManager.findFragmentByTag("android:switcher:${binding.viewPager.id}:$position")

    /**
     * After recreation, FragmentPagerAdapter has already restored its page under the tag, so that
     * instance is reused and the field and the pager point at one object. On a fresh start a new
     * fragment is built and later handed to the pager through getItem.
     */
    private val contactFragment: ContactFragment by lazy(LazyThreadSafetyMode.NONE) {
        pagerFragment(0) as? ContactFragment ?: ContactFragment()
    }
    private val favoriteFragment: FavoriteFragment by lazy(LazyThreadSafetyMode.NONE) {
        pagerFragment(1) as? FavoriteFragment ?: FavoriteFragment()
    }
    private val themeFragment: ThemeFragment by lazy(LazyThreadSafetyMode.NONE) {
        pagerFragment(3) as? ThemeFragment ?: ThemeFragment()
    }
    /**
     * Public and also read by showDialpad for dialerTheme and buttonStyle. Its tag index 2 must
     * stay equal to its position in the fragments list.
     */
    val callLogFragment: CallLogFragment by lazy(LazyThreadSafetyMode.NONE) {
        pagerFragment(2) as? CallLogFragment ?: CallLogFragment()
    }
    private val contactViewModel: ContactViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[ContactViewModel::class.java]
    }
    /**
     * Scoped to this activity through ViewModelProvider(this), so the instance survives
     * configuration changes. It also carries the syncing flag used by the dialpad handlers.
     */
    val callLogViewModel: CallLogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[CallLogViewModel::class.java]
    }
    private val searchCallViewModel: SearchCallViewModel by lazy {
        ViewModelProvider(this)[SearchCallViewModel::class.java]
    }
    private lateinit var dialpadAdapter: DialpadAdapter
    private lateinit var searchCallAdapter: SearchCallAdapter
    /**
     * Holds the pending debounced search. Each text change cancels it before starting a new one,
     * so only the last edit in a 350 ms window reaches searchCalls.
     */
    private var searchJob: Job? = null

    /**
     * Shows the close backdrop, then runs a 100 ms animator from 1.0 to 0.75 and passes every
     * frame to DialpadToggleListener, which decides what those frames change. The back key, the
     * close icon and the mask all call this.
     */
    private fun hideDialpad() {
        val va: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.75f)
        binding.bgDialpadClose.setVisible(true);
        va.addUpdateListener(DialpadToggleListener(this, 0))
        va.duration = 100;
        va.start();
    }

    /**
     * Makes the dialpad icon and backdrop visible and resets the close icon to full scale so an
     * earlier animation does not leave it shrunk. It then reloads the themed resources and starts
     * the opening animation.
     */
    fun showDialpad() {
        binding.ivDialpad.setVisible(true)
        binding.bgDialpad.setVisible(true)

        binding.ivDialpadClose.scaleX = 1.0f
        binding.ivDialpadClose.scaleY = 1.0f

        // 更新布局
        binding.ivTheme.setImageResource(
            resources.getIdentifier(
                "ic_dial_theme${callLogFragment.dialerTheme}", "mipmap", packageName
            )
        )
        // Resources are found by built names. For example, buttonStyle 3 yields
        // "dialpad_call3_selector" here and "dialpad_num3_selector" for the keys, and dialerTheme
        // 2 yields the mipmap "ic_dial_theme2".
        binding.ivDialpadCall.setBackgroundResource(
            resources.getIdentifier(
                "dialpad_call${callLogFragment.buttonStyle}_selector", "drawable", packageName
            )
        )
        dialpadAdapter.bgResId = resources.getIdentifier(
            "dialpad_num${callLogFragment.buttonStyle}_selector", "drawable", packageName
        )
        // Every key uses bgResId, so all rows must rebind for the new background to appear.
        dialpadAdapter.notifyDataSetChanged()

        // Uses the same 100 ms 1.0 to 0.75 range as hideDialpad; DialpadOpenListener interprets
        // the frames.
        val va: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.75f)
        va.addUpdateListener(DialpadOpenListener(this))
        va.duration = 100;
        va.start();
    }

    /**
     * Runs before normal dispatch on every touch. When the IME is active and a view has focus, the
     * keyboard is hidden first.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val imm = currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // 是否激活了输入法
        if (imm.isActive && currentActivity.currentFocus != null) {
            imm.hideSoftInputFromWindow(
                currentActivity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        // Moves focus to ivMain so a focused input gives it up; the touch event itself still goes
        // through the usual dispatch.
        binding.ivMain.requestFocus()
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Every result goes to callLogFragment first. For codes 66 and 1124 the visible page then
     * repeats its permission request: pages 0 and 1 refresh both contacts and favorites, page 2
     * refreshes call logs, and the theme page does nothing. Code 275 from the search rows
     * therefore reaches only callLogFragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 回传给 CallLogFragment
        callLogFragment.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66 || requestCode == 1124) {
            when (binding.viewPager.currentItem) {
                0, 1 -> {
                    contactFragment.requestContactPermission(currentActivity, true)
                    favoriteFragment.requestContactsPermission(currentActivity)
                }
                2 -> {
                    callLogFragment.requestCallLogPermission(currentActivity, true)
                }
                else -> {}
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only callLogFragment is handed the permission results here.
        callLogFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Back closes one layer per press: first the open dialpad, then the search panel (the text is
     * cleared and the dialpad icon hidden). Only when neither is visible is finish passed to the
     * interstitial call as its completion action.
     */
    override fun onBackPressed() {
        if (binding.clDialpad.isVisible) {
            hideDialpad()
            return
        }
        if (binding.groupSearch.isVisible) {
            binding.groupSearch.setVisible(false)
            binding.tvSearchContent.text = ""
            binding.ivDialpad.setVisible(false)
            return
        }

        AdHelper.showInterstitialAd(this@CallActivity, "Inter_BackToHome", Runnable {
            finish()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The list is rebuilt on every create from the lazy fields, so restored page instances are
        // reused instead of being duplicated next to new ones.
        fragments.clear()
        fragments.add(contactFragment)
        fragments.add(favoriteFragment)
        fragments.add(callLogFragment)
        fragments.add(themeFragment)

        // When launched from the pinned shortcut (flag set in the tvCreateShortcut handler), the
        // back icon opens PreActivity and finishes. Otherwise it follows the normal back chain.
        binding.ivMain.setOnClickAction {
            if (intent != null && intent.getBooleanExtra("isShortcutJump", false)) {
                startActivity(Intent(currentActivity, PreActivity::class.java))
                finish()
            } else {
                onBackPressed()
            }
        }

        val magicIndicator = binding.indicator
        val commonNavigator = CommonNavigator(this)
        // 绑定UI
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size

            @SuppressLint("ResourceType")
            override fun getIndicator(context: Context?): IPagerIndicator? {
                // Returns no indicator when the navigator passes a null context.
                return context?.let {
                    LinePagerIndicator(it).apply {
                        setColors(Color.parseColor("#3B6BE8"))
                        // Sizes are given in dp and converted to pixels, so the underline looks
                        // the same on every density.
                        setRoundRadius(DisplayUtil.dpToPx(6.33f).toFloat())
                        setLineHeight(DisplayUtil.dpToPx(2f).toFloat())
                        setLineWidth(DisplayUtil.dpToPx(102f).toFloat())
                        setMode(0)
                    }
                }
            }

           
            // Builds one title per index, bold and larger when selected, regular when not. Each
            // call overwrites tabView, so it ends up holding the last title built; the layout
            // listener only needs its parent container.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val simplePagerTitleView =
                    SizedTypefaceTextView(context)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.minWidth = DisplayUtil.dpToPx(81f)
                simplePagerTitleView.setSelectTextSize(16f)
                simplePagerTitleView.setNormalTextSize(15f)
                val horizontalPadding = DisplayUtil.dpToPx(18f)
                simplePagerTitleView.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                simplePagerTitleView.setSelectTypeFace(
                    ResourcesCompat.getFont(
                        this@CallActivity, R.font.outfit_bold
                    )
                )
                simplePagerTitleView.setNormalTypeFace(
                    ResourcesCompat.getFont(
                        this@CallActivity, R.font.outfit_regular
                    )
                )
                simplePagerTitleView.setNormalColor(Color.parseColor("#D9091521"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3B6BE8"))
                simplePagerTitleView.setOnClickListener(
                    TabClickListener(
                        this@CallActivity, index
                    )
                )
                simplePagerTitleView.background =
                    ContextCompat.getDrawable(currentActivity, R.drawable.ripple_gray_margin_b2)
                tabView = simplePagerTitleView
                return simplePagerTitleView
            }
        }
        magicIndicator.navigator = commonNavigator
        // Runs once after the first layout. It adds a 16 dp start margin to child 0 and a 16 dp
        // end margin to child 3 of the title container, then removes itself so later layout passes
        // don't repeat it. Index 3 ties this to four tabs.
        binding.indicator.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val linearLayout: LinearLayout =
                        tabView?.parent as LinearLayout
                    val firstChild: View = linearLayout.getChildAt(0)
                    val firstChildLayoutParams: LinearLayout.LayoutParams =
                        firstChild.layoutParams as LinearLayout.LayoutParams
                    firstChildLayoutParams.marginStart = DisplayUtil.dpToPx(16f).toInt()
                    firstChild.layoutParams = firstChildLayoutParams
                    val lastChild: View = linearLayout.getChildAt(3)
                    val lastChildLayoutParams: LinearLayout.LayoutParams =
                        lastChild.layoutParams as LinearLayout.LayoutParams
                    lastChildLayoutParams.marginEnd = DisplayUtil.dpToPx(16f).toInt()
                    lastChild.layoutParams = lastChildLayoutParams
                    binding.indicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        // With four pages, a limit of 3 keeps the views of all three off-screen pages alive, so
        // switching tabs does not destroy fragment views. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        // still resumes only the visible page.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter =
            object : FragmentPagerAdapter(
                this@CallActivity.supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return fragments.size
                }

                // FragmentPagerAdapter calls this only when no fragment is stored under the page's
                // tag, which is why the lazy fields look up that tag first.
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Each branch returns at once unless its fragment reports isFragmentActive(), and
            // otherwise re-requests permission only when the page needs data or access.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        if (!contactFragment.isFragmentActive()) return
                        // Treated as needing a reload when the list is hidden, the adapter has
                        // zero rows, or the cached contacts are empty. A null adapter does not
                        // count, because null == 0 is false.
                        val reloadingContacts =
                            contactFragment.binding.rvContact.visibility != View.VISIBLE || contactFragment.contactAdapter?.itemCount == 0 || contactFragment.contactViewModel.allContacts.isEmpty()
                        if (reloadingContacts || contactFragment.needsPermissionCheck || ContextCompat.checkSelfPermission(
                                currentActivity, Manifest.permission.READ_CONTACTS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            contactFragment.requestContactPermission(currentActivity, false)
                        }
                    }

                    1 -> {
                        if (!favoriteFragment.isFragmentActive()) return
                        // Because && binds tighter than ||, this fires when the sections are null
                        // or empty, when sections exist but READ_CONTACTS is denied, or whenever
                        // READ_CALL_LOG is denied.
                        if (contactViewModel.sectionsLive.value.isNullOrEmpty() || contactViewModel.sectionsLive.value?.isNotEmpty() == true && ContextCompat.checkSelfPermission(
                                currentActivity, Manifest.permission.READ_CONTACTS
                            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                                currentActivity, Manifest.permission.READ_CALL_LOG
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            favoriteFragment.requestContactsPermission(currentActivity)
                        }
                    }

                    2 -> {
                        if (!callLogFragment.isFragmentActive()) return
                        // Fires when there are no call logs yet, when the tab still shows its
                        // permission guide (the favourites tab may have read the logs first), or
                        // when logs exist but call log access has been revoked.
                        if (callLogViewModel.callLogsLiveData.value.isNullOrEmpty() || callLogFragment.binding.permissionGuide.isVisible || callLogViewModel.callLogsLiveData.value?.isNotEmpty() == true && ContextCompat.checkSelfPermission(
                                currentActivity, Manifest.permission.READ_CALL_LOG
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            callLogFragment.requestCallLogPermission(currentActivity, false)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Keeps the indicator's selection and underline in step with pager scrolling.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        binding.ivDialpadClose.setOnClickAction {
            hideDialpad()
        }
// TextView 文字变化监听
        binding.tvSearchContent.addTextChangedListener(object : TextWatcher {
            // Runs before the edit, so empty text here means the first character is about to
            // appear. The search group is then shown and ivTheme and clSearch fade in over 300 ms.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (binding.tvSearchContent.text.isEmpty()) {
                    binding.groupSearch.setVisible(true)
                    /** 执行动画 */
                    val va: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    // 动画时长
                    va.duration = 300
                    va.addUpdateListener { animation: ValueAnimator ->
                        // 动画进度
                        binding.ivTheme.alpha = animation.animatedValue as Float
                        binding.clSearch.alpha = animation.animatedValue as Float
                    }
                    va.start()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text fades both views out over 300 ms and hides the group on the final frame
            // (fraction 1.0). Any other text keeps the group visible.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (s.isEmpty()) {
                    /** 执行动画 */
                    val va: ValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                    // 动画时长
                    va.duration = 300
                    va.addUpdateListener { animation: ValueAnimator ->
                        // 动画进度
                        binding.ivTheme.alpha = animation.animatedValue as Float
                        binding.clSearch.alpha = animation.animatedValue as Float
                        if (animation.animatedFraction >= 1.0f) binding.groupSearch.setVisible(false)
                    }
                    va.start()
                } else {
                    binding.groupSearch.setVisible(true)
                }
                // Debounce example: keys "1" then "2" typed 100 ms apart cancel the first job
                // during its delay, so only one search runs, 350 ms after the "2". The Editable is
                // read after the delay, so the query is whatever the field holds at that moment.
                // Empty text is searched as well.
                searchJob?.cancel()
                searchJob = lifecycleScope.launch(Dispatchers.IO) {
                    delay(350)
                    searchCallViewModel.searchCalls(currentActivity,
                        callLogViewModel.callLogItems,
                        callLogViewModel.loadMutex,
                        contactViewModel.allContacts,
                        contactViewModel.ioDispatcher, s.toString())
                }
            }
        })

        // A tap appends the key's string and a long press appends "+". Both log "dialpad_number"
        // only while syncing is false, then set it to true, so the event fires once until
        // something clears the flag. Each append goes through the watcher and restarts the search
        // debounce.
        dialpadAdapter = DialpadAdapter({ _, item ->
            val dialpadKey = item
            if (!callLogViewModel.syncing) {
                callLogViewModel.syncing = true
                EventTracker.logEventWithValue("call_logs_tab_click", "dialpad_number")
            }
            binding.tvSearchContent.text = binding.tvSearchContent.text.toString() + dialpadKey.string
        }, { _, _ ->
            binding.tvSearchContent.text = binding.tvSearchContent.text.toString() + "+"
            if (!callLogViewModel.syncing) {
                callLogViewModel.syncing = true
                EventTracker.logEventWithValue("call_logs_tab_click", "dialpad_number")
            }
        })
        binding.rvDialpad.adapter = dialpadAdapter

        // A row tap opens the number's location and the row's call icon calls it.
        searchCallAdapter = SearchCallAdapter(arrayListOf(), { _, item ->
            val searchCallBean = item
            val intent =
                Intent(
                    currentActivity,
                    NumberLocationActivity::class.java
                )
            // The number is resolved into a ContactsEntity and sent as the "contact entity" extra.
            // Request code 275 comes back through onActivityResult.
            val number =
                ContactsEntity.lookupByNumber(
                    currentActivity,
                    searchCallBean.phoneNumber
                )
            intent.putExtra("contact entity", number)
            startActivityForResult(intent, 275)
        }, { _, item ->
            val searchCallBean = item
            // The row's call icon asks for CALL_PHONE; the callback receives the tapped bean so it
            // knows which number to act on.
            requestPermission(
                arrayOf(Manifest.permission.CALL_PHONE),
                true,
                CallPhonePermissionCallback(this@CallActivity, searchCallBean)
            )
        })
        binding.rvSearch.adapter = searchCallAdapter
        // The emitted value is cast to a list of beans, and the adapter gets a copy of it. The
        // keyword is read from the field when the result arrives, so it can be newer than the text
        // that was searched.
        searchCallViewModel.searchResults.observe(
            this, DelegatingObserver(0) { value: Any ->
                @Suppress("UNCHECKED_CAST")
                val result = value as ArrayList<SearchCallBean>
                searchCallAdapter.apply {
                    keyword = binding.tvSearchContent.text.toString()
                    calls = ArrayList(result)
                    notifyDataSetChanged()
                }
                // An empty result shows the contact action group instead of the list, and any
                // other result shows the list.
                if (result.isEmpty()) {
                    binding.groupContact.setVisible(true)
                    binding.rvSearch.setVisible(false)
                } else {
                    binding.groupContact.setVisible(false)
                    binding.rvSearch.setVisible(true)
                }
            })

        // Removes the last character, for example "123" becomes "12"; empty text stays empty. The
        // change passes through the watcher and starts a new search.
        binding.ivDialpadDelete.setOnClickListener {
            binding.tvSearchContent.text = "${binding.tvSearchContent.text}".let {
                if (it.isEmpty()) "" else it.substring(
                    0, it.length - 1
                )
            }
        }
        binding.ivDialpad.setOnClickAction {
            showDialpad()
        }
        // Both contact actions ask for READ_CONTACTS and differ only in which callback receives
        // the grant.
        binding.touchCreateContact.setOnClickAction {
            requestPermission(
                arrayOf(Manifest.permission.READ_CONTACTS),
                true,
                SearchContactPermissionCallback(this@CallActivity)
            )
        }
        binding.touchEditContact.setOnClickAction {
            requestPermission(
                arrayOf(Manifest.permission.READ_CONTACTS),
                true,
                SearchNumberPermissionCallback(this@CallActivity)
            )
        }
        binding.bgDialpadMask.setOnClickAction {
            hideDialpad()
        }
        // The event is logged before the permission request, so a tap is counted even if
        // CALL_PHONE is refused.
        binding.ivDialpadCall.setOnClickAction {
            EventTracker.logEventWithValue("call_logs_tab_click", "dialpad_call")
            requestPermission(
                arrayOf(Manifest.permission.CALL_PHONE),
                true,
                CallLogPermissionCallback(this@CallActivity)
            )
        }

        // The native ad is set up first as a fallback; if the banner loads, its callback hides the
        // native ad root so only the banner stays.
        AdHelper.initSmallNativeAd(
            currentActivity,
            binding.nativeAd.root,
            "zero8_Locator_Adaptive_Contacts"
        )
        AdHelper.initAdaptiveBannerAd(currentActivity,
            binding.banner,
            "Adaptive_Contacts",
            AdLoadCallback {
                // Banner 加载成功后隐藏 Native 广告占位
                binding.nativeAd.adRoot.visibility = View.GONE
            })

        // Does nothing unless the launcher supports pinning. The shortcut's intent carries
        // isShortcutJump, which the back icon and the first-layout listener read. Its id is the
        // same string checkShortcutState looks for.
        binding.tvCreateShortcut.setOnClickListener {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(currentActivity)) {
                val shortcutIntent = Intent(currentActivity, CallActivity::class.java)
                    .setAction(Intent.ACTION_VIEW)
                    .putExtra("isShortcutJump", true)
                val shortcutInfo = ShortcutInfoCompat.Builder(
                    currentActivity,
                    "com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity"
                ).setShortLabel(getString(R.string.call_logs))
                    .setIntent(shortcutIntent)
                    .build()
                ShortcutManagerCompat.requestPinShortcut(currentActivity, shortcutInfo, null)
            }
        }
        // Runs once, after the dialpad list's first layout, and is removed even when the intent is
        // null. A shortcut launch logs "widget_click". A shortcut launch or the call-log extra
        // switches to page 2, whose onPageSelected branch then checks call-log access. Otherwise
        // the contacts page requests its permission directly.
        binding.rvDialpad.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isActivityGone()) return
                intent?.run {
                    val isShortcutJump = getBooleanExtra("isShortcutJump", false)
                    if (isShortcutJump) {
                        EventTracker.logEvent("widget_click")
                    }
                    if (getBooleanExtra(
                            "extra jump to call log", false
                        ) || isShortcutJump
                    ) {
                        binding.viewPager.setCurrentItem(2)
                    } else {
                        contactFragment.requestContactPermission(currentActivity, false)
                    }
                }
                binding.rvDialpad.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * The status bar is made transparent.
     */
    override fun getStatusBarColorRes(): Int {
        return R.color.color_transparent
    }

    /**
     * Checked on every resume, so the shortcut button updates after the user returns from the
     * launcher.
     */
    override fun onResume() {
        super.onResume()
        checkShortcutState()
    }

    /**
     * Before API 26 the launcher's favorites provider is queried by the app label; a failed label
     * lookup leaves the argument null, and a null cursor or zero rows counts as not pinned. On 26
     * and above the pinned shortcuts are scanned for this screen's id. The button is shown only
     * when nothing matched.
     */
    private fun checkShortcutState() {
        var pinned = false
        if (Build.VERSION.SDK_INT < 26) {
            // Before Android O the launcher's favorites provider is queried by app label
            val appLabel: String? = try {
                val packageManager: PackageManager = currentActivity.packageManager
                packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(currentActivity.packageName, 128)
                ).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val uri: Uri = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true")
            val cursor: Cursor? =
                currentActivity.contentResolver.query(uri, null, "title=?", arrayOf(appLabel), null)
            if (cursor != null && cursor.count > 0) {
                pinned = true
            }
            cursor?.close()
        } else {
            val shortcutManager =
                currentActivity.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            for (info: ShortcutInfo in shortcutManager.pinnedShortcuts) {
                if ("com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity" == info.id) {
                    pinned = true
                }
            }
        }
        binding.tvCreateShortcut.setVisible(!pinned)
    }

    /**
     * Set by the navigator adapter to the last title built; the indicator's layout listener uses
     * its parent to reach all four titles.
     */
    private var tabView: SizedTypefaceTextView? = null
}
