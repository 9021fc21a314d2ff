/*
 * Starts the call screen, finds its theme fragment, and taps a dialer style and a button style in
 * the fragment's two lists. It then checks both the adapters' selections and the stored values,
 * each of which is one above the picked list position.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.content.Intent
import android.view.View
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice.Companion.waitFor
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme tab: picking a dialer style and a button style stores them for the dialpad. */
@RunWith(RobolectricTestRunner::class)
class ThemeFragmentTest {
    @Test
    fun pickedStylesAreStoredAndMarked() {
        // Built only for its effect on the test environment; the instance itself is not kept.
        PhoneDevice()
        val intent = Intent(RuntimeEnvironment.getApplication(), CallActivity::class.java)
        val activity = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ThemeFragment>().first()
        // A RecyclerView binds no rows until it is measured and laid out, so the helper gives it a
        // fixed 2000 by 300 box before asking for the row at the position.
        fun click(rv: androidx.recyclerview.widget.RecyclerView, position: Int) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 2000, 300)
            rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        click(fragment.binding.rvDialer, 2)
        click(fragment.binding.rvDialpad, 1)
        waitFor { fragment.dialerAdapter.selectedIndex == 2 && fragment.dialpadAdapter.selectedIndex == 1 }
        // The store the call log and the dialpad read (held once per process).
        val prefs = CountryPrefs.preferences
        // Position 2 is stored as 3 and position 1 as 2; the default of 1 differs from both, so a
        // missing write fails.
        assertEquals(3, prefs.getInt("selected dialer theme index", 1))
        assertEquals(2, prefs.getInt("selected button style index", 1))
    }
}
