/*
 * Robolectric tests of the block log. In the first test, the fragment is added to a bare
 * FragmentActivity. In the second, BlockNumActivity is opened a second time from the block
 * notification while the first instance lives. In the third, rows are inserted while the screen is
 * stopped. setUp nulls the static DataOriginDatabase and BlockLogFragment singletons, so every
 * test starts from an empty log and a new fragment. The IO scheduler is trampolined so loads
 * finish on the test thread.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.blocklist.BlockLogClearer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The block log tab lists the blocked calls (also on a second opening) and the bin's clear-all empties it. */
@RunWith(RobolectricTestRunner.class)
public class BlockLogFragmentTest {
    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Reflection clears the private static `instance`, so getInstance does not hand back the
        // database an earlier test filled with rows.
        Field instance = DataOriginDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The fragment is a static singleton too. Without this, getInstance would return the
        // fragment that belongs to an earlier test's activity.
        BlockLogFragment.instance = null;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void logListsBlockedCallsAndClearAllEmptiesIt() {
        DataOriginDatabase.getInstance().insertBlockLog("Spam Co", "+12025550143", "2026-12-14 09:00:00");
        DataOriginDatabase.getInstance().insertBlockLog("Robo", "+12025550199", "2026-12-14 10:00:00");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The app theme is set before the fragment inflates its layout.
        activity.setTheme(R.style.AppTheme);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, BlockLogFragment.getInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = BlockLogFragment.getInstance().binding.rvBlockLog;
        // Measuring and laying out the list creates and binds its row views; getChildAt returns
        // null until then.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Robo has the later timestamp, so its row comes first.
        assertEquals(2, list.getAdapter().getItemCount());
        // newest first
        TextView firstName = list.getChildAt(0).findViewById(R.id.tvName);
        assertEquals("Robo", firstName.getText().toString());

        // The clear-all action is run directly. The count drops to zero only if the fragment
        // reacts to the deletion.
        new BlockLogClearer().run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void logTabOpenedAgainFromTheNotificationWhileTheFirstScreenLivesListsTheCalls() {
        DataOriginDatabase.getInstance().insertBlockLog("Spam Co", "+12025550143", "2026-12-14 09:00:00");
        Robolectric.buildActivity(BlockNumActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // getNotification(4454) finds the notification this posts by that id. Its content intent
        // is the one the second screen is opened with.
        PhoneUtils.showNotification("Blocked", "Spam Co", "Spam Co");
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Intent open = shadowOf(shadowOf(manager).getNotification(4454).contentIntent).getSavedIntent();
        // The second BlockNumActivity is built while the first is still alive, as when the
        // notification is tapped over an open screen.
        BlockNumActivity again = Robolectric.buildActivity(BlockNumActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The log list is found through the view pager, because this screen creates its own
        // fragment.
        RecyclerView list = again.binding.viewPager.findViewById(R.id.rvBlockLog);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Spam Co", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void callsBlockedWhileTheScreenWasAwayAreListedWhenItComesBack() {
        // Extra `TO_TAB_ITEM` set to 1 opens the screen on the tab whose list is `rvBlockLog`.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BlockNumActivity.class).putExtra("TO_TAB_ITEM", 1);
        ActivityController<BlockNumActivity> screen = Robolectric.buildActivity(BlockNumActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The rows are inserted only after the screen is paused and stopped. The count of 2 after
        // restart and resume shows that the list reloads on return.
        screen.pause().stop();
        DataOriginDatabase.getInstance().insertBlockLog("Spam Co", "+12025550143", "2026-12-14 09:00:00");
        DataOriginDatabase.getInstance().insertBlockLog("Robo", "+12025550199", "2026-12-14 10:00:00");
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.get().binding.viewPager.findViewById(R.id.rvBlockLog);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
