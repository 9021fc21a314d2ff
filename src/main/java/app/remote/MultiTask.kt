/*
 * Serves several callbacks from one class, with kind choosing the branch. For the guard block,
 * kind 0 loads an uploader's batch and any other kind records dropped-event counts. For the
 * continuation, kind 2 clears a pending key on a color observer and any other kind processes an
 * HTTP connection. The camera listener ignores kind and toggles a my-location button. Target and
 * argument are cast per branch, so each kind needs the matching pair.
 */
package app.remote

import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import colors.ColorGroupObserver
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.c_2
import com.google.firebase.remoteconfig.internal.d_2
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.streetview.StreetViewActivity
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import errors.StatusException
import guard.SyncGuard
import metrics.DroppedEvent
import text.MapUtils
import transport.EventContext
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

class MultiTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : SyncGuard.Block<Any?>, Continuation<Any?, Any?>, GoogleMap.OnCameraIdleListener {

    // Handles the opened realtime connection and always releases it afterwards, deciding on retry or error
    private fun handleConnection(): Task<Any?> {
        val client = target as d_2
        val task = argument as Task<*>
        // connection and responseCode stay null when the task failed, which the finally block
        // treats as retryable.
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            if (!task.isSuccessful) {
                // Turning a failed task into an IOException sends control straight to the finally
                // block with no response code.
                throw IOException(task.exception)
            }
            client.h(true)
            connection = task.result as HttpURLConnection
            responseCode = connection.responseCode
            // Only a 200 response is read; its stream is consumed and then disconnected even if
            // reading fails.
            if (responseCode == 200) {
                synchronized(client) {
                    client.c = 8
                }
                client.o.e(0, c_2.f)
                val stream = client.j(connection)
                val streamConnection = stream.b
                if (streamConnection != null) {
                    try {
                        val inputStream = streamConnection.inputStream
                        stream.b(inputStream)
                        inputStream.close()
                    } catch (e: IOException) {
                    } finally {
                        streamConnection.disconnect()
                    }
                }
            }
        } catch (e: IOException) {
        } finally {
            // Runs for every outcome: the connection is passed to d_2.b and client.h(false)
            // follows the earlier h(true).
            d_2.b(connection)
            client.h(false)
            val code = responseCode
            // A missing code counts as retryable; otherwise the static check d_2.c decides.
            val retryable = code == null || d_2.c(code)
            if (retryable) {
                client.k(Date(client.n.currentTimeMillis()))
            }
            // Retryable codes and 200 end with client.g(); every other code is reported as a
            // StatusException.
            if (code == null || retryable || code == 200) {
                client.g()
            } else {
                val message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    code
                )
                // For 403 the reason is read from the error stream, and connection is non-null
                // here because a code is only set after it is assigned. Other codes, e.g. 404, use
                // the message ending "HTTP status code: 404".
                val reason = if (code == 403) d_2.e(connection!!.errorStream) else message
                client.f(StatusException(code, reason, 0))
            }
        }
        // Always completes with null, whatever happened to the connection.
        return Tasks.forResult(null)
    }

    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = target as EventUploader
                val context = argument as EventContext
                return uploader.store.loadBatch(context)
            }
            else -> {
                val uploader = target as EventUploader
                val counts = argument as Map<*, *>
                // Each entry maps a key to a count; e.g. "a" with 3 records 3 drops for "a" with
                // the invalid-payload reason.
                for (entry in counts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DroppedEvent.Reason.INVALID_PAYLOD
                    val key = entry.key as String
                    uploader.metrics.recordDrop(count, reason, key)
                }
                return null
            }
        }
    }

    override fun onCameraIdle() {
        val activity = target as StreetViewActivity
        val googleMap = argument as GoogleMap
        val location = activity.getViewModel().myLocation.value
        if (location != null) {
            // The button shows only when the user's location lies outside the visible map bounds;
            // nothing changes while the location is unknown.
            val isLatLngVisible = googleMap.projection.visibleRegion.latLngBounds.contains(location)
            val ivMyLocation: View = activity.getBinding().ivMyLocation
            ivMyLocation.visibility = if (!isLatLngVisible) View.VISIBLE else View.GONE
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            2 -> {
                val observer = target as ColorGroupObserver
                val key = argument as String
                // The key is removed while holding the observer's monitor, and returning inside
                // the block releases it; the task is passed on unchanged.
                synchronized(observer) {
                    observer.pendingRequests.remove(key)
                    return task
                }
            }
            else -> return handleConnection()
        }
    }
}
