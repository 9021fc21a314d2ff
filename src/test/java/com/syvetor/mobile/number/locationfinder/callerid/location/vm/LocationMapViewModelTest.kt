/*
 * Drives LocationMapViewModel against the in-process backend. The app's user signs in, a second
 * user is registered and added as a friend by share code, and one location upload is made for that
 * friend. loadFriends(null) must then publish the friend with the uploaded battery, address and
 * latitude. After the backend is stopped, a new view model must still publish the friend; that
 * data can only come from what the first load stored on the device.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.vm

import com.syvetor.mobile.number.locationfinder.callerid.location.LocationTestSupport
import com.syvetor.mobile.number.locationfinder.callerid.location.LocationTestSupport.Companion.waitUntil
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracker's friend list: fetched from the backend with each friend's latest point, cached for offline use. */
@RunWith(RobolectricTestRunner::class)
class LocationMapViewModelTest {
    private lateinit var support: LocationTestSupport

    @Before
    fun setUp() {
        // A new backend for every test, so friends and uploads from one test never reach the next.
        support = LocationTestSupport()
    }

    @After
    fun tearDown() = support.stop()

    @Test
    fun friendsComeWithTheirLatestPointAndStayAvailableOffline() {
        val me = support.signInApp("Alice")
        val bob = support.register("Bob", "tokB")
        support.post("friend/add", mapOf("userId" to me, "shareCode" to support.shareCode(bob)))
        val now = System.currentTimeMillis()
        // startTime is one minute before endTime. The address contains '%' and '+' to check that
        // it comes back through JSON unchanged.
        support.post("location/upload", listOf(mapOf(
            "userId" to bob, "latitude" to 51.5007, "longitude" to -0.1246, "startTime" to now - 60_000,
            "endTime" to now, "batteryLevel" to 77f, "address" to "10 Downing St, 50% + more", "createTime" to "x")))

        val vm = LocationMapViewModel()
        vm.loadFriends(null)
        waitUntil { vm.friendsLiveData.value != null }
        // single() also fails unless exactly one friend was returned.
        val bobRow: FriendBean.DataDTO = vm.friendsLiveData.value!!.single()
        assertEquals("Bob", bobRow.friendUserName)
        // The float battery value 77 comes back as friendElectricity 77.0. The 0.01 tolerance
        // covers the float-to-double conversion.
        assertEquals(77.0, bobRow.friendElectricity!!, 0.01)
        assertEquals("10 Downing St, 50% + more", bobRow.friendAddress)
        assertEquals(51.5007, bobRow.latitude, 1e-6)

        // Without the backend the cached list is shown.
        support.stop()
        // A second instance, so nothing held in memory by the first view model can supply the
        // result.
        val offline = LocationMapViewModel()
        offline.loadFriends(null)
        waitUntil { offline.friendsLiveData.value != null }
        // The offline check uses the friend's push token, which the view model can only have from
        // the earlier online load.
        assertEquals("tokB", offline.friendsLiveData.value!!.single().friendFcmToken)
    }
}
