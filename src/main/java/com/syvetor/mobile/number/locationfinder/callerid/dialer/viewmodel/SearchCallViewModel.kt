/*
 * Searches the call log and then the contact list for entries whose number or name contains the
 * query, and merges the matches into one list with no repeated numbers. Call-log matches get their
 * contact id from a phone lookup in ContactLookup. Contact-list matches reuse the id they already
 * carry. The two caller-owned lists are read under their own mutexes, taken one after the other.
 * The merged list is then posted to searchResults.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchCallBean
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import kotlinx.coroutines.sync.Mutex
import model.CallLogEntry

class SearchCallViewModel : ViewModel() {
    /**
     * Replaced as a whole by each search; postValue lets searchCalls finish on any thread.
     */
    val searchResults = MutableLiveData<ArrayList<SearchCallBean>>()

    suspend fun searchCalls(
        activity: BaseActivity,
        callList: ArrayList<CallLogEntry>,
        callLock: Mutex,
        recList: ArrayList<ContactsEntity>,
        recLock: Mutex,
        query: String
    ) {
        val results = ArrayList<SearchCallBean>()
        // Shared across both passes, so a number already taken from the call log is never repeated
        // from the contact list.
        val seenNumbers = HashSet<String>()

        // Each list is only read while its lock is held
        callLock.lock()
        try {
            for (entry in callList) {
                val number = entry.phoneNumber
                // The number is recorded only once an entry matches, so a later entry with the same
                // number but a matching name is still taken.
                if (number !in seenNumbers) {
                    // Case-sensitive substring test, so an empty query matches every entry, and
                    // query "45" matches "0455".
                    val matchesNumber = number.contains(query)
                    val name = entry.name
                    // A null name never matches, so such an entry can only match by number.
                    val matchesName = name?.contains(query) == true
                    // Recording the number here makes any later call-log entry or contact with the
                    // same number skip both tests.
                    if ((matchesNumber || matchesName) && seenNumbers.add(number)) {
                        // Runs a content-provider query for each matching entry while callLock is
                        // still held, and gives -1 when no contact is found.
                        val contactId = ContactLookup.findContactId(activity, number)
                        results.add(SearchCallBean(number, name, contactId))
                    }
                }
            }
        } finally {
            callLock.unlock()
        }

        // Taken only after callLock is released, so the two locks are never held together.
        recLock.lock()
        try {
            for (contact in recList) {
                if (contact.number !in seenNumbers) {
                    val matchesNumber = contact.number.contains(query)
                    val matchesName = contact.name?.contains(query) == true
                    if ((matchesNumber || matchesName) && seenNumbers.add(contact.number)) {
                        // No lookup here, since the contact entry already holds its id.
                        results.add(SearchCallBean(contact.number, contact.name, contact.contactId))
                    }
                }
            }
        } finally {
            recLock.unlock()
        }

        // Call-log matches come first, in list order, followed by contact matches.
        searchResults.postValue(results)
    }

    /**
     * Resolves a phone number to a contact id through the PhoneLookup filter URI. It returns -1
     * for a null number, a null cursor, no matching row, or any exception.
     */
    object ContactLookup {
        @JvmStatic
        fun findContactId(context: Context, number: String?): Long {
            if (number == null) return -1L
            val resolver = context.contentResolver
            var contactId = -1L
            try {
                // The number is URI-encoded so characters such as + or # stay inside the path
                // segment.
                val filterUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(number)
                )
                val cursor = resolver.query(
                    filterUri,
                    arrayOf(ContactsContract.PhoneLookup._ID),
                    null,
                    null,
                    null
                ) ?: return -1L
                cursor.use {
                    // When several contacts share the number, only the first row is used.
                    if (it.moveToFirst()) {
                        contactId = try {
                            // If the column is absent, getColumnIndex gives -1 and getLong throws;
                            // the inner catch turns that into -1.
                            it.getLong(it.getColumnIndex(ContactsContract.PhoneLookup._ID))
                        } catch (_: Exception) {
                            -1L
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return contactId
        }
    }
}
