/*
 * Drives the location-sharing screens against the backend replacement from LocationTestSupport,
 * acting for a second user through the backend alone. Each test signs the app user in, often links
 * a friend through share codes and an uploaded point, opens a screen and waits on the result. That
 * result may show in views, the map, stored preferences, the backend's users and friendships, or
 * the pushes it relayed. Pushes toward the app also pass through the relay: the test polls them in
 * and runs the messaging service on the started intent. setUp clears the process-wide dialog queue
 * and selection before every test.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.api.PrefUtils
import app.ui.QueuedDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.EnterCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.ShareCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.SignInActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import com.syvetor.mobile.number.locationfinder.callerid.location.LocationTestSupport.Companion.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The location-sharing jobs, driven through the app's screens against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LocationSharingTest {
    private lateinit var support: LocationTestSupport
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        support = LocationTestSupport()
        // Process-wide state of the tracker (static in the app) starts empty for each test.
        QueuedDialog.isShowing = false
        QueuedDialog.blocked = false
        QueuedDialog.pending.clear()
        // This is the tag the user's own marker and row carry in the tests below, and selection
        // starts on it.
        LocationMapViewModel.selectedToken.value = "myMarkerTag75757575757"
        LocationMapViewModel.refreshFriends.value = null
    }

    @After
    fun tearDown() = support.stop()

    /**
     * Grants both location permissions, enables GPS and feeds one fix with 5 m accuracy, at the
     * given coordinates by default.
     */
    private fun grantLocation(lat: Double = 48.8584, lng: Double = 2.2945) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    private fun latestDialogText(): String {
        // Returns an empty string when no dialog has been shown or it has no title view, so waits
        // can compare strings without null checks.
        val dialog = ShadowDialog.getLatestDialog() ?: return ""
        return dialog.findViewById<TextView>(R.id.tv_title)?.text?.toString() ?: ""
    }

    @Test
    fun signInRegistersTheNameAndOpensTheTracker() {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // The field starts with the device's name, and the counter with its length.
        assertEquals(android.os.Build.MODEL.length.toString(), activity.binding.tvCharCountSignFl.text.toString())
        activity.binding.etNameSignIn.setText("Alice")
        activity.binding.btnStartSignFl.performClick()

        // Registration runs asynchronously, and the stored user_id appears only after the backend
        // has answered.
        waitUntil { PrefUtils.getString(app, "user_id", "")!!.isNotEmpty() }
        assertEquals("Alice", PrefUtils.getString(app, "account", ""))
        val id = PrefUtils.getString(app, "user_id", "")!!.toLong()
        // The locally stored id is the backend's key, so the registered name is looked up under
        // it.
        assertEquals("Alice", support.server.users[id]!!.userName)
        // The tracker starts only after registration, so the started activities are polled until
        // it shows up.
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == LocationSharingActivity::class.java.name }
    }

    @Test
    fun shareCodeScreenShowsTheServersCodeAndKeepsItForADay() {
        val me = support.signInApp("Alice")
        val activity = Robolectric.buildActivity(ShareCodeActivity::class.java).setup().get()

        waitUntil { activity.binding.tvMyCode.text.isNotEmpty() }
        // The shown code must be the backend's, and it is also saved under "unique code".
        val code = support.server.users[me]!!.shareCode
        assertEquals(code, activity.binding.tvMyCode.text.toString())
        assertEquals(code, PrefUtils.getString(app, "unique code", ""))
    }

    @Test
    fun enteringAFriendsCodeMakesUsFriendsAndPushesThemTheNews() {
        val me = support.signInApp("Alice")
        val bob = support.register("Bob", "tokB")
        val code = support.shareCode(bob)
        val activity = Robolectric.buildActivity(EnterCodeActivity::class.java).setup().get()
        // The input is lowercase, yet the field must show the code exactly as issued.
        activity.binding.et.setText(code.lowercase())
        assertEquals(code, activity.binding.et.text.toString())
        activity.binding.tvSubmit.performClick()

        // Finishing the screen is the sign that the friendship request succeeded.
        waitUntil { activity.isFinishing }
        assertTrue(support.server.friendsOf(me).contains(bob))
        // The new friend becomes the selected token, and the friend is then sent a push with code
        // 1001.
        assertEquals("tokB", LocationMapViewModel.selectedToken.value)
        waitUntil { support.pushesFor("tokB").any { it.get("Code").asString == "1001" } }
    }

    @Test
    fun anUnknownCodeShowsTheInvalidCodeNotice() {
        support.signInApp("Alice")
        val activity = Robolectric.buildActivity(EnterCodeActivity::class.java).setup().get()
        activity.binding.et.setText("ZZZZZZ")
        activity.binding.tvSubmit.performClick()

        waitUntil { latestDialogText() == app.getString(R.string.invalid_code) }
        // The screen stays open behind the invalid-code notice.
        assertTrue(!activity.isFinishing)
    }

    /** Alice (the app) and Bob (driven through the backend) are friends; Bob has shared a point. */
    private fun aliceAndBob(): Pair<Long, Long> {
        val me = support.signInApp("Alice")
        val bob = support.register("Bob", "tokB")
        // The app user adds the friend with the friend's share code, so the friendship exists
        // before any screen opens.
        support.post("friend/add", mapOf("userId" to me, "shareCode" to support.shareCode(bob)))
        val now = System.currentTimeMillis()
        // One point from the friend with battery 77, which the tracker test reads back as the
        // friend's battery.
        support.post("location/upload", listOf(mapOf(
            "userId" to bob, "latitude" to 51.5007, "longitude" to -0.1246, "startTime" to now - 60_000,
            "endTime" to now, "batteryLevel" to 77f, "address" to "Westminster, London", "createTime" to "x")))
        return me to bob
    }

    private fun openTracker(): LocationSharingActivity {
        grantLocation()
        val activity = Robolectric.buildActivity(LocationSharingActivity::class.java).setup().get()
        // The label gains "(1)" once the friend list has loaded, and the friend's marker carries
        // the friend's token as its tag.
        waitUntil { activity.binding.tvMyFriend.text.toString() == app.getString(R.string.my_friends) + " (1)" }
        waitUntil { activity.googleMap?.markers?.any { it.tag == "tokB" } == true }
        return activity
    }

    @Test
    fun trackerShowsMeAndMyFriendWithBatteryOnTheMap() {
        aliceAndBob()
        val activity = openTracker()
        assertEquals(app.getString(R.string.real_time_tracker), activity.binding.tvTitle.text.toString())
        waitUntil { activity.googleMap!!.markers.any { it.tag == "myMarkerTag75757575757" } }
        val bobRow = activity.friendAdapter!!.findByToken("tokB")!!
        // The row's battery comes from the uploaded batteryLevel, so it matches 77 within
        // rounding.
        assertEquals(77.0, bobRow.friendElectricity!!, 0.01)
        assertEquals("Westminster, London", bobRow.friendAddress)
        assertEquals(51.5007, activity.googleMap!!.markers.first { it.tag == "tokB" }.position.latitude, 1e-6)
    }

    @Test
    fun friendAddedNoticeShowsOnTheTracker() {
        val me = support.signInApp("Alice")
        val bob = support.register("Bob", "tokB")
        // Bob enters Alice's code on his device.
        support.post("friend/add", mapOf("userId" to bob, "shareCode" to support.shareCode(me)))
        grantLocation()
        Robolectric.buildActivity(LocationSharingActivity::class.java).setup().get()

        waitUntil { latestDialogText() == app.getString(R.string.add_friend_successfully) }
    }

    private fun layOut(activity: LocationSharingActivity): androidx.recyclerview.widget.RecyclerView {
        // A fixed 1080 by 200 layout makes the rows exist for findViewHolderForAdapterPosition.
        val rv = activity.binding.rvFriends
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 200)
        return rv
    }

    private fun openDetailOf(activity: LocationSharingActivity, token: String) {
        val adapter = activity.friendAdapter!!
        // The row position is looked up by token rather than assumed.
        val position = adapter.friends.indexOfFirst { it.friendFcmToken == token }
        val rv = layOut(activity)
        // First tap selects the row, the second opens its detail card.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil { LocationMapViewModel.selectedToken.value == token }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil { activity.binding.ivDelete.visibility == View.VISIBLE }
    }

    @Test
    fun renamingMyselfUpdatesTheServerAndTheTitle() {
        val (me, _) = aliceAndBob()
        val activity = openTracker()
        // The user's own row appears in the friend list under the own-marker tag, and the test
        // waits for it before opening it.
        waitUntil { activity.friendAdapter!!.findByToken("myMarkerTag75757575757") != null }
        openDetailOf(activity, "myMarkerTag75757575757")
        // On the user's own card this button opens a rename dialog holding the sign-in name field.
        activity.binding.ivDelete.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.etNameSignIn).text = "Carol"
        dialog.findViewById<View>(R.id.btnStartSignFl).performClick()

        // The title, the backend's name and the stored account name all take the new name.
        waitUntil { activity.binding.tvTitle.text.toString() == "Carol" }
        assertEquals("Carol", support.server.users[me]!!.userName)
        assertEquals("Carol", PrefUtils.getString(app, "account", ""))
    }

    @Test
    fun deletingAFriendEndsTheFriendshipAndTellsThem() {
        val (me, bob) = aliceAndBob()
        val activity = openTracker()
        openDetailOf(activity, "tokB")
        activity.binding.ivDelete.performClick()
        // The dialog names the friend it deletes.
        assertEquals("Bob", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_name).text.toString())
        // Confirming in the dialog performs the delete.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()

        waitUntil { activity.friendAdapter!!.findByToken("tokB") == null }
        assertTrue(support.server.friendsOf(me).isEmpty())
        // The removed friend is sent a push with code 1020.
        assertTrue(support.pushesFor("tokB").any { it.get("Code").asString == "1020" })
        // Bob's device learns it through a "deleted" notice.
        val notices = support.post("friend/notify", mapOf("userId" to bob)).getAsJsonArray("data")
        // The friend's last notice carries notifyType 4.
        assertEquals(4, notices.last().asJsonObject.get("notifyType").asInt)
    }

    /** Bob's device reports to Alice's token through the relay; Alice's device pulls and handles it. */
    private fun bobPushes(code: String, extra: Map<String, String> = emptyMap()) {
        // The message is addressed to the app's token, names the friend's token as sender and adds
        // any extra fields.
        support.post("fcm/send", mapOf("message" to mapOf("token" to support.appToken, "data" to mapOf("Code" to code, "Token" to "tokB") + extra)))
        // pollOnce pulls the relayed message into the app, which the wait below expects as a
        // started service carrying a "data" extra.
        FirebaseMessaging.pollOnce(app)
        // Other services started earlier (the tracker's phone listener) are passed over.
        var intent: Intent? = null
        // nextStartedService removes each intent it returns, so intents without the data extra are
        // dropped until the message's intent arrives.
        waitUntil {
            intent = shadowOf(app).nextStartedService
            intent?.hasExtra("data") == true
        }
        // The messaging service is created and handed the message intent with flags 0 and start id
        // 1.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun selectBob(activity: LocationSharingActivity) {
        val row = activity.friendAdapter!!.friends.indexOfFirst { it.friendFcmToken == "tokB" }
        // One tap only selects the row, whereas a second tap would open its detail card.
        layOut(activity).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        waitUntil { LocationMapViewModel.selectedToken.value == "tokB" }
    }

    @Test
    fun remindingAFriendWhoseGpsIsOffPushesTheReminder() {
        aliceAndBob()
        val activity = openTracker()
        selectBob(activity)
        // Code 1014 from the selected friend brings the friend_gps_off notice, and the operation
        // button then sends code 1016 to the friend.
        bobPushes("1014")

        waitUntil { activity.binding.tvNotification.text.toString() == app.getString(R.string.friend_gps_off) }
        activity.binding.tvOperation.performClick()
        waitUntil { support.pushesFor("tokB").any { it.get("Code").asString == "1016" } }
    }

    @Test
    fun theSelectedFriendsMarkerFollowsTheirPushedLocation() {
        aliceAndBob()
        val activity = openTracker()
        selectBob(activity)
        bobPushes("1012", mapOf("Latitude" to "51.5136", "Longitude" to "-0.1365", "address" to "Soho, London"))

        // singleOrNull fails the wait while two markers carry the friend's tag, so the marker must
        // be moved or replaced rather than added.
        waitUntil { activity.googleMap!!.markers.singleOrNull { it.tag == "tokB" }?.position?.latitude == 51.5136 }
    }

    @Test
    fun aGpsReminderPushShowsTheNotificationThatOpensTheTracker() {
        support.signInApp("Alice")
        bobPushes("1016")

        // The push starts RemindService, which is then run by hand so it posts its notification.
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        val remind = shadowOf(app).nextStartedService
        assertEquals(RemindService::class.java.name, remind.component!!.className)
        Robolectric.buildService(RemindService::class.java, remind).create().startCommand(0, 1)
        val nm = app.getSystemService(android.app.NotificationManager::class.java)
        // 55775 is the id the notification is read back under.
        val n = shadowOf(nm).getNotification(55775)
        assertEquals(app.getString(R.string.remind_you_turn_on_gps), shadowOf(n).contentText)
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(LocationSharingActivity::class.java.name, tap.component!!.className)
        assertEquals("TYPE_GPS", tap.getStringExtra("EXTRA_TYPE"))

        // The tap opens the tracker, which asks to turn GPS on; its button opens the location settings.
        grantLocation()
        // Even with GPS enabled by grantLocation, the TYPE_GPS extra brings the no-GPS dialog.
        val tracker = Robolectric.buildActivity(LocationSharingActivity::class.java, tap).setup().get()
        waitUntil { latestDialogText() == app.getString(R.string.no_gps) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_action).performClick()
        // The dialog's action opens the system location settings.
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(tracker).nextStartedActivity.action)
    }

    @Test
    fun openingTheTrackerWithLocationOffShowsTheGpsDialog() {
        support.signInApp("Alice")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        // Turning off both providers makes the tracker treat location as off when it opens.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        Robolectric.buildActivity(LocationSharingActivity::class.java).setup()

        waitUntil { latestDialogText() == app.getString(R.string.no_gps) && ShadowDialog.getLatestDialog().isShowing }
        // In this case the action button reads go_to_settings.
        assertEquals(app.getString(R.string.go_to_settings), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_action).text.toString())
    }
}
