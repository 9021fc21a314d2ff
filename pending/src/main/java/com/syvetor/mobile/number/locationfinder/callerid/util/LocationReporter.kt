package com.syvetor.mobile.number.locationfinder.callerid.util

import app.api.ApiClient
import app.api.LocationUploader
import app.api.PrefUtils
import app.location.AddressResolver
import appbase.AppContext
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationUploadEntity
import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService

/**
 * Runs when the app goes to the background: a signed-in user's last known fix is sent to the
 * location backend, so friends see where they were last.
 */
class LocationReporter : Runnable {
    override fun run() {
        val app = AppContext.application ?: return
        val userId = PrefUtils.getString(app, "user_id", "")?.toLongOrNull() ?: return
        val location = try {
            LocationExecutor.getLastKnownLocation()
        } catch (e: SecurityException) {
            null
        } ?: return
        val now = System.currentTimeMillis()
        val point = LocationUploadEntity(
            userId,
            location.longitude,
            location.latitude,
            now - 60_000,
            now,
            BatteryUtils.getBatteryLevel(app).toFloat(),
            AddressResolver().resolveAddress(app, location.latitude, location.longitude),
            LocationHistoryService.isoDateFormat.format(now)
        )
        LocationUploader(ApiClient(), listOf(point)).run()
    }
}
