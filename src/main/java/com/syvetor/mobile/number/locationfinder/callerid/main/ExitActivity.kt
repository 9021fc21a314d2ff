/*
 * Shows an exit page with back, confirm-exit and explore buttons above a list of six themes.
 * Tapping a theme opens its preview, and any result coming back from that preview closes this
 * page. onCreate wires the clicks and then, off the main thread, adds one to a stored display
 * counter and builds the theme list. The list is filled on a background coroutine and handed to
 * the adapter on the main thread. One themes list is shared: the adapter receives it, the loader
 * clears and refills it, and click positions index into it.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.dao.ThemeStore
import app.dao.ColorGroupRepository
import app.device.PreferenceStore
import app.listener.OnItemClickListener
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivtiyExitsBinding
import com.syvetor.mobile.number.locationfinder.callerid.theme.LiveThemesAdapter
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemesAct
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import analytics.EventTracker
import model.CallerThemesEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExitActivity : BaseActivity() {
    lateinit var binding: ActivtiyExitsBinding
    var adapter: LiveThemesAdapter? = null
    /**
     * The adapter is built with this list, and the loader later replaces its contents, so clicks
     * resolve against whatever the loader last put here.
     */
    val themes = ArrayList<CallerThemesEntity>()

    override fun getStatusBarColorRes(): Int = R.color.transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivtiyExitsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lifecycleScope.launch(Dispatchers.IO) {
            val context: Context = this@ExitActivity
            // The counter defaults to 0, so the first display stores 1. It is written with a
            // synchronous commit, which is why this runs on the IO dispatcher.
            val count = PreferenceStore.getInt(context, "exit show time", 0) + 1
            val editor = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            editor.putInt("exit show time", count)
            editor.commit()
        }
        EventTracker.logEvent("exit_page_display")
        binding.ivBack.setOnClickAction {
            onBackPressed()
        }
        binding.tvExit.setOnClickAction(ConfirmExitAction.instance)
        binding.tvExplore.setOnClickAction {
            EventTracker.logEvent("exit_page_click", "explore_theme")
            startActivity(Intent(this@ExitActivity, ThemesAct::class.java))
        }
        adapter = LiveThemesAdapter(this, themes, false, true)
        adapter!!.clickHandler = object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@ExitActivity, PreviewELActivity::class.java)
                val entry = themes[position]
                // An entry carries either a colour group or a built-in theme. Each kind puts
                // different extras on the preview intent.
                val colorGroup = entry.edgeLightingColorGroup
                if (colorGroup != null) {
                    intent.putExtra("CustomizeColorGroupId", colorGroup.id)
                    var b = true
                    // The group matches only if it has the same length and every element is equal,
                    // so a length mismatch fails at once.
                    if (colorGroup.colorGroup.size == ColorPalette.gradientColors1.size) {
                        for (i in colorGroup.colorGroup.indices) {
                            if (colorGroup.colorGroup[i] != ColorPalette.gradientColors1[i])
                            {
                                b = false
                                break
                            }
                        }
                    } else {
                        b = false
                    }
                    if (b) {
                        EventTracker.logEvent("exit_page_click", "border_line")
                    }
                    // b is reset so that the second element-by-element comparison, against
                    // gradientColors2, starts from true. Its result becomes isTargetTheme.
                    b = true
                    var isTargetTheme: Boolean =
                        if (colorGroup.colorGroup.size == ColorPalette.gradientColors2.size) {
                            var i = 0
                            while (i < colorGroup.colorGroup.size) {
                                if (colorGroup.colorGroup[i] != ColorPalette.gradientColors2[i]) {
                                    b = false
                                    break
                                }
                                i++
                            }
                            b
                        } else {
                            false
                        }
                    if (isTargetTheme) {
                        EventTracker.logEvent("exit_page_click", "border_love")
                    }
                    intent.putExtra("contact name", colorGroup.headShot)
                } else {
                    val theme = entry.themeEntity
                    // If an entry has neither a group nor a theme, the preview still opens, but
                    // without any extras.
                    if (theme != null) {
                        intent.putExtra("theme path", theme.path)
                        intent.putExtra("contact name", theme.headShot)
                        EventTracker.logEvent("exit_page_click", ThemeStore.themeKey(theme.path))
                    }
                }
                // onActivityResult finishes this page for any request or result code, not only
                // 123.
                startActivityForResult(intent, 123)
            }
        }
        binding.rvTheme.adapter = adapter
        lifecycleScope.launch(Dispatchers.IO) {
            val colors = ColorGroupRepository.colorDao.getType1Groups()
            // Stops after the database read if the activity has gone away, before the shared list
            // is touched.
            if (isActivityGone) {
                return@launch
            }
            val _colors = colors.map {
                CallerThemesEntity(it, null)
            }
            val _themes = ThemeStore.themes.map {
                CallerThemesEntity(null, it)
            }
            // Fixed selection of six themes shown on the exit page, mixing custom colour groups and built-in themes
            themes.clear()
            // The list always ends with six entries and reads _themes indices 0 to 5. With no
            // colour groups the order is _themes 1, 0, 5, 3, 2, 4. With two groups it is group 0,
            // _themes 0, 5, group 1, _themes 2, 4. With exactly one group it begins with _themes
            // 1, and the group fills the fourth slot only if its preview image matches.
            if (_colors.size > 1) themes.add(_colors[0]) else themes.add(_themes[1])
            themes.add(_themes[0])
            themes.add(_themes[5])
            if (_colors.size == 2) themes.add(_colors[1])
            else if (_colors.size == 1) {
                if (_colors[0].previewImageId == R.mipmap.icon_theme_pv_color) themes.add(_colors[0])
                else themes.add(_themes[3])
            } else themes.add(_themes[3])
            themes.add(_themes[2])
            themes.add(_themes[4])
            // The adapter update and its reattachment to the RecyclerView happen on the main
            // thread.
            withContext(Dispatchers.Main) {
                adapter?.setData(themes)
                binding.rvTheme.adapter = adapter
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            // Theme loading is restarted on every resume once the adapter exists.
            adapter!!.startThemeLoading(lifecycleScope, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is logged after the superclass has handled the back press.
        EventTracker.logEvent("exit_page_click", "back")
    }
}
