/*
 * Tests the block-number screen from start to end. A number is added by hand through two dialogs,
 * another is added from contacts through SelectContactActivity, and then one row is tapped to
 * delete it. The stub provider `Contacts` is registered under the contacts authority and returns
 * the same two rows for any query. setUp clears the static CountryPrefs preferences and the
 * database singleton, grants the phone and contacts permissions, and registers the stub. The test
 * builds each started activity itself from the intent that was recorded, and lays out each
 * RecyclerView before reading its children.
 */
package com.syvetor.mobile.number.locationfinder.callerid.block;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The block list: numbers added by hand and from contacts appear in their A-Z sections; a tap deletes. */
@RunWith(RobolectricTestRunner.class)
public class BlockNumActivityTest {
    private Application app;

    /** The device's contacts: phone rows (name, number, contact id, photo id). */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            // Every query gets the same two rows, whatever its selection or sort. addRow requires
            // the projection to have exactly four columns, or MatrixCursor throws.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Zoe", "+1 202-555-0111", 7L, 0L});
            c.addRow(new Object[]{"Adam", "+1 202-555-0122", 8L, 0L});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // Trampoline keeps database reads and writes on the test thread.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // settings live in static holders that outlast a test's application
        CountryPrefs.preferences = null;
        app = RuntimeEnvironment.getApplication();
        // Nulls the private static database instance, so the block list starts empty.
        Field instance = DataOriginDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The permissions are granted up front, so no screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.POST_NOTIFICATIONS);
        // The authority matches the real contacts provider, so the picker's queries reach the
        // stub.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * The list is measured and laid out at 1080×1920 on each call, so rows changed by an add or
     * delete are bound again before they are read.
     */
    private RecyclerView list() {
        RecyclerView rv = BlockNumbersFragment.getInstance().binding.rvBlockNumber;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Reads the text of view `id` inside child `i`. A header row and a number row keep their text
     * in different views.
     */
    private String rowText(RecyclerView rv, int i, int id) {
        return ((TextView) rv.getChildAt(i).findViewById(id)).getText().toString();
    }

    @Test
    public void numbersAddedByHandAndFromContactsAppearInSectionsAndTapDeletes() {
        BlockNumActivity activity = Robolectric.buildActivity(BlockNumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // "+" -> manually
        activity.binding.ivAdd.performClick();
        // The "+" button shows a choice dialog; its manual option replaces it with the entry
        // dialog, which becomes the latest one.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        choice.findViewById(R.id.tv_manually).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) add.findViewById(R.id.etNumber)).setText("+12025550143");
        ((TextView) add.findViewById(R.id.etName)).setText("Bob");
        // Confirming saves Bob; idling lets the list update.
        add.findViewById(R.id.tv_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // "+" -> from contacts: tick Zoe, Add
        activity.binding.ivAdd.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_from_contact).performClick();
        // Robolectric records the picker intent instead of launching it, so the test builds
        // SelectContactActivity from that intent.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        SelectContactActivity select = Robolectric.buildActivity(SelectContactActivity.class, picker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView contacts = select.binding.rvContact;
        contacts.measure(0, 0);
        contacts.layout(0, 0, 1080, 1920);
        // rows: A, Adam, Z, Zoe
        contacts.getChildAt(3).findViewById(R.id.ivTick).performClick();
        // Adds the ticked contact, Zoe, to the block list.
        select.binding.touchAdd.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rv = list();
        // The four rows are header B, Bob, header Z and Zoe. Zoe's number "+1 202-555-0111" is
        // shown with its spaces and dash removed.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("B", rowText(rv, 0, R.id.tvContactName));
        assertEquals("Bob", rowText(rv, 1, R.id.tvName));
        assertEquals("Z", rowText(rv, 2, R.id.tvContactName));
        assertEquals("+12025550111", rowText(rv, 3, R.id.tvNumber));

        // Tapping Bob's row deletes him. His B header goes with him, leaving Z and Zoe.
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rv = list();
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Zoe", rowText(rv, 1, R.id.tvName));
    }
}
