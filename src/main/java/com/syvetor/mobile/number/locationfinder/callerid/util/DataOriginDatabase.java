package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import appbase.AppContext;

/**
 * The bundled origin database (assets/origin.db, built by scripts/make_origin_db.py): the IsdCode table
 * (calling code, ISO code, name, centre and north-east / south-west corners as "lat,lng" text, has_en_city,
 * is_main), IsdLanguage (languages the geocoder describes a calling code in), City (isd_code, name_en,
 * lat_lng) and the user's BlockNumber(name, number, block_time) and BlockLog(name, number, call_time).
 */
public final class DataOriginDatabase extends SQLiteOpenHelper {
    public static final String dbName = "origin.db";
    private static DataOriginDatabase instance;

    private DataOriginDatabase(Context context) {
        super(context, dbName, null, 1);
    }

    public static synchronized DataOriginDatabase getInstance() {
        if (instance == null) {
            load();
            if (!AppContext.context.getDatabasePath(dbName).exists()) {
                throw new IllegalStateException("origin database could not be copied");
            }
            instance = new DataOriginDatabase(AppContext.context);
        }
        return instance;
    }

    /** Copies the bundled database to the app's database folder once; later runs keep the user's block tables. */
    public static synchronized void load() {
        Context context = AppContext.context;
        File file = context.getDatabasePath(dbName);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        File temp = new File(file.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(dbName); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            temp.delete();
            return;
        }
        temp.renameTo(file);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static LatLng parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] parts = text.split(",");
        return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    /** The point of a city named in English by the geocoder, or null when the table has none. */
    public LatLng findCityLatLng(int isd, String englishName) {
        try (Cursor cursor = getReadableDatabase().rawQuery("select lat_lng from City where isd_code = ? and name_en = ?;",
                new String[]{String.valueOf(isd), englishName})) {
            return cursor.moveToFirst() ? parse(cursor.getString(0)) : null;
        }
    }

    /** True when the geocoder describes numbers of this calling code in this language. */
    public boolean isLanguageMatch(int isd, String language) {
        try (Cursor cursor = getReadableDatabase().rawQuery("select 1 from IsdLanguage where isd_code = ? and language = ?;",
                new String[]{String.valueOf(isd), language})) {
            return cursor.moveToFirst();
        }
    }

    /** Centre, north-east and south-west corner of the main country of a calling code; nulls when unknown. */
    public LatLng[] getIsdLatLngs(int isd) {
        LatLng[] result = new LatLng[3];
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "select lat_lng, ne_lat_lng, sw_lat_lng from IsdCode where isd_code = ? order by is_main desc limit 1;",
                new String[]{String.valueOf(isd)})) {
            if (cursor.moveToFirst()) {
                for (int i = 0; i < 3; i++) {
                    result[i] = parse(cursor.getString(i));
                }
            }
        }
        return result;
    }

    public Cursor queryIsdByCountry(String countryShort) {
        return getReadableDatabase().rawQuery("select * from IsdCode where country_short = ?;", new String[]{countryShort});
    }

    public Cursor queryBlockNumber(String number) {
        return getReadableDatabase().rawQuery("select * from BlockNumber where number = ?;", new String[]{number});
    }

    public void insertBlockNumber(String name, String number, String blockTime) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        values.put("block_time", blockTime);
        getWritableDatabase().insert("BlockNumber", null, values);
    }

    public void insertBlockLog(String name, String number, String callTime) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("number", number);
        values.put("call_time", callTime);
        getWritableDatabase().insert("BlockLog", null, values);
    }
}
