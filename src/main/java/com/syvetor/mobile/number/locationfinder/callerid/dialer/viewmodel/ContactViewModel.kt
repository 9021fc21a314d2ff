/*
 * Loads the phone's contacts, and optionally the SIM card's entries, into shared in-memory lists
 * and publishes them as LiveData for a sectioned contact list, a starred list and a frequent list.
 * refreshContacts fills allContacts, starredContacts and contactsByNumber. searchContacts filters
 * allContacts, and loadFrequentContacts looks call-hit numbers up in contactsByNumber, so both
 * depend on a refresh having run first. Each of these three holds the Mutex in ioDispatcher while
 * touching the shared collections. buildSections turns a contact list into header and contact rows
 * for sectionsLive, so a refresh and a search each replace what the list shows.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.PermissionState
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import com.syvetor.mobile.number.locationfinder.callerid.util.ContactsComparator
import kotlinx.coroutines.sync.Mutex
import com.syvetor.mobile.number.locationfinder.callerid.util.PinyinHelper
import app.model.ContactListItem
import java.util.Collections
import java.util.Locale
import java.util.PriorityQueue

class ContactViewModel : ViewModel() {

    /**
     * Rows posted by buildSections: type 1 rows carry a section letter, type 2 rows carry a
     * contact entity.
     */
    val sectionsLive = MutableLiveData<java.util.ArrayList<ContactListItem>>()
    val starredContactsLive = MutableLiveData<java.util.ArrayList<ContactsEntity>>()
    /**
     * Starts with an empty list, while the other LiveData fields hold no value until their first
     * post.
     */
    val frequentContactsLive = MutableLiveData(java.util.ArrayList<ContactsEntity>())
    val loadingState = MutableLiveData<PermissionState>()
    val allContacts = java.util.ArrayList<ContactsEntity>()
    /**
     * Kotlin's Mutex is not reentrant, so a method holding it must not call another method that
     * locks it; loadFrequentContacts calls refreshContacts before taking the lock.
     */
    val ioDispatcher = Mutex()
    val starredContacts = java.util.ArrayList<ContactsEntity>()
    /**
     * Keyed by the number with spaces removed; a later contact with the same number replaces the
     * earlier one.
     */
    val contactsByNumber = hashMapOf<String, ContactsEntity>()
    val frequentContacts = java.util.ArrayList<ContactsEntity>()
    /**
     * Built on first use; 'A' + it yields the 26 letters A to Z in order.
     */
    val indexLetters = lazy { Array(26) { 'A' + it } }

    suspend fun refreshContacts(context: Context, isSim:Boolean) {
        // Without READ_CONTACTS it returns before locking and posts nothing, so earlier lists stay
        // as they were.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
            !=
            PackageManager.PERMISSION_GRANTED) {
            return
        }
        val contactsContract = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val ago = context.contentResolver
        ioDispatcher.lock()
        try {
            // The shared lists are emptied under the lock, so a search or frequent lookup waits
            // for the refill instead of reading a partial set.
            allContacts.clear()
            starredContacts.clear()
            contactsByNumber.clear()
            val starredContactDao = ApplicationDatabase.getInstance().staredContactDao()
            try {
                val age = ago.query(ContactsContract.Contacts.CONTENT_URI, arrayOf(
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.PHOTO_ID,
                    ContactsContract.Contacts.STARRED
                ), null, null, null)
                if (age != null) {
                    if (age.count > 0) {
                        try {
                            while (age.moveToNext()) {
                                val shackled = age.getString(0)
                                val useMixedTypes = age.getLong(1)
                                val align = age.getLong(2)
                                val acceptableCertificates = age.getInt(3)
                                // One extra query per contact; only the first phone row is read,
                                // and any other numbers of that contact are ignored.
                                val hidden = ago.query(contactsContract, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(useMixedTypes.toString()), null)
                                // Stays empty when the contact has no phone row.
                                var overrideAction: String? = ""
                                if (hidden != null) {
                                    if (hidden.count > 0) {
                                        hidden.moveToNext()
                                        try {
                                            overrideAction = hidden.getString(0)
                                            hidden.close()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    } else {
                                        hidden.close()
                                    }
                                }
                                overrideAction = overrideAction?.replace(" ", "")
                                // A contact counts as starred if the provider flag is 1 or the app
                                // database has its id, for example STARRED 0 but id 42 stored by
                                // the DAO.
                                val numeroCivico = ContactsEntity(shackled, overrideAction, useMixedTypes, align, toSectionLetter(shackled), acceptableCertificates == 1 || starredContactDao.hasContact(
                                    useMixedTypes))
                                allContacts.add(numeroCivico)
                                if (numeroCivico.isStarred) {
                                    starredContacts.add(numeroCivico)
                                }
                                if (overrideAction != null) {
                                    contactsByNumber[overrideAction] = numeroCivico
                                }
                            }
                            age.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        age.close()
                    }
                }
                // Contacts stored on the SIM card
                if (isSim) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED) {
                        // SIM entries also need READ_PHONE_STATE and are read from the icc/adn
                        // provider with its own column names.
                        val farben = ago.query(Uri.parse("content://icc/adn"), arrayOf("display_name", "data1", "photo_id", "contact_id", "starred"), null, null, "sort_key COLLATE LOCALIZED ASC")
                        if (farben != null) {
                            try {
                                while (farben.moveToNext()) {
                                    val overrideAction = farben.getString(1)
                                    if (TextUtils.isEmpty(overrideAction)) {
                                        continue
                                    }
                                    val shackled = farben.getString(0)
                                    val useMixedTypes = farben.getLong(3)
                                    val align = farben.getLong(2)
                                    val acceptableCertificates = farben.getInt(4)
                                    val numeroCivico = overrideAction!!.replace(" ", "")
                                    val name = ContactsEntity(shackled, numeroCivico, useMixedTypes, align, toSectionLetter(shackled), acceptableCertificates == 1 || starredContactDao.hasContact(
                                        useMixedTypes))
                                    allContacts.add(name)
                                    if (name.isStarred) {
                                        starredContacts.add(name)
                                    }
                                    // A SIM number equal to a phone contact's number replaces it
                                    // here, while both stay in allContacts; "555 1234" on the
                                    // phone and "5551234" on the SIM share the key "5551234" and
                                    // the SIM entry wins.
                                    contactsByNumber[numeroCivico] = name
                                }
                            } catch (e: Exception) {
                                // A failing SIM entry ends the SIM import; contacts read so far are kept
                            } finally {
                                farben.close()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failing query is only logged; the starred list and sections are still posted
                // from whatever was read.
                e.printStackTrace()
            }
            starredContactsLive.postValue(java.util.ArrayList(starredContacts))
            // buildSections sorts the list it is given in place, so after a refresh allContacts
            // itself is in comparator order.
            buildSections(allContacts)
        } finally {
            ioDispatcher.unlock()
        }
    }

    suspend fun searchContacts(query: String) {
        val results = java.util.ArrayList<ContactsEntity>()
        ioDispatcher.lock()
        try {
            for (contact in allContacts) {
                val contactName = contact.name
                val contactNumber = contact.number
                // Names match case-insensitively and numbers as a plain substring, so "jo" finds
                // "John" and "555" finds "+15551234"; an empty query matches every contact that
                // has a name or a number.
                if (contactName != null && contactName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) ||
                    contactNumber != null && contactNumber.contains(query)
                ) {
                    results.add(contact)
                }
            }
            // The filtered rows replace the full list in sectionsLive until the next refresh or
            // search.
            buildSections(results)
        } finally {
            ioDispatcher.unlock()
        }
    }

    /**
     * Takes no lock itself and is called with the lock already held by refreshContacts and
     * searchContacts. Since index only moves forward, headers come out right only when the sort
     * puts each letter's contacts together in A to Z order.
     */
    fun buildSections(contacts: java.util.ArrayList<ContactsEntity>) {
        Collections.sort(contacts, ContactsComparator())
        val data = java.util.ArrayList<ContactListItem>()
        val number = contacts.size
        var hasSymbol = false
        var index = 0
        for (r in 0 until number) {
            val maiaMediaBASE = contacts[r]
            val check = maiaMediaBASE.sortedLetter[0]
            val reverse = indexLetters.value
            val nextLength = reverse.size
            // A header goes before the first contact of each letter, and once before the "#" group
            if (index <= nextLength) {
                // Trace for Alice, Amy, Bob: Alice matches A at 0, a header is added and index
                // becomes 1; Amy finds no A from 1 on, so she gets no header; Bob matches B at 1
                // and index becomes 2.
                for (xnull in index..nextLength) {
                    if (xnull != nextLength && check == reverse[xnull]) {
                        val humongousBCF = ContactListItem()
                        humongousBCF.type = 1
                        humongousBCF.letter = reverse[xnull].toString()
                        data.add(humongousBCF)
                        index = xnull + 1
                        break
                    }
                    // "#" never equals a letter, so a "#" contact reaches this check on its first
                    // pass, and hasSymbol lets only the first such contact add the header.
                    if (maiaMediaBASE.sortedLetter == "#") {
                        if (r >= contacts.size) {
                            continue
                        }
                        if (hasSymbol) {
                            continue
                        }
                        val rawType = ContactListItem()
                        rawType.type = 1
                        rawType.letter = "#"
                        data.add(rawType)
                        hasSymbol = true
                        break
                    }
                }
            }
            val contactListItem = ContactListItem()
            contactListItem.type = 2
            contactListItem.entity = maiaMediaBASE
            data.add(contactListItem)
        }
        sectionsLive.postValue(data)
    }

    /**
     * Takes the first character of the PinyinHelper output and uppercases it; a result from A to Z
     * becomes the section, while a null or empty name, an empty result or any other character,
     * such as a digit, gives "#".
     */
    fun toSectionLetter(name: String?): String {
        if (!name.isNullOrEmpty()) {
            val letter = PinyinHelper.instance.toPinyin(name)
            if (!letter.isNullOrEmpty()) {
                val section = letter.substring(0, 1).uppercase(Locale.getDefault())
                val pattern = java.util.regex.Pattern.compile("[A-Z]")
                if (pattern.matcher(section).matches()) {
                    return section.uppercase(Locale.getDefault())
                }
            }
        }
        return "#"
    }

    /**
     * Fills the frequent list from a queue of number and hit-count pairs, taking at most 20
     * contacts.
     */
    suspend fun loadFrequentContacts(context: Context, recentHits: PriorityQueue<Pair<String, Int>>, isSim:Boolean) {
        if (isSim && allContacts.isEmpty()) {
            refreshContacts(context, true)
            // The second call passes false, so it does not refresh again even if allContacts is
            // still empty.
            loadFrequentContacts(context, recentHits, false)
            return
        }
        ioDispatcher.lock()
        try {
            frequentContacts.clear()
            // The queue is polled, so numbers come out by hit count, most called first, and the
            // 20 taken are the most called ones.
            while (recentHits.isNotEmpty()) {
                // Polling consumes the caller's queue, which is left empty unless the 20 limit
                // stops the loop first.
                val random = recentHits.poll()!!
                val hitNumber = random.first
                // A hit number must match the stored number exactly, with spaces removed; unknown
                // numbers are skipped and do not count toward the 20.
                if (contactsByNumber.containsKey(hitNumber)) {
                    val uin = contactsByNumber[hitNumber]
                    if (uin != null) {
                        frequentContacts.add(uin)
                    }
                    if (frequentContacts.size >= 20) {
                        break
                    }
                }
            }
            frequentContactsLive.postValue(java.util.ArrayList(frequentContacts))
        } finally {
            ioDispatcher.unlock()
        }
    }
}
