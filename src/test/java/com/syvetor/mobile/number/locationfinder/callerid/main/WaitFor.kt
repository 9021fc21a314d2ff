/*
 * Each round advances main-looper time by 50 ms, then sleeps 30 ms of real time so background
 * threads can finish before the next check; a null result means keep waiting.
 */
package com.syvetor.mobile.number.locationfinder.callerid.main

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper in 50 ms steps until [get] gives a value; gives up after 10 s. */
fun <T> waitFor(what: String, get: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        get()?.let { return it }
        Thread.sleep(30)
    }
    throw AssertionError("$what not reached")
}
