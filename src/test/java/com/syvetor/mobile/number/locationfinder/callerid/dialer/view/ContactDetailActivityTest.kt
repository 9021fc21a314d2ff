/*
 * Drives the contact detail screen under Robolectric against a fake phone whose contact and call
 * log setUp fills, then checks what the screen lists and where each button leads. Every test opens
 * the screen through open, which builds and fully sets up the activity with the extras the test
 * adds. Because views load asynchronously, each test waits for them before acting. Button clicks
 * are checked either through the intents the activity started, which started drains, or through
 * the database row the click writes.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.Manifest
import android.content.Intent
import android.provider.CallLog
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice.Companion.waitFor
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.CallLogFromNumberAdapter
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Contact detail: the calls with the number, and each action reaching its intent or database row.
 * Native graphics, so a contact without a photo (a null stream) decodes to null as on a device.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactDetailActivityTest {
    /**
     * One timestamp per test instance keeps the call times in a fixed order: the contact's call is
     * newest, then the missed call, then the outgoing call.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        val device = PhoneDevice()
        device.contact(7, "Carol Reed", "6505550107")
        // This is the contact's own number, and the unknown-number test expects it to be left out
        // of that number's list.
        device.call("6505550107", CallLog.Calls.INCOMING_TYPE, now - 1000)
        // Same digits as the outgoing call below but written with spaces; the unknown-number test
        // expects both rows, so a formatting difference must not split the history.
        device.call("650 555 0199", CallLog.Calls.MISSED_TYPE, now - 2000)
        device.call("6505550199", CallLog.Calls.OUTGOING_TYPE, now - 3000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE
        )
        // One registration for each intent the buttons start: a tel call, an smsto message, an
        // insert into raw contacts and a content edit.
        PhoneDevice.handles(Intent.ACTION_CALL, scheme = "tel")
        PhoneDevice.handles(Intent.ACTION_VIEW, scheme = "smsto")
        PhoneDevice.handles(Intent.ACTION_INSERT, type = "vnd.android.cursor.dir/raw_contact")
        PhoneDevice.handles(Intent.ACTION_EDIT, scheme = "content")
    }

    private fun open(extra: Intent.() -> Unit): ContactDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactDetailActivity::class.java).apply(extra)
        return Robolectric.buildActivity(ContactDetailActivity::class.java, intent).setup().get()
    }

    /**
     * Pops started activities until the shadow returns null, so each call empties the queue and
     * last() is the intent from the latest click alone.
     */
    private fun started(activity: ContactDetailActivity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun unknownNumberListsItsCallsAndEachActionReachesItsIntent() {
        val activity = open { putExtra("phone number", "6505550199") }
        val calls = { activity.binding.rvCallLog.adapter as CallLogFromNumberAdapter? }
        // The list fills after setup, so the test waits for both calls with the number; newest
        // first, the missed call (now - 2000) comes before the outgoing one (now - 3000).
        waitFor { calls()?.displayedItems?.size == 2 }
        assertEquals(listOf(CallLog.Calls.MISSED_TYPE, CallLog.Calls.OUTGOING_TYPE), calls()!!.displayedItems.map { it.type })
        assertEquals("6505550199", activity.binding.tvNumber.text.toString())

        activity.binding.bgCall.performClick()
        assertEquals("tel:6505550199", started(activity).last().dataString)
        activity.binding.bgSms.performClick()
        assertEquals("smsto:6505550199", started(activity).last().dataString)

        // "Add" inserts a new contact rather than editing contact 0.
        activity.binding.bgEdit.performClick()
        val add = started(activity).last()
        assertEquals(Intent.ACTION_INSERT, add.action)
        assertEquals("6505550199", add.getStringExtra("phone"))
    }

    @Test
    fun blockPutsTheNumberIntoTheBlockList() {
        val activity = open { putExtra("phone number", "6505550199") }
        waitFor { activity.binding.tvNumber.text.isNotEmpty() }
        activity.binding.bgBlock.performClick()
        // The block click only opens a confirm dialog, and the number is written once its confirm
        // view is clicked.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_ensure).performClick()
        // use closes the cursor after counting, and a count of exactly one means the block was
        // stored once.
        waitFor { DataOriginDatabase.getInstance().queryBlockNumber("6505550199").use { it.count } == 1 }
    }

    @Test
    fun starOnAKnownContactSavesIt() {
        // Contact id 7 matches the contact the fake device holds, and the starred table is checked
        // for that same id.
        val contact = ContactsEntity("Carol Reed", "6505550107", 7L, 0L, "C", false)
        val activity = open { putExtra("contact entity", contact) }
        waitFor { activity.binding.tvName.text.toString() == "Carol Reed" }
        activity.binding.ivSave.performClick()
        // The star turns selected once the save has finished, so the database is read only after
        // this.
        waitFor { activity.binding.ivSave.isSelected }
        // Room refuses the main thread.
        assertTrue(runBlocking(Dispatchers.IO) { ApplicationDatabase.getInstance().staredContactDao().hasContact(7L) })
    }
}
