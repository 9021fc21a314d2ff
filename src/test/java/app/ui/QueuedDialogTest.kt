/*
 * Shows two queued dialogs on one activity and checks that the second appears only after the first
 * is dismissed.
 */
package app.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.mobile.number.locationfinder.callerid.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A dialog shown while another is up waits in the queue and shows when the first closes. */
@RunWith(RobolectricTestRunner::class)
class QueuedDialogTest {
    @Test
    fun secondDialogWaitsForTheFirst() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // Set after create and before the dialogs are built, so they take the app theme.
        activity.setTheme(R.style.AppTheme)
        val first = QueuedDialog(activity)
        val second = QueuedDialog(activity)
        first.show()
        // Each show is followed by an idle, so any posted display work runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        second.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.isShowing)
        assertFalse(second.isShowing)

        first.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(second.isShowing)
        // Dismissed at the end so no dialog is left showing.
        second.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
