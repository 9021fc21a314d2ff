/*
 * Follows HomeActivity's back press to ExitActivity and checks its theme list and its Explore and
 * Exit buttons. The test first waits until ThemeStore holds at least six themes and ColorPalette
 * is initialized, since the list is built from them. The theme RecyclerView is measured and laid
 * out by hand at 720 by 2000 so its first row exists and can be clicked. That click starts
 * PreviewELActivity for a result.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.app.Activity
import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.ThemesAct
import app.dao.ThemeStore
import com.syvetor.mobile.number.locationfinder.callerid.util.ColorPalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J8: back on Home opens the exit page; it shows six themes, opens one's preview, Explore and Exit. */
@RunWith(RobolectricTestRunner::class)
class ExitActivityTest {
    @Test
    fun exitPageShowsThemesAndClosesTheApp() {
        // true.takeIf yields null until both conditions hold.
        waitFor("built-in themes and colour groups") { true.takeIf { ThemeStore.themes.size >= 6 && ColorPalette.initialized } }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.onBackPressed()
        // Robolectric only records the intent, so ExitActivity is built from it below.
        val toExit = shadowOf(home).nextStartedActivity
        assertEquals(ExitActivity::class.java.name, toExit.component!!.className)

        val exit = Robolectric.buildActivity(ExitActivity::class.java, toExit).setup().get()
        val list = exit.binding.rvTheme
        val first = waitFor("six themes") {
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 2000)
            // The row is taken only once the adapter holds exactly six themes.
            list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { list.adapter!!.itemCount == 6 }
        }
        first.performClick()
        val preview = shadowOf(exit).nextStartedActivityForResult
        assertEquals(PreviewELActivity::class.java.name, preview.intent.component!!.className)

        exit.binding.tvExplore.performClick()
        assertEquals(ThemesAct::class.java.name, shadowOf(exit).nextStartedActivity.component!!.className)

        exit.binding.tvExit.performClick()
        assertTrue(exit.isFinishing)
        // Home finishing shows that Exit also closes the screen it was opened from.
        assertTrue(home.isFinishing)
    }
}
