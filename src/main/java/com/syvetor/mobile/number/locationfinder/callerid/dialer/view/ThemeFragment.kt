package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialer.handlers.ButtonStyleCoroutine
import app.dialer.handlers.DialerThemeCoroutine
import app.dialer.handlers.RefreshElCoroutine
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
import themes.ThemeEntry
import androidx.navigation.ui.c_2

/**
 * Theme tab with three lists: dialer styles, dialpad button styles and edge-lighting (caller id)
 * themes.
 */
class ThemeFragment : BaseFragment(R.layout.fragment_theme) {

    lateinit var dialerAdapter: ThemeAdapter
    lateinit var dialpadAdapter: ThemeAdapter
    lateinit var elAdapter: ThemeAdapter

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentThemeBinding::class.java, this)
    val binding by bindingDelegate

    /**
     * elItems is shared by reference with elAdapter. The click handler indexes into it, so it must
     * hold the same items, in the same order, as the adapter shows.
     */
    val elItems = arrayListOf<ThemeEntry>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventTracker.logEvent("theme_tab_display")

        dialerAdapter = ThemeAdapter(ThemeAdapter.Type.DIALER, object : ItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                val style = item as Int
                EventTracker.logEventWithValue("theme_tab_click", "dialer_$position")
                // The dialer list starts ButtonStyleClickCoroutine and the dialpad list starts
                // ThemeClickCoroutine. Each gets the clicked position. The cast item value is not
                // used.
                m9.g_2.d(lifecycleScope, m9.t0_2.b, null, ButtonStyleClickCoroutine(this@ThemeFragment, position, null), 2)
            }
        }, null)
        dialpadAdapter = ThemeAdapter(ThemeAdapter.Type.DIALPAD, object : ItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                val style = item as Int
                EventTracker.logEventWithValue("theme_tab_click", "button_$position")
                m9.g_2.d(lifecycleScope, m9.t0_2.b, null, ThemeClickCoroutine(this@ThemeFragment, position, null), 2)
            }
        }, null)

        binding.rvDialer.adapter = dialerAdapter
        binding.rvDialpad.adapter = dialpadAdapter

        // Both loaders need a context, so they are skipped if the fragment is already detached.
        context?.let {
            m9.g_2.d(lifecycleScope, m9.t0_2.b, null, ButtonStyleCoroutine(it, this, null), 2)
        }
        context?.let {
            m9.g_2.d(lifecycleScope, m9.t0_2.b, null, DialerThemeCoroutine(it, this, null), 2)
        }

        elAdapter = ThemeAdapter(ThemeAdapter.Type.EDGE_LIGHTING, object : ItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                val index = item as Int
                EventTracker.logEventWithValue("theme_tab_click", "caller_id_$position")
                val intent = Intent(context, PreviewELActivity::class.java)
                val entity = elItems[position]
                val colorGroup = entity.colorGroup
                // A custom colour group takes priority and is passed by id. Otherwise the theme's
                // path is passed instead. If neither is set, the preview opens with no theme
                // extras.
                colorGroup?.let {
                    intent.putExtra("CustomizeColorGroupId", it.id)
                    intent.putExtra("contact name", it.headShot)
                } ?: run {
                    val theme = entity.themeObj
                    theme?.let {
                        intent.putExtra("theme path", it.path)
                        intent.putExtra("contact name", it.headShot)
                    }
                }
                startActivity(intent)
            }

        }, elItems)
        binding.rvEl.adapter = elAdapter
        y7.b_2(c_2(this))
            .R(o8.a_2.a)
            .O()

        binding.tvMore.setOnClickAction {
            EventTracker.logEventWithValue("theme_tab_click", "caller_id_more")
            val intent = Intent(requireActivity(), ThemesAct::class.java)
            // NEW_TASK is added, so the themes screen may start in a separate task from the
            // fragment's host.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // The edge-lighting list is refreshed only when drawing overlays is allowed. Before
            // Android M that permission is always granted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(it)) {
                m9.g_2.d(lifecycleScope, m9.t0_2.b, null, RefreshElCoroutine(it, this, null), 2)
            }
        }
    }
}
