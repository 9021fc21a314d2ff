/*
 * Checks that the themes screen lists a create entry, then every saved colour group, then the six
 * built-in themes, in that order. It also checks that tapping the first built-in theme opens its
 * preview carrying the theme's path. The test waits for the app's own start-up loading and does
 * not run it itself.
 */
package com.syvetor.mobile.number.locationfinder.callerid.theme

import android.graphics.Color
import app.dao.ColorGroupRepository
import app.dao.ThemeStore
import com.base.edgelightinglibrary.db.bean.ELColorGroup
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemeTestSupport.idle
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The themes screen lists "create", the saved and default colour groups, then the built-in themes. */
@RunWith(RobolectricTestRunner::class)
class ThemesActTest {
    /** Idles the main looper until [done] holds, for at most 10 s. */
    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Idling plus a short sleep lets both main-looper work and background threads move on. The
        // final assert fails the test once the 10 s are up.
        while (!done() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(done())
    }

    @Test
    fun listsSavedAndBuiltInThemesAndOpensOne() {
        ThemeTestSupport.grantOverlayAndPhone()
        // The app's start loads the colour groups and the built-in catalogue.
        await { ColorPalette.isInitialized() && ThemeStore.themes.size == 6 }
        // The inserted group becomes the second list entry, right after create, as the check on
        // themes[1] below shows.
        ColorGroupRepository.colorDao.insertGroups(
            listOf(ELColorGroup(0, "", 0, "${Color.RED}|${Color.BLUE}", 2, "Anna", 0))
        )
        val dao = ColorGroupRepository.colorDao
        // Both group types are counted after the insert, so the expected size holds whatever
        // groups the database already had.
        val groups = dao.getType0Groups().size + dao.getType1Groups().size

        val act = Robolectric.buildActivity(ThemesAct::class.java).setup().get()
        val fragment = act.supportFragmentManager.findFragmentById(R.id.live_theme) as LiveThemesFragment
        // Example: with 3 groups, the list must reach 1 + 3 + 6 = 10 items.
        await { (fragment.binding.rvTheme.adapter?.itemCount ?: 0) == 1 + groups + 6 }
        val adapter = fragment.adapter!!
        assertEquals("Anna", adapter.themes[1].edgeLightingColorGroup!!.headShot)
        // The last six entries must follow ThemeStore's order, path by path.
        assertEquals(ThemeStore.themes.map { it.path }, adapter.themes.takeLast(6).map { it.themeEntity!!.path })

        // Tapping the first built-in theme opens its preview.
        ThemeTestSupport.itemAt(fragment.binding.rvTheme, 1 + groups).performClick()
        idle()
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(PreviewELActivity::class.java.name, intent.component!!.className)
        assertEquals(ThemeStore.themes[0].path, intent.getStringExtra("theme path"))
    }
}
