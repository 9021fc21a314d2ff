/*
 * Loads the call history of one phone number in pages of up to ten rows and publishes the growing
 * list through LiveData. queryCallLogs keeps one cursor open across calls and reads the next page
 * from it. loadMoreCallLogs appends each page to a shared list under a mutex and posts that list.
 * Once the cursor runs out, loaded blocks further reads until release closes the cursor, empties
 * the list and resets the flag; reloadCallLogs chains the two to start again from the newest call.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CallLog
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import common.formatDate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.CallLogEntry

class CallHistoryViewModel : ViewModel() {
    private var locationHelper: CountryPrefs? = null
    /**
     * Each post hands over the same items list object, not a copy.
     */
    val callLogs = MutableLiveData<ArrayList<CallLogEntry>>()
    private val items: ArrayList<CallLogEntry> = arrayListOf<CallLogEntry>()
    private var cursor: Cursor? = null
    private val mutex: Mutex = Mutex()
    private val loadMutex: Mutex = Mutex()

    /**
     * Set when the cursor has no more rows or a read fails; while it is true, queryCallLogs
     * returns an empty list without touching the cursor.
     */
    @Volatile
    private var loaded = false
    val callLogUri: Uri = CallLog.Calls.CONTENT_URI
    val projection = arrayOf(
        CallLog.Calls._ID,
        CallLog.Calls.CACHED_NAME,
        CallLog.Calls.NUMBER,
        CallLog.Calls.DATE,
        CallLog.Calls.DURATION,
        CallLog.Calls.TYPE
    )
    /**
     * Counts rows per space-free number; once it holds 200 distinct numbers, no entry is added or
     * increased.
     */
    private val numberCounts = HashMap<String, Int>()

    /**
     * Returns the next page of at most ten entries from the shared cursor. With 25 matching rows,
     * successive calls return 10, 10 and 5 entries. The third call reaches the cursor's end and
     * sets loaded, so a fourth call returns an empty list at once.
     */
    suspend fun queryCallLogs(context: Context?, number: String) : ArrayList<CallLogEntry> {
        val callLogs = arrayListOf<CallLogEntry>()
        if (context == null || loaded) return callLogs

        loadMutex.withLock {
            try {
                if (cursor == null) {
                    // Matches rows whose stored number equals the argument once spaces are
                    // removed, newest first. The argument is used as given, so it must already be
                    // space-free to match.
                    cursor = context.contentResolver.query(
                        callLogUri,
                        projection,
                        "REPLACE(" + CallLog.Calls.NUMBER + ",' ', '') = ?",
                        arrayOf(number),
                        "${CallLog.Calls.DATE} DESC"
                    )
                }

                cursor?.let {
                    var count = 0

                    while (it.moveToNext()) {

                        val id = it.getInt(0)
                        var number = it.getString(2)

                        if (!TextUtils.isEmpty(number)) {
                            number = number.replace(" ".toRegex(), "")

                            if (numberCounts.size < 200) {
                                numberCounts[number]?.let { count -> numberCounts[number] = count + 1 }

                                if (numberCounts[number] == null) {
                                    numberCounts[number] = 1
                                }
                            }
                        }

                        val date = it.getLong(3)
                        val duration = it.getInt(4)
                        val type = it.getInt(5)
                        var name = it.getString(1)

                        // With no cached name in the log, the name comes from a contact lookup by
                        // the space-free number.
                        if (TextUtils.isEmpty(name)) {
                            name = PhoneUtils.lookupContactName(context, number)
                        }

                        ++count

                        date.toString()

                        val formattedDate = formatDate(context, date)
                        val numberLocation = getLocationName(context, number)
                        val callLogEntry = CallLogEntry(name, number, formattedDate, type, numberLocation)
                        callLogs.add(callLogEntry)
                        // Reads at most ten rows per call, after the row just read is kept; the
                        // cursor stays open so the next call continues with the next row
                        if (count >= 10) return callLogs
                    }
                }
            } catch (e: Exception) {
                // A failed read still falls through to set loaded, so later calls return empty
                // until release.
                e.printStackTrace()
            }
        }

        loaded = true

        return callLogs
    }

    /**
     * An empty number gives the unknown string. Otherwise PhoneUtils.getNumberLocation receives
     * the default country code as its third argument, or the unknown string when no code is set.
     */
    fun getLocationName(context: Context?, number: String): String {
        var countryName = ""
        if (number.isEmpty()) {
            if (context != null) {
                countryName = context.getString(R.string.common_unknown) ?: ""
            }
        } else {
            if (locationHelper == null) {
                locationHelper = CountryPrefs(context)
            }
            var countryISO: String? = null

            if (locationHelper != null) {
                countryISO = CountryPrefs.getDefaultCountryCode()
            }

            if (countryISO == null) {
                countryName = context?.getString(R.string.common_unknown) ?: ""
            } else {
                countryName = countryISO
            }
            countryName = PhoneUtils.getNumberLocation(context, number, countryName)
        }

        return countryName
    }

    suspend fun loadMoreCallLogs(context: Context?, number: String) {
        val callLogs = queryCallLogs(context, number)
        if (callLogs.isEmpty()) return

        // Keeps release from clearing items while a page is being appended and posted.
        mutex.withLock {
            items.addAll(callLogs)
            this.callLogs.postValue(items)
        }
    }

    suspend fun release() {
        mutex.withLock {
            items.clear()
        }
        // Clearing loaded and the cursor makes the next queryCallLogs run the query again from the
        // newest row.
        loaded = false

        try {
            if (cursor != null) {
                cursor?.close()
            }
            cursor = null
        } catch (e: Exception) {
        }
    }

    /**
     * Discards the shown list and the cursor, then loads the first ten rows again.
     */
    suspend fun reloadCallLogs(activity: BaseActivity, number: String) {
        release()
        loadMoreCallLogs(activity, number)
    }
}
