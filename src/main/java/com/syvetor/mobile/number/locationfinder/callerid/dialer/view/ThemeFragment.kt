/*
 * Shows three theme lists in their own RecyclerViews, each with a ThemeAdapter: dialer themes,
 * dialpad button styles and edge-lighting caller themes. Clicks on the first two launch coroutines
 * on Dispatchers.IO in the fragment's lifecycleScope, and those two lists are also refreshed the
 * same way when the view is created. The edge-lighting adapter is built over elItems. Colour
 * groups from ColorGroupRepository go to ThemeListUpdater, and a click opens PreviewELActivity for
 * the chosen item. onResume refreshes the edge-lighting data only while overlay drawing is
 * allowed.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialer.handlers.RefreshElCoroutine
import app.dialer.handlers.refreshButtonStyle
import app.dialer.handlers.refreshDialerTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listener.ItemClickListener
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseFragment
import com.syvetor.mobile.number.locationfinder.callerid.base.FragmentViewBindingDelegate
import com.syvetor.mobile.number.locationfinder.callerid.databinding.FragmentThemeBinding
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.ThemeAdapter
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemesAct
import analytics.EventTracker
import model.CallerThemesEntity
import app.dao.AllColorGroupsLoader
import app.dao.ColorGroupRepository
import app.dialer.handlers.ThemeListUpdater

class ThemeFragment : BaseFragment(R.layout.fragment_theme) {

    lateinit var dialerAdapter: ThemeAdapter
    lateinit var dialpadAdapter: ThemeAdapter
    lateinit var elAdapter: ThemeAdapter

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentThemeBinding::class.java, this)
    val binding by bindingDelegate

    /**
     * Passed to elAdapter as its list and indexed by click position, so it must stay in step with
     * what that adapter shows.
     */
    val elItems = arrayListOf<CallerThemesEntity>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.logEvent("theme_tab_display")

        dialerAdapter = ThemeAdapter(ThemeAdapter.Type.DIALER, object : ItemClickListener<Any?> {
            override fun onItemClick(position: Int, item: Any?) {
                val style = item as Int
                EventTracker.logEventWithValue("theme_tab_click", "dialer_$position")
                // The dialer list stores the dialer theme and the dialpad list the button style.
                // Each gets the clicked position. The cast item value is not used.
                lifecycleScope.launch(Dispatchers.IO) { themeClickCoroutine(this@ThemeFragment, position) }
            }
        }, null)
        dialpadAdapter = ThemeAdapter(ThemeAdapter.Type.DIALPAD, object : ItemClickListener<Any?> {
            override fun onItemClick(position: Int, item: Any?) {
                val style = item as Int
                EventTracker.logEventWithValue("theme_tab_click", "button_$position")
                lifecycleScope.launch(Dispatchers.IO) { buttonStyleClickCoroutine(this@ThemeFragment, position) }
            }
        }, null)

        binding.rvDialer.adapter = dialerAdapter
        binding.rvDialpad.adapter = dialpadAdapter

        // Each refresh gets the context captured now. If the fragment has no context, the refresh
        // is skipped.
        context?.let {
            lifecycleScope.launch(Dispatchers.IO) { refreshButtonStyle(it, this@ThemeFragment) }
        }
        context?.let {
            lifecycleScope.launch(Dispatchers.IO) { refreshDialerTheme(it, this@ThemeFragment) }
        }

        elAdapter = ThemeAdapter(ThemeAdapter.Type.EDGE_LIGHTING, object : ItemClickListener<Any?> {
            override fun onItemClick(position: Int, item: Any?) {
                val index = item as Int
                EventTracker.logEventWithValue("theme_tab_click", "caller_id_$position")
                val intent = Intent(context, PreviewELActivity::class.java)
                // The click position indexes elItems directly. A colour group takes precedence and
                // sends its id and headShot; otherwise the theme's path and headShot are sent. If
                // both are null, PreviewELActivity starts with no extras.
                val entity = elItems[position]
                val colorGroup = entity.edgeLightingColorGroup
                colorGroup?.let {
                    intent.putExtra("CustomizeColorGroupId", it.id)
                    intent.putExtra("contact name", it.headShot)
                } ?: run {
                    val theme = entity.themeEntity
                    theme?.let {
                        intent.putExtra("theme path", it.path)
                        intent.putExtra("contact name", it.headShot)
                    }
                }
                startActivity(intent)
            }

        }, elItems)
        binding.rvEl.adapter = elAdapter
        // The edge-lighting colour groups load off the main thread; the list is rebuilt on it.
        ColorGroupRepository.subscribeAndObserve(AllColorGroupsLoader, { groups ->
            ThemeListUpdater(this).invoke(groups ?: emptyList())
        }, null)

        binding.tvMore.setOnClickAction {
            EventTracker.logEventWithValue("theme_tab_click", "caller_id_more")
            val intent = Intent(requireActivity(), ThemesAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Below Android M the overlay permission needs no runtime grant, so the refresh always
            // runs there. From M on it runs only when Settings.canDrawOverlays returns true, and
            // it is checked again on every resume.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(it)) {
                lifecycleScope.launch(Dispatchers.IO) { RefreshElCoroutine(it, this@ThemeFragment).run() }
            }
        }
    }
}
