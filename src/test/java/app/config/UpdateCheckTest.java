/*
 * Tests the update check that runs on resume, and the texts of its prompt. An empty update record
 * must leave the config read, the activity remembered, the check no longer busy and no dialog
 * shown. Showing the prompt directly must fill its two texts from string resources.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syvetor.mobile.number.locationfinder.callerid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** J9: every resume runs the update check once start-up is done; the prompt takes its texts from CustomApp's config. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Test
    public void resumeRunsTheCheckAndShowsNoPrompt() throws InterruptedException {
        // the update record under the config's key (hidden, so "") says nothing is due
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("", "{}"));
        // Cleared so that the wait below only ends once the resume-time check has read the record
        // again.
        RemoteConfig.getInstance().config = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A five-second wall-clock limit; each pass idles the main looper and sleeps so background
        // fetches can finish.
        long end = System.currentTimeMillis() + 5000;
        while (RemoteConfig.getInstance().config == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs anything posted after the config arrived.
        shadowOf(Looper.getMainLooper()).idle();
        // the check's start-up listener ran: the record was read
        assertNotNull(RemoteConfig.getInstance().config);
        // The same instance is expected, so the check must hold the resumed activity itself.
        assertSame(activity, UpdateManager.INSTANCE.activityRef.get());
        assertFalse(UpdateManager.INSTANCE.busy.get());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePromptShowsItsTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Called directly, so the prompt shows without any record saying an update is due.
        UpdateManager.showUpdateDialog(UpdateManager.INSTANCE, activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.upgrade), ((TextView) dialog.findViewById(R.id.tv_upgrade)).getText().toString());
        assertEquals(activity.getString(R.string.force_upgrade_title_des), ((TextView) dialog.findViewById(R.id.tv_force_des)).getText().toString());
    }
}
