/*
 * Reads the device call log page by page through one cursor kept open across calls. Each row
 * becomes a CallLogEntry with a name, formatted date and location, and the code tallies how often
 * each number appears. Pages are appended to callLogItems and posted to callLogsLiveData under
 * loadMutex, while cursor reads and numberCounts are guarded by frequentMutex. getFrequentNumber
 * keeps reading pages until counts exist and returns them ordered by count, release rewinds
 * everything so reload starts again from the newest call, and ContactLookup separately resolves a
 * number to a contact record with its starred state.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.provider.CallLog
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import kotlinx.coroutines.sync.Mutex
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import common.formatDate
import kotlinx.coroutines.sync.withLock
import model.CallLogEntry
import app.ui.PermissionState
import java.util.PriorityQueue

class CallLogViewModel : ViewModel() {

    /**
     * Created on the first non-empty number passed to resolveDisplayName and kept for later calls.
     */
    private var locationHelper: CountryPrefs? = null
    var syncing = false
    /**
     * Set once a read reaches the end of the cursor or fails; while true, readCallLogs returns an
     * empty list until release clears it.
     */
    @Volatile
    private var loaded = false

    val callLogsLiveData = MutableLiveData<ArrayList<CallLogEntry>>()

    @JvmField
    val frequentLiveData = MutableLiveData<PermissionState>()

    /**
     * Accumulates every page read; the same list instance is posted each time, so observers see it
     * grow.
     */
    val callLogItems = ArrayList<CallLogEntry>()

    val loadMutex = Mutex()

    private val frequentMutex = Mutex()

    /**
     * Maps a number with spaces removed to how many rows carried it; filled only by readCallLogs.
     */
    private val numberCounts = HashMap<String, Int>()
    /**
     * Stays open between reads so each call continues where the last one stopped; closed and
     * nulled only in release.
     */
    private var cursor: Cursor? = null

    private val callLogUri = CallLog.Calls.CONTENT_URI

    private val callLogProjection = arrayOf(
        CallLog.Calls._ID,
        CallLog.Calls.CACHED_NAME,
        CallLog.Calls.NUMBER,
        CallLog.Calls.DATE,
        CallLog.Calls.DURATION,
        CallLog.Calls.TYPE
    )

    /**
     * Returns the counts at once if any exist; otherwise reads the next page, appends and posts
     * it, then calls itself again, so it keeps paging until counts appear or both the read and the
     * counts are empty, which yields an empty queue.
     */
    suspend fun getFrequentNumber(context: Context?): PriorityQueue<Pair<String, Int>> {
        if(numberCounts.isNotEmpty()){
            // The comparator orders by descending count, so the head of the queue is the most
            // frequent number. For counts {A=5, B=2}, poll() yields A first.
            val frequentPairs = PriorityQueue<Pair<String, Int>>(numberCounts.size) { a, b ->
                b.second - a.second
            }

            // Copies the entries under frequentMutex so a concurrent readCallLogs cannot change
            // the map while it is iterated.
            frequentMutex.withLock {
                numberCounts.forEach {
                    frequentPairs.add(Pair(it.key, it.value))
                }
            }

            return frequentPairs
        }

        val callLogs = readCallLogs(context)

        if(callLogs.isEmpty() && numberCounts.isEmpty()){
            return PriorityQueue()
        }

        if(callLogs.isEmpty()){
            return getFrequentNumber(context)
        }else {
            loadMutex.withLock {
                callLogItems.addAll(callLogs)
                callLogsLiveData.postValue(callLogItems)
            }
            return getFrequentNumber(context)
        }
    }

    /**
     * Appends the next page of up to 349 rows; does nothing when context is null or the log has
     * already been fully read.
     */
    suspend fun loadMoreCallLogs(context: Context?){
        val local = readCallLogs(context)
        if(local.isEmpty()){
            return
        }
        loadMutex.withLock {
            callLogItems.addAll(local)
            callLogsLiveData.postValue(callLogItems)
        }
    }

    var firstPage = true


    /**
     * Returns only the rows read by this call, not the accumulated list.
     */
    suspend fun readCallLogs(context: Context?): ArrayList<CallLogEntry> {

        val local = ArrayList<CallLogEntry>()

        if(context == null){
            return local
        }

        if(loaded){
            return local
        }

        // The whole cursor walk runs under frequentMutex, so two readers never advance the shared
        // cursor or update numberCounts at the same time.
        frequentMutex.withLock {
            try {
                 // Opened only on the first read after creation or release; sorted newest first so
                 // later pages go further back in time.
                 if(cursor == null) {
                     cursor = context.contentResolver.query(
                         callLogUri,
                         callLogProjection,
                         null,
                         null,
                         "${CallLog.Calls.DATE} DESC"
                     )
                 }
                // Counts rows read in this call for the page cap below.
                var count = 0

                cursor?.apply {
                    while (moveToNext()){
                        count++
                        val id = getInt(0)
                        var number: String = getString(2) ?: ""
                        val date = getLong(3)
                        val duration = getInt(4)
                        val type = getInt(5)

                        if(!number.isNullOrEmpty()){
                            // Removes every space so "555 123" and "555123" are counted as the
                            // same number.
                            number = number.replace(" ".toRegex(), "")
                            // Adds or increments only while fewer than 200 distinct numbers are
                            // stored; once 200 keys exist no count changes, including those of
                            // numbers already present.
                            if(numberCounts.size < 200) {
                                // New tally for this number: a number seen twice before gets 3.
                                val count = if (numberCounts.containsKey(number)) {
                                    (numberCounts[number] ?: 0) + 1
                                } else {
                                    1
                                }
                                numberCounts[number] = count
                            }
                        }
                        val rawName = getString(1)
                        // Falls back to a contact lookup when the call log row has no cached name.
                        val name = if(rawName.isNullOrEmpty()){
                            PhoneUtils.lookupContactName(context, number)
                        }else {
                            rawName
                        }
                        val dateString = formatDate(context, date)
                        // Location text for the number, or the unknown string when the number is
                        // empty.
                        val location = resolveDisplayName(context, number)
                        local.add(CallLogEntry(name, number, dateString, type, location))
                        // Cap each read at 349 rows, after the row just read is kept; the open
                        // cursor continues with the next row on the next call
                        if(count >= 349){
                            // Returning here leaves loaded false, so the next call reads again;
                            // withLock still releases the mutex on this early return.
                            return local
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed query or read is only printed; loaded is still set below, so later
                // reads return nothing until release.
                e.printStackTrace()
            }
        }
        // Reached only when the cursor runs out, there is no cursor, or an exception was caught.
        loaded = true

        return local
    }

    /**
     * Returns a location description rather than a person's name: the unknown string for an empty
     * number, otherwise the PhoneUtils location looked up with the default country code.
     */
    fun resolveDisplayName(context: Context?, rawNumber: String): String {
        return if (rawNumber.isEmpty()) {
            context?.getString(R.string.common_unknown) ?: ""
        } else {
            if(locationHelper == null){
                locationHelper = CountryPrefs(context)
            }
            // Uses the unknown string when no default country code is returned.
            val countryCode = (if (locationHelper != null) CountryPrefs.getDefaultCountryCode() else null)
                ?: context?.getString(R.string.common_unknown) ?: ""
            PhoneUtils.getNumberLocation(context, rawNumber, countryCode)
        }
    }

    /**
     * Clears the list and numberCounts and rewinds reading to the newest call, so counts are
     * rebuilt from the rows read again.
     */
    suspend fun release() {
        loadMutex.withLock {
            callLogItems.clear()
        }
        frequentMutex.withLock {
            numberCounts.clear()
        }
        // Cleared after both collections are emptied, so the next readCallLogs is allowed to read
        // again.
        loaded = false
        try {
            cursor?.close()
            cursor = null
        } catch (_: Exception) {
        }
    }

    /**
     * After release the list is empty, so only the newest page of up to 349 rows is posted.
     */
    suspend fun reload(activity: FragmentActivity) {
        release()
        loadMoreCallLogs(activity)
    }

    object ContactLookup {
        @JvmStatic
        fun findContact(activity: FragmentActivity, rawNumber: String): ContactsEntity? {
            // Without READ_CONTACTS it returns null before any query is made.
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }

            val contactId = SearchCallViewModel.ContactLookup.findContactId(activity, rawNumber)
            // -1 marks a number with no matching contact.
            if (contactId == -1L) return null

            val resolver = activity.contentResolver
            val uri = ContactsContract.Contacts.CONTENT_URI

            val projection = arrayOf(
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_ID,
                ContactsContract.Contacts.STARRED
            )

            val selection = "${ContactsContract.Contacts._ID} = ?"
            val selectionArgs = arrayOf(contactId.toString())

            // The contact is reported as starred if either the system contact or this local
            // database marks it.
            val contactDao = ApplicationDatabase.provider.staredContactDao()

            try {
                val cursor = resolver.query(uri, projection, selection, selectionArgs, null)

                // use closes the cursor even when returning from inside the block.
                cursor?.use {
                    if (it.moveToNext()) {
                        val name = it.getString(0)
                        val photoId = it.getLong(1)
                        val starred = it.getInt(2) == 1
                        // Only the first matching row is used; the number is stored with spaces
                        // removed and an empty string in the fifth field.
                        return ContactsEntity(
                            name,
                            rawNumber.replace(" ".toRegex(), ""),
                            contactId,
                            photoId,
                            "",
                            starred || contactDao.hasContact(contactId)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }
}
