/*
 * Checks that repeated readCallLogs calls on one view model page through the call log, returning
 * every row once and in order. It also checks that a call with no number does not stop the read.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel

import android.Manifest
import android.provider.CallLog
import com.syvetor.mobile.number.locationfinder.callerid.dialer.PhoneDevice
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Call-log paging: page after page, every row arrives once and none is skipped. */
@RunWith(RobolectricTestRunner::class)
class CallLogViewModelTest {
    @Test
    fun pagesKeepEveryRow() = runBlocking {
        val device = PhoneDevice()
        // Times fall as i rises, so call 0 is newest and the newest-first order matches the index
        // order used in the final check.
        for (i in 0 until 351) device.call("650555%04d".format(i), CallLog.Calls.INCOMING_TYPE, 1_000_000L - i)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val model = CallLogViewModel()
        val context = RuntimeEnvironment.getApplication()
        val first = model.readCallLogs(context)
        val second = model.readCallLogs(context)
        // The 351 rows split into 349 on the first read and the remaining 2 on the second; joined,
        // they must equal the numbers 0000 to 0350 with none repeated or missing.
        assertEquals(349, first.size)
        assertEquals((first + second).map { it.phoneNumber }, (0 until 351).map { "650555%04d".format(it) })
    }

    @Test
    fun aPrivateCallerDoesNotEndTheLog() = runBlocking {
        val device = PhoneDevice()
        device.call("6505550001", CallLog.Calls.INCOMING_TYPE, 3000L)
        device.call(null, CallLog.Calls.INCOMING_TYPE, 2000L)
        device.call("6505550003", CallLog.Calls.MISSED_TYPE, 1000L)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG)
        val rows = CallLogViewModel().readCallLogs(RuntimeEnvironment.getApplication())
        // The numberless call comes back as an empty string, and the older call after it is still
        // read.
        assertEquals(listOf("6505550001", "", "6505550003"), rows.map { it.phoneNumber })
    }
}
