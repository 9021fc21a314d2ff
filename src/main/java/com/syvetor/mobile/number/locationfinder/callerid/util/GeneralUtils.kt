/*
 * Unrelated static helpers with no shared flow: a reflective clear of Android's QueuedWork
 * finisher queue, MD5 hex hashing, one-time SVGA cache directory setup, collection-to-array copies
 * that cope with the size changing mid-iteration, a Mutex factory, a non-negative check and a
 * permission-guarded read of the device's line-1 number.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.sync.Mutex
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue

object GeneralUtils {

    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    @JvmField
    var cacheVersion = 1

    @JvmField
    var svgaCacheDir = "/"

    // Clears QueuedWork's pending finishers, looked up once via reflection
    @JvmStatic
    fun clearQueuedWork() {
        // The reflective lookup runs only once; if it throws, initialized still becomes true, so
        // later calls skip the lookup and clear nothing.
        if (!initialized) {
            try {
                val clazz = Class.forName("android.app.QueuedWork")
                val field = clazz.getDeclaredField("sPendingWorkFinishers")
                field.isAccessible = true
                // The as? cast leaves the field null when the value is not a
                // ConcurrentLinkedQueue.
                pendingWorkFinishers = field.get(null) as? ConcurrentLinkedQueue<Any?>
            } catch (e: Exception) {
                // field not available; nothing to clear
            }
            initialized = true
        }

        pendingWorkFinishers?.clear()
    }

    @JvmField
    var initialized = false

    @JvmField
    var pendingWorkFinishers: ConcurrentLinkedQueue<Any?>? = null

    @JvmStatic
    fun String.md5(): String {
        // Each of MD5's 16 digest bytes becomes two lowercase hex digits, so the result is 32
        // characters.
        var result = ""
        MessageDigest.getInstance("MD5").run {
            update(this@md5.toByteArray(charset("UTF-8")))
            digest().forEach {
                result += String.format("%02x", it)
            }
        }
        return result
    }

    @JvmStatic
    fun initSvgaCache(context: Context?) {
        // Only acts while svgaCacheDir is still "/" and a context is given, so the path is set
        // once; a null context leaves it for a later call.
        if ("/" == svgaCacheDir && context != null) {
            val cacheDir = context.cacheDir
            svgaCacheDir = cacheDir.absolutePath + "/svga/"
            if (!File(svgaCacheDir).exists()) File(svgaCacheDir).mkdir()
            cacheVersion = 1
        }
    }

    @JvmStatic
    fun Collection<*>.toObjectArray(): Array<Any?> {
        val size = this.size
        if (size == 0) return EMPTY_ARRAY
        val iterator = iterator()
        if (!iterator.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        // Copies until the iterator runs out, not by size: early ends trim to i, and extra items
        // grow the array about 1.5 times, e.g. i = 4 gives 13 ushr 1 = 6.
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                var newSize = (i * 3 + 1) ushr 1
                // If the growth overflows Int and comes out no larger than i, the size jumps to
                // 2147483645, and an array already that large throws OutOfMemoryError.
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun Collection<*>.toTypedArray(response: Array<Any?>): Array<Any?> {
        val size = this.size
        if (size == 0) {
            if (response.isNotEmpty()) response[0] = null
            return response
        }
        val iterator = iterator()
        if (!iterator.hasNext()) {
            if (response.isNotEmpty()) response[0] = null
            return response
        }
        @Suppress("UNCHECKED_CAST")
        var result: Array<Any?> = if (size <= response.size) {
            response
        } else {
            // Reflection keeps the caller's array type, so passing a String array yields a String
            // array.
            java.lang.reflect.Array.newInstance(response.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) throw OutOfMemoryError()
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                if (result === response) {
                    response[i] = null
                    return response
                }
                return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun createLock(): Mutex = Mutex()

    @JvmStatic
    fun checkNonNegative(value: Int, paramName: String) {
        if (value < 0) {
            throw IllegalArgumentException("$paramName cannot be negative but was: $value")
        }
    }

    /** The device's own number (line 1), or "" when it is unknown or not permitted. */
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getPhoneNumber(context: Context): String {
        // Either READ_PHONE_NUMBERS or READ_PHONE_STATE is enough; without both, TelephonyManager
        // is never touched.
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_NUMBERS) ==
            PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        if (!granted) return ""
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            manager.line1Number ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

}
