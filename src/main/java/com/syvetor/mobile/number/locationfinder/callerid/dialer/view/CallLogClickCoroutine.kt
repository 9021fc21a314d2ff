/*
 * Opens the contact detail screen for a tapped call-log row. It looks up a saved contact by the
 * row's number with spaces removed. If the fragment is still active, it then starts
 * ContactDetailActivity on the main thread, passing the number and any contact found as extras,
 * and expects a result back.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.ui.isFragmentActive
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.CallLogEntry

suspend fun callLogClickCoroutine(
    position: Int,
    callLogs: ArrayList<CallLogEntry>,
    activity: FragmentActivity,
    fragment: CallLogFragment
) {
    // Taps on rows past the end of the current list are ignored.
    if (position > callLogs.lastIndex) {
        return
    }

    val phone = callLogs[position].phoneNumber

    val contact: ContactsEntity? = CallLogViewModel.ContactLookup.findContact(
        activity, phone.replace(" ", "")
    )

    // Skips navigation if the fragment stopped being active while the lookup ran.
    if (!fragment.isFragmentActive()) return

    // Opens the contact detail screen on the main thread
    withContext(Dispatchers.Main) {
        val intent = Intent(fragment.activity, ContactDetailActivity::class.java)
        // The index is checked again before use because the list may have changed since the first
        // check.
        if (position > callLogs.lastIndex) {
            return@withContext
        }
        intent.putExtra("phone number", callLogs[position].phoneNumber.replace(" ", ""))
        intent.putExtra("contact entity", contact)
        fragment.startActivityForResult(intent, 0x112)
    }
}
