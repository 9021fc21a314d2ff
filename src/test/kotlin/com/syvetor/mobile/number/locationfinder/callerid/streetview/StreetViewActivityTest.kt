/*
 * Checks the street-view screen. It loads a panorama URL for a given or located point into a web
 * view and follows a point chosen by dragging the map. It shows a full-screen button once the
 * panorama reports loading, and a failure text when the panorama has not loaded within 8 s. open()
 * passes a fixed point and a title through intent extras; without extras the screen uses the
 * device's location instead. Each URL carries viewpoint=latitude,longitude taken from the point.
 */
package com.syvetor.mobile.number.locationfinder.callerid.streetview

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.syvetor.mobile.number.locationfinder.callerid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StreetViewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): StreetViewActivity {
        val intent = Intent(app, StreetViewActivity::class.java)
            .putExtra("LOCATION", LatLng(48.8583701, 2.2944813))
            .putExtra("LOCATION_NAME", "Anna")
        val activity = Robolectric.buildActivity(StreetViewActivity::class.java, intent).setup().get()
        // Runs what setup posted, so the first panorama load is already recorded when open()
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The shadow keeps the last URL passed to loadUrl, which is how each panorama load is
     * observed.
     */
    private fun lastUrl(activity: StreetViewActivity) = shadowOf(activity.binding.webview).lastLoadedUrl

    private fun drag(view: View, fromX: Float, toX: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0))
        // A press, a move to the midpoint and a lift along one horizontal line within 100 ms make
        // a drag rather than a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun loadsThePanoramaOfTheGivenAndThenTheChosenPoint() {
        val activity = open()
        assertEquals("Anna", activity.binding.titleAsv.text.toString())
        assertEquals(
            "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=48.8583701,2.2944813",
            lastUrl(activity)
        )
        val map = activity.googleMap!!
        assertEquals(LatLng(48.8583701, 2.2944813), activity.selectedMarker!!.position)

        // The user drags the map to the right: the camera (and the chosen point) moves west.
        drag(activity.binding.mapContainerAsv.getChildAt(0), 100f, 300f, 150f)
        shadowOf(Looper.getMainLooper()).idle()
        val chosen = map.cameraPosition.target
        // Only the direction is asserted: dragging 200 px to the right lowers the longitude, and
        // the exact amount depends on the zoom.
        assertTrue(chosen.longitude < 2.2944813)
        // The reload takes the camera target as its viewpoint.
        assertEquals(
            "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=${chosen.latitude},${chosen.longitude}",
            lastUrl(activity)
        )
        assertEquals(chosen, activity.selectedMarker!!.position)
        // The start point keeps its own marker once the chosen point differs.
        assertEquals(LatLng(48.8583701, 2.2944813), activity.currentLocationMarker!!.position)
    }

    @Test
    fun fullScreenHidesTheMapAndBackRestoresIt() {
        val activity = open()
        val webview = activity.binding.webview
        // The panorama reports itself loaded: the full-screen button appears.
        shadowOf(webview).webViewClient.onLoadResource(webview, "https://www.google.com/maps/preview/x?authuser=0")
        assertEquals(View.VISIBLE, activity.binding.btnFullScreenSwitcherAsv.visibility)

        activity.binding.btnFullScreenSwitcherAsv.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.mapContainerAsv.visibility)

        // Back while in full screen brings the map back instead of finishing the activity.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.mapContainerAsv.visibility)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun ownStreetViewMovesToAFixThatArrivesAfterTheMap() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // With no extras, the screen uses the device's location and titles itself
        // my_current_location.
        val activity = Robolectric.buildActivity(StreetViewActivity::class.java, Intent(app, StreetViewActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.my_current_location), activity.binding.titleAsv.text.toString())
        assertEquals(View.VISIBLE, activity.binding.ivMyLocation.visibility)

        // The map is ready before the first fix; the fix then moves the camera and the panorama.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5007
            longitude = -0.1246
            time = System.currentTimeMillis()
        })
        // After the location update, the camera target, the panorama URL and the selected marker
        // must all equal the reported point exactly.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LatLng(51.5007, -0.1246), activity.googleMap!!.cameraPosition.target)
        assertEquals("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=51.5007,-0.1246", lastUrl(activity))
        assertEquals(LatLng(51.5007, -0.1246), activity.selectedMarker!!.position)
    }

    @Test
    fun aPanoramaNotLoadedIn8SecondsShowsTheFailureText() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network gets the internet capability before the screen opens, so the screen
        // sees a working connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val activity = open()
        val webview = activity.binding.webview
        // Starting the page load shows the loading animation and, as the next steps show, starts
        // the 8 s timer.
        shadowOf(webview).webViewClient.onPageStarted(webview, lastUrl(activity), null)
        assertEquals(View.VISIBLE, activity.binding.lavLoading.visibility)

        // idleFor moves the looper's clock forward 8 s without real waiting, which fires the
        // delayed timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(View.VISIBLE, activity.binding.tvFailAsv.visibility)
        // Both the failure text and the hint to try another point on the map must appear.
        assertEquals(app.getString(R.string.no_street_view_here), activity.binding.tvFailAsv.text.toString())
        assertEquals(
            app.getString(R.string.try_clicking_on_the_map_to_adjust_the_position),
            activity.binding.tvHintSelectOtherAsv.text.toString()
        )
    }
}
