/*
 * Opens the contact location screen for a contact the fake device holds, then checks the name, the
 * number, a region for that number and a map marker. The region and the marker are filled after
 * setup, so each is awaited before it is checked.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.Manifest
import android.content.Intent
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice.Companion.waitFor
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Contact location: the contact's number, its region and a marker on the map.
 * Native graphics, so a contact without a photo (a null stream) decodes to null as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NumberLocationActivityTest {
    @Test
    fun showsTheContactsRegionOnTheMap() {
        val device = PhoneDevice()
        device.contact(3, "Dan Wu", "+16505550103")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val contact = ContactsEntity("Dan Wu", "+16505550103", 3L, 0L, "D", false)
        // The activity reads the contact from the "contact entity" extra, and id 3 matches the
        // device contact added above.
        val intent = Intent(RuntimeEnvironment.getApplication(), NumberLocationActivity::class.java).putExtra("contact entity", contact)
        val activity = Robolectric.buildActivity(NumberLocationActivity::class.java, intent).setup().get()

        waitFor { activity.binding.tvLocation.text.isNotEmpty() && activity.binding.tvTitle.text.isNotEmpty() }
        assertEquals("Dan Wu", activity.binding.tvTitle.text.toString())
        assertEquals("+16505550103", activity.binding.tvNumber.text.toString())
        // Either form of the region name passes, and the shown text is the failure message, so a
        // failure reports what the screen actually displayed.
        assertTrue(activity.binding.tvLocation.text.toString(), activity.binding.tvLocation.text.contains("CA") ||
            activity.binding.tvLocation.text.contains("California"))
        // The marker check comes last, and the test passes once the map holds at least one marker.
        waitFor { activity.googleMap.markers.isNotEmpty() }
    }
}
