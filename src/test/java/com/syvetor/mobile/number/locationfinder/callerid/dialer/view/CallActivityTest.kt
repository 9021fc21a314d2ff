/*
 * Robolectric tests of CallActivity, fed by a PhoneDevice fixture that holds the contacts and
 * call-log rows. setUp seeds two contacts, one of them starred, and four calls. It also grants the
 * contacts, call-log and call-phone permissions and registers a handler for ACTION_CALL on tel:
 * URIs. Each test launches the activity and polls with waitFor until a fragment's adapter holds
 * the expected rows, since loading is asynchronous, then clicks views and reads the started
 * intents through started(). Before clicking a row, a test measures and lays out its RecyclerView,
 * since holders for findViewHolderForAdapterPosition exist only after layout.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.Manifest
import android.content.Intent
import android.provider.CallLog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.calllog.CallerLogAdapter
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactSaAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice.Companion.waitFor
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.FavoriteAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.FrequentlyContactAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.SearchCallAdapter
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** The dialer hub: its tabs show the device's contacts and call log, the dialpad searches and calls. */
@RunWith(RobolectricTestRunner::class)
class CallActivityTest {
    private lateinit var device: PhoneDevice
    /**
     * Taken once per instance so every call time below, and the extra call in the paging test, is
     * relative to the same moment.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        device = PhoneDevice()
        device.contact(1, "Bob Stone", "6505550102", starred = true)
        device.contact(2, "Alice Moss", "6505550101")
        // Calls are 1 to 4 s old: the newest is from contact 2's number and the three older ones
        // are with contact 1's number, which makes contact 1 the most called.
        device.call("6505550101", CallLog.Calls.INCOMING_TYPE, now - 1000)
        device.call("6505550102", CallLog.Calls.OUTGOING_TYPE, now - 2000)
        device.call("6505550102", CallLog.Calls.MISSED_TYPE, now - 3000)
        device.call("6505550102", CallLog.Calls.INCOMING_TYPE, now - 4000)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE
        )
        // Gives call intents a handler for the tel scheme, so the call buttons' intents can
        // resolve.
        PhoneDevice.handles(Intent.ACTION_CALL, scheme = "tel")
    }

    private fun launch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), CallActivity::class.java)) =
        Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()

    /**
     * Finds the first attached fragment of type T; first() throws NoSuchElementException if none
     * is attached.
     */
    private inline fun <reified T> CallActivity.fragment(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Drains every intent started since the last drain, ending at the first null, so callers use
     * last() for the newest and the next call sees only new ones.
     */
    private fun started(activity: CallActivity): List<Intent> =
        generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun contactsTabShowsTheProviderContactsInLetterSections() {
        val activity = launch()
        // A lambda re-reads the adapter on each poll, since the list may have none yet; a missing
        // adapter counts as 0 rows.
        val adapter = { activity.fragment<ContactFragment>().binding.rvContact.adapter as ContactSaAdapter? }
        waitFor { (adapter()?.itemCount ?: 0) == 4 }
        // Rows of type 1 are section headers showing a letter; other rows show the contact's name,
        // giving each letter followed by its names.
        val rows = adapter()!!.items.map { if (it.type == 1) it.letter else it.entity.name }
        assertEquals(listOf("A", "Alice Moss", "B", "Bob Stone"), rows)
    }

    @Test
    fun dialpadTypingFindsTheContactAndTheCallButtonCallsTheNumber() {
        val activity = launch()
        // Waits for both contacts so the search below can attach a name to the typed number.
        waitFor { activity.fragment<ContactFragment>().contactViewModel.allContacts.size == 2 }
        val keys = activity.binding.rvDialpad
        fun press(digit: Char) {
            // Keys 1 to 9 sit at positions 0 to 8 and key 0 at 10, e.g. 6 maps to 5 and 0 to 10.
            val position = if (digit == '0') 10 else digit - '1'
            // Laid out before every press so a holder is bound for the key's position.
            keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
            keys.layout(0, 0, 1080, 1200)
            keys.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        "6505550101".forEach { press(it) }
        assertEquals("6505550101", activity.binding.tvSearchContent.text.toString())

        val results = { (activity.binding.rvSearch.adapter as SearchCallAdapter).calls }
        waitFor { results().isNotEmpty() }
        assertEquals("6505550101", results()[0].phoneNumber)
        assertEquals("Alice Moss", results()[0].name)

        activity.binding.ivDialpadCall.performClick()
        val call = started(activity).last()
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:6505550101", call.dataString)
    }

    @Test
    fun searchRowOpensTheLocationAndItsCallIconCalls() {
        val activity = launch()
        waitFor { activity.fragment<ContactFragment>().contactViewModel.allContacts.size == 2 }
        val adapter = activity.binding.rvSearch.adapter as SearchCallAdapter
        // Setting the text without the dialpad also searches; 55501 occurs in both numbers, so
        // both contacts match.
        activity.binding.tvSearchContent.text = "55501"
        waitFor { adapter.calls.size == 2 }
        val rv: RecyclerView = activity.binding.rvSearch
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1200)
        val row = rv.findViewHolderForAdapterPosition(0) as SearchCallAdapter.ViewHolder

        // The row body opens the location screen and its call icon calls, so both clicks are
        // checked on the same holder.
        row.binding.root.performClick()
        val location = started(activity).last()
        assertEquals(NumberLocationActivity::class.java.name, location.component!!.className)
        assertEquals(adapter.calls[0].phoneNumber, location.getParcelableExtra<ContactsEntity>("contact entity")!!.number)

        row.binding.ivCall.performClick()
        val call = started(activity).last()
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:" + adapter.calls[0].phoneNumber, call.dataString)
    }

    @Test
    fun favouritesShowStarredContactsAndTheMostCalledFirst() {
        val activity = launch()
        val favorite = activity.fragment<FavoriteFragment>()
        val starred = { favorite.binding.rvFavorites.adapter as FavoriteAdapter }
        val frequent = { favorite.binding.rvFrequently.adapter as FrequentlyContactAdapter }
        // The two lists load separately, so the wait covers both.
        waitFor { starred().contacts.isNotEmpty() && frequent().contacts.size == 2 }
        assertEquals(listOf("Bob Stone"), starred().contacts.map { it.name })
        // Bob was called three times, Alice once.
        assertEquals(listOf("Bob Stone", "Alice Moss"), frequent().contacts.map { it.name })
    }

    @Test
    fun callLogTabShowsTheCallsAndTheLocationIconOpensTheNumberLocation() {
        // This extra opens the activity on the call-log tab, page 2 of the view pager.
        val intent = Intent(RuntimeEnvironment.getApplication(), CallActivity::class.java).putExtra("extra jump to call log", true)
        val activity = launch(intent)
        val fragment = activity.fragment<CallLogFragment>()
        val adapter = { fragment.binding.rvCallLog.adapter as CallerLogAdapter? }
        waitFor { adapter()?.itemCount == 4 }
        assertEquals(2, activity.binding.viewPager.currentItem)
        assertEquals(listOf("6505550101", "6505550102", "6505550102", "6505550102"), adapter()!!.items.map { it.phoneNumber })
        assertEquals(listOf(CallLog.Calls.INCOMING_TYPE, CallLog.Calls.OUTGOING_TYPE), adapter()!!.items.take(2).map { it.type })

        // Row 1 is the outgoing call to contact 1's number; its icon opens the location screen
        // with a ContactsEntity whose contactId 1 was found for that number.
        val rv = fragment.binding.rvCallLog
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1200)
        (rv.findViewHolderForAdapterPosition(1) as CallerLogAdapter.ViewHolder).binding.ivCall.performClick()
        val location = started(activity).last()
        assertEquals(NumberLocationActivity::class.java.name, location.component!!.className)
        val contact = location.getParcelableExtra<ContactsEntity>("contact entity")!!
        assertEquals("6505550102", contact.number)
        assertEquals(1L, contact.contactId)
    }

    @Test
    fun aScrollToTheEndAsksForOneMorePageAfterTheCallLogChanged() {
        val activity = launch(Intent(RuntimeEnvironment.getApplication(), CallActivity::class.java).putExtra("extra jump to call log", true))
        val rv = activity.fragment<CallLogFragment>().binding.rvCallLog
        waitFor { rv.adapter?.itemCount == 4 }
        device.call("6505550103", CallLog.Calls.INCOMING_TYPE, now)
        // A new call and a change notice on the call-log URI make the fragment reload; waiting for
        // 5 rows confirms this before scrolling.
        activity.contentResolver.notifyChange(CallLog.Calls.CONTENT_URI, null)
        waitFor { rv.adapter?.itemCount == 5 }
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1200)
        // Cleared so only events logged by the scroll below are counted.
        ShadowLog.clear()

        // The fling carries the list toward its end and stopScroll halts it; exactly one
        // upload_more event must be logged, not one per scroll step.
        rv.fling(0, 8000)
        rv.stopScroll()

        assertEquals(1, ShadowLog.getLogsForTag("EventTracker").count { it.msg == "call_logs_page_click: upload_more" })
    }

    @Test
    fun tabsLayTheirRowsOnScreenAndTheCallLogReachedAfterFavouritesDropsItsGuide() {
        val activity = launch()
        val root = activity.window.decorView
        // Lays out the whole window at 720 by 1280 px so the current tab's rows get real sizes.
        fun layOut() {
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
        }
        // True only when the list has a height, holds exactly count children and each child has a
        // height and ends inside the list, e.g. all 4 rows fit.
        fun rowsShown(rv: RecyclerView, count: Int) =
            rv.height > 0 && rv.childCount == count && (0 until count).all { rv.getChildAt(it).height > 0 && rv.getChildAt(it).bottom <= rv.height }
        val contacts = activity.fragment<ContactFragment>().binding.rvContact
        waitFor { contacts.adapter?.itemCount == 4 }
        layOut()
        assertTrue(rowsShown(contacts, 4))
        // The dialpad stays closed until its button is pressed.
        assertFalse(activity.binding.clDialpad.isShown)

        // Favourites is shown before the call log, the order the test names; the call log must
        // then hide permissionGuide and lay out its rows.
        activity.binding.viewPager.currentItem = 1
        val favorite = activity.fragment<FavoriteFragment>().binding
        waitFor { favorite.rvFrequently.adapter?.itemCount == 2 }
        activity.binding.viewPager.currentItem = 2
        val log = activity.fragment<CallLogFragment>().binding
        waitFor { log.rvCallLog.adapter?.itemCount == 4 && log.permissionGuide.visibility != View.VISIBLE }
        layOut()
        assertTrue(rowsShown(log.rvCallLog, 4))
    }

    /**
     * 360 dp at xhdpi (2x) is 720 px, the width the test measures with; NATIVE graphics gives real
     * text sizes, so the tab titles have widths.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTabStripScrollsTheSelectedTitleIntoView() {
        val activity = launch()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val found = ArrayList<View>()
        // single() fails unless exactly one view in the tab strip shows the theme title.
        activity.binding.indicator.findViewsWithText(found, activity.getString(R.string.theme), View.FIND_VIEWS_WITH_TEXT)
        val themes = found.single()
        // The fourth title starts past the right edge of the 360 dp screen; tapping it selects its page and brings it in.
        themes.performClick()
        assertEquals(3, activity.binding.viewPager.currentItem)
        // Index 0 holds the x position; the title must lie within 0 to 720 px after the tap.
        val at = IntArray(2).also { themes.getLocationOnScreen(it) }
        assertTrue(at[0] >= 0 && at[0] + themes.width <= 720)
    }
}
