/*
 * Drives the home screen under Robolectric and checks that each tap launches the expected
 * activity. A table pairs view suppliers with target classes, and each supplier runs only at tap
 * time. That way views inside RecyclerViews are looked up after the decor view has been laid out.
 * Every click is matched against the next intent the shadow activity recorded, and an empty queue
 * afterwards shows that no tap launched a second screen. The live-theme strip is checked last
 * because its preview is started for a result, which is recorded in a separate queue.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.areacode.AreaActivity
import com.syvetor.mobile.number.locationfinder.callerid.block.BlockNumActivity
import com.syvetor.mobile.number.locationfinder.callerid.compass.CompassActivity
import com.syvetor.mobile.number.locationfinder.callerid.device.PhoneInfoActivity
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallActivity
import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.SignInActivity
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity
import com.syvetor.mobile.number.locationfinder.callerid.route.FindRoutesActivity
import com.syvetor.mobile.number.locationfinder.callerid.speedometer.SpeedActivity
import com.syvetor.mobile.number.locationfinder.callerid.theme.PreviewELActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J4: every home card, tool tile, the settings button and a live theme open their screens (ads answer no fill). */
@RunWith(RobolectricTestRunner::class)
class HomeHubTest {
    @Test
    fun everyCardAndTileOpensItsScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The fragment's view can appear only after queued main-looper work has run, so the page
        // is polled rather than read straight after setup.
        val page = waitFor("home page") { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.view }
        val root = home.window.decorView
        fun layout() {
            // Robolectric does not lay out views on its own. An exact 720 by 4000 pass gives the
            // tool grid enough height that findViewHolderForAdapterPosition finds every tile
            // instead of returning null for positions that are off screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 4000)
        }
        // Returns a lambda rather than a view, so the layout pass and holder lookup happen at
        // click time, after earlier launches have run.
        fun item(id: Int, position: Int): () -> View = {
            layout()
            page.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView
        }
        val table = listOf<Pair<() -> View, Class<*>>>(
            { page.findViewById<View>(R.id.cl_locator) } to NumbersLocatorActivity::class.java,
            { page.findViewById<View>(R.id.cl_location) } to SignInActivity::class.java,
            { page.findViewById<View>(R.id.bg_contact) } to CallActivity::class.java,
            { page.findViewById<View>(R.id.bg_call_log) } to CallActivity::class.java,
            { page.findViewById<View>(R.id.bg_navigation) } to FindRoutesActivity::class.java,
            { home.binding.ivSetting } to SettingsActivity::class.java,
            item(R.id.rv_tool, 0) to PhoneInfoActivity::class.java,
            item(R.id.rv_tool, 1) to AreaActivity::class.java,
            item(R.id.rv_tool, 2) to FlashAlertAct::class.java,
            item(R.id.rv_tool, 3) to BlockNumActivity::class.java,
            item(R.id.rv_tool, 4) to SpeedActivity::class.java,
            item(R.id.rv_tool, 5) to CompassActivity::class.java,
        )
        // nextStartedActivity removes the intent it returns, so each round sees only the launch
        // caused by its own click.
        for ((view, screen) in table) {
            view().performClick()
            val started: Intent = waitFor(screen.simpleName) { shadowOf(home).nextStartedActivity }
            assertEquals(screen.name, started.component!!.className)
        }
        assertTrue(shadowOf(home).nextStartedActivity == null)

        // The live-theme strip fills from the built-in themes; a tap opens the theme's preview.
        val themes = page.findViewById<RecyclerView>(R.id.rv_theme)
        // The adapter fills asynchronously, so the strip is awaited until it reports at least one
        // theme before a row is laid out and tapped.
        waitFor("live themes") { themes.adapter?.itemCount?.takeIf { it > 0 } }
        waitFor("theme row") { layout(); themes.findViewHolderForAdapterPosition(0)?.itemView }.performClick()
        // The preview is launched with startActivityForResult, which Robolectric records apart
        // from plain starts, so it is read from that queue.
        val preview = waitFor("preview") { shadowOf(home).nextStartedActivityForResult }
        assertEquals(PreviewELActivity::class.java.name, preview.intent.component!!.className)
    }
}
