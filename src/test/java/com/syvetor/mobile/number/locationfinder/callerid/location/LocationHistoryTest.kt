/*
 * Robolectric tests of location history that use LocationTestSupport for sign-in, registration,
 * server posts and the server's stored points, and stop it after each test. One test feeds a fix
 * to LocationHistoryService and checks the local row and its upload. Another uploads a friend's
 * points and reads the stays LocationHistoryActivity lists, a third seeds local rows for two of
 * four days and checks the day list, and the last opens LocationHistoryDetailActivity on one point
 * and checks its map. Database calls run on a short thread joined at once, keeping them off the
 * test's main thread.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.location.LocationTestSupport.Companion.waitUntil
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Location history: background recording and upload, the per-day list of stays, the point map. */
@RunWith(RobolectricTestRunner::class)
class LocationHistoryTest {
    private lateinit var support: LocationTestSupport
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        support = LocationTestSupport()
    }

    @After
    fun tearDown() = support.stop()

    /**
     * Builds one upload record; startTime is one minute before end, e.g. end 1,800,000 gives
     * 1,740,000.
     */
    private fun point(userId: Long, lat: Double, lng: Double, end: Long, address: String) = mapOf(
        "userId" to userId, "latitude" to lat, "longitude" to lng, "startTime" to end - 60_000,
        "endTime" to end, "batteryLevel" to 50f, "address" to address, "createTime" to "x"
    )

    @Test
    fun recordedFixesAreStoredByDayAndUploadedForFriends() {
        val me = support.signInApp("Alice")
        val bob = support.register("Bob", "tokB")
        // The friendship is created on the server with the second user's share code.
        support.post("friend/add", mapOf("userId" to me, "shareCode" to support.shareCode(bob)))
        // The tracker has cached the friend list.
        Thread {
            com.syvetor.mobile.number.locationfinder.callerid.location.db.LocationDatabase.getInstance(app).friendDao()
                .insertAll(listOf(com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean.DataDTO().apply {
                    friendUserId = bob.toInt(); friendFcmToken = "tokB"
                }))
        }.apply { start(); join() }
        // The user allowed approximate location only: that is enough to record.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        // GPS is marked enabled so a fix can be simulated on that provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val service = Robolectric.buildService(LocationHistoryService::class.java).create().get()
        // onBind is called directly after create(); waitUntil then polls until the tracker's fused
        // client exists.
        service.onBind(Intent(app, LocationHistoryService::class.java))
        waitUntil { service.locationTracker?.fusedHelper?.client != null }
        // Idling the service's handler thread runs the queued setup before the fix, and the idle
        // after it handles the fix.
        shadowOf(service.handlerThread!!.looper).idle()
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.7128; longitude = -74.006; time = System.currentTimeMillis()
        })
        shadowOf(service.handlerThread!!.looper).idle()

        // Polls until the server holds a point from the signed-in user.
        waitUntil { support.server.points.any { it.userId == me } }
        var row: com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB? = null
        // single() also checks that exactly one row was stored.
        Thread { row = ApplicationDatabase.getInstance().locationHistoryDao().getAll().single() }.apply { start(); join() }
        row!!
        assertEquals(40.7128, row!!.latitude, 1e-6)
        // tabNumber is the row's time formatted as yyyyMMdd and read as an integer.
        assertEquals(java.text.SimpleDateFormat("yyyyMMdd").format(row!!.time).toInt(), row!!.tabNumber)
        service.onDestroy()
    }

    @Test
    fun aFriendsHistoryShowsTodaysStaysWithNearbyPointsMerged() {
        val me = support.signInApp("Alice")
        val bob = support.register("Bob", "tokB")
        support.post("friend/add", mapOf("userId" to me, "shareCode" to support.shareCode(bob)))
        val now = System.currentTimeMillis()
        // Points are 30, 20 and 5 min old; the first two differ by 0.00002 degrees of latitude,
        // about 2 m, while the third is over 1 km away.
        support.post("location/upload", listOf(
            point(bob, 51.50070, -0.12460, now - 30 * 60_000, "Westminster"),
            point(bob, 51.50072, -0.12461, now - 20 * 60_000, "Westminster"),   // within 20 m: same stay
            point(bob, 51.51000, -0.13000, now - 5 * 60_000, "Soho")))

        val intent = Intent(app, LocationHistoryActivity::class.java)
            .putExtra("EXTRA_NAME", "Bob").putExtra("EXTRA_USER_ID", bob.toString()).putExtra("EXTRA_AVATAR_COLOR", "#FF7629")
        val activity = Robolectric.buildActivity(LocationHistoryActivity::class.java, intent).setup().get()

        // Rows of view type 0 are the stays; the others are filtered out before checking.
        waitUntil { activity.historyList.any { it.viewType == 0 } }
        val stays = activity.historyList.filter { it.viewType == 0 }
        // Newest stay first, so the merged one is second.
        assertEquals(listOf("Soho", "Westminster"), stays.map { it.address })
        // The merged stay keeps its first point's start: an end 30 min ago minus one minute gives
        // 31 min ago.
        assertEquals(now - 31 * 60_000, stays[1].startTime)
        assertEquals(app.getString(com.syvetor.mobile.number.locationfinder.callerid.R.string.location_today),
            activity.binding.tvDate.text.toString())
    }

    @Test
    fun myHistoryFillsTheDaysWithoutPointsInOrder() {
        val cal = java.util.Calendar.getInstance()
        // days[0] is today and each next entry is one day earlier, as yyyyMMdd integers; cal steps
        // back after each format.
        val days = (0..3).map { java.text.SimpleDateFormat("yyyyMMdd").format(cal.time).toInt().also { cal.add(java.util.Calendar.DAY_OF_YEAR, -1) } }
        Thread {
            // Rows exist only for today and three days back, so the two days between have no
            // points.
            for (day in listOf(days[0], days[3])) ApplicationDatabase.getInstance().locationHistoryDao().insert(
                com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB(
                    latitude = 51.5, longitude = -0.12, time = 0, batteryLevel = 50f, address = "x", tabNumber = day))
        }.apply { start(); join() }
        val intent = Intent(app, LocationHistoryActivity::class.java).putExtra("EXTRA_NAME", "Alice").putExtra("EXTRA_USER_ID", "null")
        val activity = Robolectric.buildActivity(LocationHistoryActivity::class.java, intent).setup().get()

        try {
            // Expects 4 dates, the two recorded days plus the two empty ones, in the order days
            // holds them.
            waitUntil { activity.viewModel.dateListLive.value?.size == 4 }
            assertEquals(days.map { it.toLong() }, activity.viewModel.dateListLive.value!!.map { it.tabNumber })
        } finally {
            // The database outlives this test; the other tests start from an empty history.
            Thread { ApplicationDatabase.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM location_history") }.apply { start(); join() }
        }
    }

    @Test
    fun aHistoryPointOpensOnAFullScreenMap() {
        val vm = com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationHistoryVM
        // The detail screen takes its point and labels from LocationHistoryVM's shared fields, so
        // these are set before it is built.
        vm.lastTabLabel = "Bob"
        vm.lastTabDate = "#FF7629"
        vm.latestLocationLive.value = LocationHistoryVO(1, -0.1246, 51.5007, 0, 60_000, 50f, "Westminster", "x", false, 0)
        val activity = Robolectric.buildActivity(LocationHistoryDetailActivity::class.java).setup().get()
        var map: com.google.android.gms.maps.GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(com.syvetor.mobile.number.locationfinder.callerid.R.id.frgMap)
            as com.google.android.gms.maps.SupportMapFragment).getMapAsync { map = it }
        // getMapAsync hands the map to the callback; the poll waits for the single marker.
        waitUntil { map?.markers?.size == 1 }
        assertEquals(51.5007, map!!.markers[0].position.latitude, 1e-6)
        assertEquals(15f, map!!.cameraPosition.zoom)
    }
}
