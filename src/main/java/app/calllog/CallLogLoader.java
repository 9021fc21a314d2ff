/*
 * Loads the next page of call-log rows and adds them to the activity's callLogs, then emits 1.
 * Each row gets a contact name, a formatted date, a call type and a location for its number. The
 * helper, the cursor and the loading flag all live on the activity. Because of this, repeated
 * subscriptions continue from where the shared cursor stopped. Once the cursor runs out, later
 * subscriptions add nothing but still emit.
 */
package app.calllog;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.calllog.CallerLogActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

import java.util.ArrayList;

import common.DateFormatKt;

import model.CallLogEntry;

import operators.Observable.ObservableEmitter;

import sources.ObservableSource;

public final class CallLogLoader implements ObservableSource<Object> {
    public final CallerLogActivity activity;

    public CallLogLoader(CallerLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) throws Exception {
        CallerLogActivity callerLogActivity = this.activity;
        Uri uri = CallerLogActivity.CALL_LOG_URI;
        ArrayList arrayList = new ArrayList();
        // Leaving this block early keeps the loading flag unset, so the next call reads on from the open cursor
        load:
        if (!callerLogActivity.loading) {
            if (callerLogActivity.helper == null) {
                // Created once per activity and reused on later pages.
                callerLogActivity.helper = new CountryPrefs(callerLogActivity);
            }
            if (callerLogActivity.cursor == null) {
                // Queried once, newest call first, and left open between subscriptions so each
                // page resumes at the cursor's current position.
                callerLogActivity.cursor = callerLogActivity.getContentResolver().query(CallerLogActivity.CALL_LOG_URI, CallerLogActivity.CALL_LOG_PROJECTION, null, null, "date DESC");
            }
            int i = 0;
            // A null cursor skips the loop and sets loading at once, so no rows are ever added.
            if (callerLogActivity.cursor != null) {
                while (callerLogActivity.cursor.moveToNext()) {
                    i++;
                    Cursor cursor = callerLogActivity.cursor;
                    cursor.getInt(cursor.getColumnIndex("_id"));
                    cursor = callerLogActivity.cursor;
                    String string = cursor.getString(cursor.getColumnIndex("number"));
                    if (callerLogActivity.getContentResolver() == null) {
                        // Rows already gathered on this page are dropped, but the current row has
                        // been consumed from the cursor and the emitter still fires.
                        arrayList = null;
                        break load;
                    }
                    cursor = callerLogActivity.cursor;
                    long date = cursor.getLong(cursor.getColumnIndex("date"));
                    cursor = callerLogActivity.cursor;
                    cursor.getInt(cursor.getColumnIndex("duration"));
                    cursor = callerLogActivity.cursor;
                    int callType = cursor.getInt(cursor.getColumnIndex("type"));
                    if (!TextUtils.isEmpty(string)) {
                        // Spaces are stripped before the lookups, e.g. "12 34 56" becomes
                        // "123456".
                        string = string.replaceAll(" ", "");
                    }
                    String lookupContactName = PhoneUtils.lookupContactName(callerLogActivity, string);
                    // A name found in contacts wins; the call log's own cached "name" column is
                    // the fallback.
                    if (TextUtils.isEmpty(lookupContactName)) {
                        cursor = callerLogActivity.cursor;
                        lookupContactName = cursor.getString(cursor.getColumnIndex("name"));
                    }
                    String.valueOf(date);
                    String formatCallDate = DateFormatKt.formatDate(callerLogActivity, date);
                    String location;
                    // A null or empty number gets the localized unknown label instead of a
                    // location lookup.
                    if (string == null || string.length() == 0) {
                        location = callerLogActivity.getString(R.string.common_unknown);
                    } else {
                        location = PhoneUtils.getNumberLocation(callerLogActivity, string, CountryPrefs.getDefaultCountryCode());
                    }
                    arrayList.add(new CallLogEntry(lookupContactName, string, formatCallDate, callType, location));
                    // A page holds 29 rows; the check follows the add, so the row just read is kept
                    if (i >= 29) {
                        break load;
                    }
                }
            }
            // Reached only when the cursor is exhausted or null; from then on, subscriptions skip
            // the block and just emit.
            callerLogActivity.loading = true;
        }
        // Null only after the content-resolver check above.
        if (arrayList != null) {
            callerLogActivity.callLogs.addAll(arrayList);
        }
        // The value is a fixed 1 that marks a finished step; it is not a row count.
        observableEmitter.emit(Integer.valueOf(1));
    }
}
