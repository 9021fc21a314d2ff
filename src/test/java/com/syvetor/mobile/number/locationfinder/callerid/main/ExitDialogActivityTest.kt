/*
 * A plain Activity is opened first as another screen. Cancel on one ExitDialogActivity must leave
 * that screen running. Exit on a second ExitDialogActivity must finish that other screen as well
 * as the dialog itself.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J8: the exit question; Cancel only closes the question, Exit closes every open screen. */
@RunWith(RobolectricTestRunner::class)
class ExitDialogActivityTest {
    @Test
    fun cancelGoesBackAndExitClosesEveryScreen() {
        val other = Robolectric.buildActivity(Activity::class.java).setup().get()
        val first = Robolectric.buildActivity(ExitDialogActivity::class.java).setup().get()
        first.binding.btnCancel.performClick()
        assertTrue(first.isFinishing)
        assertFalse(other.isFinishing)

        val dialog = Robolectric.buildActivity(ExitDialogActivity::class.java).setup().get()
        dialog.binding.btnExit.performClick()
        assertTrue(dialog.isFinishing)
        assertTrue(other.isFinishing)
    }
}
