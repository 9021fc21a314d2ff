package com.syvetor.mobile.number.locationfinder.callerid.route

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FindRoutesActivityTest {
    @After
    fun forgetPlaces() {
        FindRoutesActivity.originPlace = null
        FindRoutesActivity.destinationPlace = null
    }

    private fun pick(activity: FindRoutesActivity, place: SearchPlaceEntity) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SearchPlacesActivity::class.java.name, request.intent.component!!.className)
        val data = Intent().putExtras(Bundle().apply { putParcelable("key place", place) })
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
    }

    @Test
    fun twoPlacesAndAModeOpenTheRouteInTheMapsApp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val activity = Robolectric.buildActivity(FindRoutesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.binding.tvStart.performClick()
        pick(activity, SearchPlaceEntity("Eiffel Tower*+%/Paris, France", 48.8583701, 2.2944813))
        activity.binding.tvEnd.performClick()
        pick(activity, SearchPlaceEntity("Louvre Museum*+%/Paris, France", 48.8611473, 2.3380277))
        assertEquals("Eiffel Tower", activity.binding.tvStart.text.toString())
        assertEquals("Louvre Museum", activity.binding.tvEnd.text.toString())

        activity.binding.ivCycle.performClick()
        activity.binding.tvFindRoute.performClick()

        val route = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, route.intent.action)
        assertEquals("com.google.android.apps.maps", route.intent.`package`)
        assertEquals(
            Uri.parse("https://www.google.com/maps/dir/?api=1&origin=48.8583701,2.2944813&destination=48.8611473,2.3380277&travelmode=bicycling"),
            route.intent.data
        )
    }
}
