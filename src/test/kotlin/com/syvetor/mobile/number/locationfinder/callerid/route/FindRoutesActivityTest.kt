/*
 * Drives the route finder end to end against a local gazetteer server. Each place field opens the
 * place search; the test plays that search screen itself and feeds the chosen result back as an
 * activity result. It then checks the maps intent built from both places and the travel mode. Two
 * more tests cover the search history that picks leave behind: clearing it behind a confirmation
 * dialog, and filling a field from a history row. The picked places live in static fields on
 * FindRoutesActivity, so they are cleared after each test.
 */
package com.syvetor.mobile.number.locationfinder.callerid.route

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.main.waitFor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.robolectric.shadows.ShadowDialog
import servers.GazetteerServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class FindRoutesActivityTest {
    private val gazetteer = GazetteerServer(Paths.get(GazetteerServer.DEFAULT_DATA))

    @Before
    fun startGazetteer() {
        // start(0) binds a free port and returns it. The URL is published before any activity is
        // built.
        System.setProperty("gazetteer.url", "http://127.0.0.1:${gazetteer.start(0)}")
    }

    @After
    fun stopAndForgetPlaces() {
        gazetteer.stop()
        System.clearProperty("gazetteer.url")
        // The picked places are static, so without this reset one test's picks would carry into
        // the next test.
        FindRoutesActivity.originPlace = null
        FindRoutesActivity.destinationPlace = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps a place field, searches the place in the search screen it opens and taps the first result. */
    private fun pick(route: FindRoutesActivity, field: View, query: String) {
        field.performClick()
        // Robolectric records the launch but does not run it, so the test builds the search screen
        // from the recorded intent itself.
        val request = shadowOf(route).nextStartedActivityForResult
        assertEquals(SearchPlacesActivity::class.java.name, request.intent.component!!.className)
        // Cleared so that later checks on the route screen see only launches made after this pick.
        shadowOf(route).clearNextStartedActivities()
        val search = Robolectric.buildActivity(SearchPlacesActivity::class.java, request.intent).setup().get()
        search.binding.etSearch.setText(query)
        search.binding.ivSearch.performClick()
        val results = search.binding.rvSearch
        // waitFor keeps polling while the lambda returns null, and takeIf gives null until the
        // adapter has rows.
        waitFor("search results") { (results.adapter?.itemCount ?: 0).takeIf { it > 0 } }
        assertEquals(View.VISIBLE, results.visibility)
        // A fixed 720 by 1000 px layout gives row 0 a holder that can be clicked.
        results.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        results.layout(0, 0, 720, 1000)
        results.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The search hands the place back to the route screen that opened it; it opens no second one.
        assertTrue(search.isFinishing)
        assertNull(shadowOf(search).nextStartedActivity)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // Delivers the search's result to the route screen as onActivityResult would get it, keyed
        // by the original request intent.
        shadowOf(route).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
    }

    @Test
    fun twoSearchedPlacesAndAModeOpenTheRouteInTheMapsApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val activity = Robolectric.buildActivity(FindRoutesActivity::class.java).setup().get()
        idle()

        pick(activity, activity.binding.tvStart, "Eiffel")
        pick(activity, activity.binding.tvEnd, "Louvre")
        assertEquals("Eiffel Tower, Paris, Paris, Île-de-France, France", activity.binding.tvStart.text.toString())
        assertEquals("Louvre Museum, Paris, Paris, Île-de-France, France", activity.binding.tvEnd.text.toString())
        // The find-route button turns selected once both places are set.
        assertTrue(activity.binding.tvFindRoute.isSelected)

        activity.binding.ivCycle.performClick()
        // ivCycle picks cycling before the route is asked for.
        activity.binding.tvFindRoute.performClick()

        val route = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, route.intent.action)
        assertEquals("com.google.android.apps.maps", route.intent.`package`)
        // The coordinates are the gazetteer's own for each place, at full precision, and the
        // cycling choice becomes travelmode=bicycling.
        assertEquals(
            Uri.parse("https://www.google.com/maps/dir/?api=1&origin=48.8583701,2.2944813&destination=48.8611473,2.3380277&travelmode=bicycling"),
            route.intent.data
        )
    }

    /** The place search's Clear asks first; confirming empties the search history. */
    @Test
    fun clearEmptiesTheSearchHistory() {
        val route = Robolectric.buildActivity(FindRoutesActivity::class.java).setup().get()
        pick(route, route.binding.tvStart, "Eiffel")
        // Runs the DAO count on the io scheduler and blocks for the result, so the query stays off
        // the main thread.
        fun stored() = Single.fromCallable { ApplicationDatabase.getInstance().searchPlaceDao().getAll().size }.subscribeOn(Schedulers.io()).blockingGet()
        // true.takeIf stays null until at least one place is stored, so waitFor keeps polling
        // until then.
        waitFor("the picked place in the history") { true.takeIf { stored() > 0 } }

        // Opened without a request intent, as a plain search screen, so it shows the stored
        // history.
        val search = Robolectric.buildActivity(SearchPlacesActivity::class.java).setup().get()
        waitFor("the history's Clear") { true.takeIf { search.binding.tvClear.visibility == View.VISIBLE } }
        search.binding.tvClear.performClick()
        // The Clear tap only opens a dialog, and tv_ensure confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ensure).performClick()
        // Both the hidden Clear and the empty in-memory list must hold. The stored count is then
        // checked separately.
        waitFor("the empty history") { true.takeIf { search.binding.tvClear.visibility == View.GONE && search.historyPlaces.isEmpty() } }
        assertEquals(0, stored())
    }

    @Test
    fun aTappedHistoryRowFillsTheField() {
        val activity = Robolectric.buildActivity(FindRoutesActivity::class.java).setup().get()
        idle()
        pick(activity, activity.binding.tvStart, "Eiffel")

        activity.binding.tvEnd.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchPlacesActivity::class.java, request.intent).setup().get()
        val history = search.binding.rvHistory
        waitFor("search history") { (history.adapter?.itemCount ?: 0).takeIf { it > 0 } }
        history.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        history.layout(0, 0, 720, 1000)
        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a history row may finish the search later, so the test waits for isFinishing
        // before reading the result.
        waitFor("the picked place handed back") { search.isFinishing.takeIf { it } }
        shadowOf(activity).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)

        // The end field now shows the place that was picked earlier for the start, read back from
        // the history.
        assertEquals("Eiffel Tower, Paris, Paris, Île-de-France, France", activity.binding.tvEnd.text.toString())
    }
}
