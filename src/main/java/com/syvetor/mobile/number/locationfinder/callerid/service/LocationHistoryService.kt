package com.syvetor.mobile.number.locationfinder.callerid.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import androidx.activity.f_2
import app.location.FusedLocationSource
import app.location.GpsLocationSource
import app.location.LocationSourceHolder
import java.text.SimpleDateFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LocationHistoryService: Service() {
    val binder = Binder()

    /**
     * SimpleDateFormat is not thread-safe, so these formatters should be used from one thread at a
     * time.
     */
    val dateFormat =  SimpleDateFormat("yyyy-MM-dd")
    var executor: ExecutorService? = null
    var handlerThread: HandlerThread? = null
    var handler: Handler? = null
    var locationTracker: LocationSourceHolder? = null
    var sessionId: String? = null
    var running = false
    fun stopTracking() {
        sessionId = null
        running = false
        locationTracker?.let { tracker ->
            tracker.tracker?.let { gps ->
                val manager = gps.locationManager
                val listener = gps.listener
                if (manager != null && listener != null) {
                    manager.removeUpdates(listener)
                    // The callback is cleared only when updates were actually removed.
                    gps.callback = null
                }
            }
            tracker.fusedHelper?.let { fused ->
                val client = fused.client
                // Updates were requested with the gms LocationCallback (locationCallback), so
                // that is the one to remove.
                if (client != null) {
                    client.removeLocationUpdates(fused.locationCallback)
                }
                // Unlike the GPS path, the callback is cleared even when client is null.
                fused.callback = null
            }
        }
        locationTracker = null
        // shutdown lets an already submitted task finish; it does not interrupt it.
        if (executor != null) executor!!.shutdown()
        executor = null
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // quitSafely drains messages already due before the looper stops; pending delayed ones
        // were removed above.
        handlerThread?.quitSafely()
        handlerThread = null
    }
    fun startTracking() {
        // Calling stopTracking first makes a repeated bind tear down the previous thread, executor
        // and location listeners, so only one tracking session is ever live.
        stopTracking()
        handlerThread= HandlerThread("LocationHistoryService").apply { start()}
        handler = Handler(handlerThread!!.looper)
        executor = Executors.newSingleThreadExecutor()
        // Task 22 of the shared runnable runs the tracking work for this service
        executor?.submit(f_2(this@LocationHistoryService,22))
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The companion reference is set on bind and is never cleared here, so it outlives
        // onDestroy.
        instance = this
        startTracking()
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTracking()
    }

    companion object {
        // The literal 'Z' says UTC, so the format is set to UTC.
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            timeZone = java.util.TimeZone.getTimeZone("UTC")
        }

        var instance: LocationHistoryService? = null

    }
}
