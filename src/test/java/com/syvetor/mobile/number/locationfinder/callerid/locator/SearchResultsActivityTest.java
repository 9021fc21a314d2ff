/*
 * Opens SearchResultsActivity directly, with a number whose region should be Beijing, and works
 * through every action on the page in one test. setUp makes Rx run synchronously and seeds
 * CountryPrefs. It also declares, through PhoneDevice.handles, the action, scheme and MIME type of
 * each intent the page starts for SMS, call and new contact. It then grants the contacts, call and
 * location permissions. Each action's effect is read back from the next started intent, the system
 * clipboard, the block-number table in DataOriginDatabase, or the map camera and marker.
 */
package com.syvetor.mobile.number.locationfinder.callerid.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The locator's result page: add contact, SMS, call, copy, block and my location. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsActivityTest {
    private static final String NUMBER = "+8613800138000";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        new CountryPrefs(app);
        CountryPrefs.setDefaultCountryCode("US");
        CountryPrefs.setDefaultIsdCode("1");
        new PhoneDevice();
        PhoneDevice.Companion.handles(Intent.ACTION_VIEW, "smsto", null);
        PhoneDevice.Companion.handles(Intent.ACTION_CALL, "tel", null);
        PhoneDevice.Companion.handles(Intent.ACTION_INSERT, null, "vnd.android.cursor.dir/raw_contact");
        // Granted up front so the page's permission checks pass for the contact lookup, the direct
        // call and the my-location button.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void resultPageActions() {
        Intent intent = new Intent(app, SearchResultsActivity.class).putExtra("extra search number", NUMBER);
        SearchResultsActivity page = Robolectric.buildActivity(SearchResultsActivity.class, intent).setup().get();
        // One second of main-looper time covers the page's delayed drawing after the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Beijing", page.binding.tvLocation.getText().toString());
        // an unknown number offers "add"
        assertEquals(app.getString(R.string.common_func_add), page.binding.tvAdd.getText().toString());

        page.binding.bgAdd.performClick();
        Intent add = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        // The number travels in the "phone" extra of the insert intent, the key the contacts app
        // reads to prefill a new contact.
        assertEquals(NUMBER, add.getStringExtra("phone"));

        page.binding.bgSms.performClick();
        // The SMS intent carries the number in an smsto: URI.
        assertEquals("smsto:" + NUMBER, shadowOf(page).getNextStartedActivity().getDataString());

        page.binding.bgCall.performClick();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + NUMBER, call.getDataString());

        // The long press on the number comes before tvCopy is tapped, in the order a user would
        // follow.
        page.binding.tvNumber.performLongClick();
        page.binding.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(NUMBER, clipboard.getText().toString());

        page.binding.bgBlock.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText("Spam");
        // tv_ensure saves the number under the typed name. Idling lets that write finish before
        // the table is queried.
        dialog.findViewById(R.id.tv_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // try-with-resources closes the cursor. moveToFirst() returns false if no row was saved
        // for the number.
        try (Cursor cursor = DataOriginDatabase.getInstance().queryBlockNumber(NUMBER)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Spam", cursor.getString(cursor.getColumnIndex("name")));
        }

        // The position the my-location button is expected to move to: GPS is enabled and this
        // location is simulated on the location manager.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setAccuracy(5f);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(fix);
        page.binding.ivMyLocation.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the camera target and the marker are checked, so the button must move both the view
        // and the pin to that position.
        assertEquals(31.23, page.googleMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(121.47, page.marker.getPosition().longitude, 1e-6);
    }
}
