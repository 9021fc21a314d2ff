/*
 * Tests two jobs of the application class. Its start-up copies the origin database to disk, and
 * stopping a screen sends a signed-in user's last location fix to a local test backend.
 */
package com.syvetor.mobile.number.locationfinder.callerid

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import appbase.AppContext
import com.syvetor.mobile.number.locationfinder.callerid.location.LocationTestSupport
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J1: the manifest's application class starts, and its background start-up loads the origin
 * database; going to the background uploads the last fix of a signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
class CustomAppTest {
    @Test
    fun startUpLoadsTheOriginDatabase() {
        val app = RuntimeEnvironment.getApplication() as CustomApp
        // The app must have set the global context while it was being created.
        assertSame(app, AppContext.context)
        val db = app.getDatabasePath(DataOriginDatabase.dbName)
        // Polls for up to ten seconds, idling the main looper and sleeping 50 ms each pass,
        // because the copy runs in the background.
        val deadline = System.currentTimeMillis() + 10_000
        while (!db.exists() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue("origin database copied at start", db.exists())
    }

    @Test
    fun goingToTheBackgroundUploadsTheLastFix() {
        val app = RuntimeEnvironment.getApplication() as CustomApp
        val backend = LocationTestSupport()
        try {
            val me = backend.signInApp("Alice")
            // Grants fine location so the app is allowed to read the simulated fix.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 48.8584
                longitude = 2.2945
                accuracy = 5f
                time = System.currentTimeMillis()
            }
            val lm = app.getSystemService(LocationManager::class.java)
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            shadowOf(lm).simulateLocation(fix)

            // The user leaves the app: its last screen stops.
            Robolectric.buildActivity(Activity::class.java).setup().pause().stop()
            // The server's point list is read under its lock because the upload arrives on another
            // thread.
            LocationTestSupport.waitUntil { synchronized(backend.server) { backend.server.points.any { it.userId == me } } }
            val point = synchronized(backend.server) { backend.server.points.first { it.userId == me } }
            // Compared within 1e-6 degrees, because a double may not survive the round trip
            // exactly.
            assertEquals(48.8584, point.latitude, 1e-6)
        } finally {
            // Stopped in finally so a failed assertion still shuts the backend down.
            backend.stop()
        }
    }
}
