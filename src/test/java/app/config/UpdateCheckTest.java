package app.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J9: every resume runs the update check; with its keys hidden there is no config, so no prompt shows. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Test
    public void resumeRunsTheCheckAndShowsNoPrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, UpdateManager.INSTANCE.activityRef.get());
        assertFalse(UpdateManager.INSTANCE.busy.get());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
