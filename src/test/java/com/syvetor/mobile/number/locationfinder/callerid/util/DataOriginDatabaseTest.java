/*
 * Reads the bundled origin database through its singleton. Calling codes resolve to a point, a
 * bounding box and a language match, and block entries and block logs are written and then read
 * back by number. The block test writes into the same database instance the app gets.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled origin database as the locator and the blocker read it. */
@RunWith(RobolectricTestRunner.class)
public class DataOriginDatabaseTest {

    @Test
    public void sharedCallingCodeGivesItsMainCountryWithinItsBounds() {
        DataOriginDatabase db = DataOriginDatabase.getInstance();
        // +1 is shared by the US, Canada and the Caribbean: the US row (libphonenumber's main region) answers.
        LatLng[] us = db.getIsdLatLngs(1);
        // The array holds the centre at index 0 and two opposite corners at 1 and 2. The box built
        // from the corners must contain the centre.
        LatLngBounds bounds = LatLngBounds.builder().include(us[1]).include(us[2]).build();
        assertTrue(bounds.contains(us[0]));
        assertTrue(bounds.contains(new LatLng(40.71, -74.0)));   // New York
        assertFalse(bounds.contains(new LatLng(60.0, -110.0)));  // northern Canada
        LatLng[] gb = db.getIsdLatLngs(44);
        assertTrue(LatLngBounds.builder().include(gb[1]).include(gb[2]).build().contains(new LatLng(51.5, -0.12)));
        // An unknown calling code still returns an array, but with a null centre.
        assertNull(db.getIsdLatLngs(999)[0]);
        // The language check depends on the calling code: the same "zh" matches under 86 and not
        // under 1.
        assertTrue(db.isLanguageMatch(86, "zh"));
        assertFalse(db.isLanguageMatch(1, "zh"));
    }

    @Test
    public void blockedNumberIsFoundAndItsCallLogged() {
        DataOriginDatabase db = DataOriginDatabase.getInstance();
        db.insertBlockNumber("Spam", "+12015550100", "2026-01-01 10:00:00");
        // The lookup matches the whole number: changing only the last digit finds nothing, as the
        // next query shows.
        try (Cursor cursor = db.queryBlockNumber("+12015550100")) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Spam", cursor.getString(cursor.getColumnIndex("name")));
        }
        try (Cursor cursor = db.queryBlockNumber("+12015550101")) {
            assertFalse(cursor.moveToFirst());
        }
        db.insertBlockLog("Spam", "+12015550100", "2026-01-02 11:00:00");
        // The log is read with a raw query, and its call_time column must hold the time string
        // exactly as it was inserted.
        try (Cursor cursor = db.getReadableDatabase().rawQuery("select call_time from BlockLog where number = ?;", new String[]{"+12015550100"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("2026-01-02 11:00:00", cursor.getString(0));
        }
    }
}
