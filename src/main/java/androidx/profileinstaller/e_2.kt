/*
 * Runs one of three actions on an owner object with one argument. It grants call-log permission
 * from CallLogFragment, shows a queued "deleted by friend" dialog in LocationSharingActivity, or,
 * for LocationHistoryService, saves a location fix and uploads pending history. The owner is cast
 * from target and the argument from argument according to kind, so a mismatched pair throws
 * ClassCastException. Any other kind does nothing, because the when has no else branch.
 */
package androidx.profileinstaller

import analytics.EventTracker
import android.content.Context
import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.api.ApiClient
import app.api.LocationUploader
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallLogFragment
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendNotificationBean
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationUploadEntity
import com.syvetor.mobile.number.locationfinder.callerid.location.db.LocationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService
import com.syvetor.mobile.number.locationfinder.callerid.util.BatteryUtils
import app.dialog.FriendInfoDialog
import app.ui.QueuedDialog
import app.location.AddressResolver
import appbase.AppContext
import listener.FriendDialogShowListener
import java.lang.ref.WeakReference
import java.util.Date
import upload.UploadResultCallback

// Runs one of several two-argument task bodies, selected by [kind].
class e_2 : Runnable {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Only the app's kinds 22-24 remain (kind 21, the contact search list, is in contact/ui/ContactSearchTask); the others called ad-SDK, Room, Firebase and
     * ProfileInstaller internals that no app code builds, and are cut.
     */
    override fun run() {
        when (kind) {
            // Logs the click, marks the permission request as pending, then asks for call-log
            // permission with the given activity and false as the second flag.
            22 -> (target as CallLogFragment).run {
                EventTracker.log("call_logs_page_click", "permission_allow")
                allowPending = true
                requestCallLogPermission(argument as FragmentActivity, false)
            }

            23 -> (target as LocationSharingActivity).run {
                val dto = argument as FriendNotificationBean.DataDTO
                val onShown = LocationSharingActivity.ResetMarkerTagAction
                val friendInfoDialog = FriendInfoDialog(
                    currentActivity,
                    getString(R.string.deleted_by_friend),
                    getString(R.string.deleted_by_friend_des),
                    getString(R.string.ok),
                    null,
                    dto
                )
                // The show listener gets the reset action and the same DTO.
                friendInfoDialog.setOnShowListener(FriendDialogShowListener(onShown, dto))
                // The dialog is queued before show is called.
                QueuedDialog.pending.add(friendInfoDialog)
                friendInfoDialog.show()
                // With no adapter, the safe call skips removing the friend entry.
                friendAdapter?.removeByToken(dto.friendFcmToken)
            }

            24 -> (target as LocationHistoryService).run {
                val location = argument as Location
                val address = AddressResolver().resolveAddress(this, location.latitude, location.longitude)
                val time = System.currentTimeMillis()
                val latitude = location.latitude
                val longitude = location.longitude
                val batteryLevel = BatteryUtils.getBatteryLevel(this).toFloat()
                val dateString = dateFormat.format(Date(time))
                // Dashes are stripped and the rest is parsed as an Int, so "20-1-5" gives 2015.
                // Any other non-digit throws NumberFormatException here, outside the try, so no
                // row is saved.
                val date = dateString.replace("-", "").toInt()
                val db = LocationHistoryDB(
                    latitude = latitude,
                    longitude = longitude,
                    time = time,
                    batteryLevel = batteryLevel,
                    address = address,
                    tabNumber = date
                )
                // Every fix is stored before the friend check, so history grows even when there
                // are no friends.
                val insert = ApplicationDatabase.getInstance().locationHistoryDao().insert(db)
                // The id returned by insert is written back onto the entity object.
                db.id = insert
                // Upload the stored history only when friends exist and no upload is in progress.
                if (LocationDatabase.getInstance(AppContext.application).friendDao().count() > 0 && !running) {
                    // Set before the upload work starts, so a fix arriving meanwhile skips this
                    // block.
                    running = true
                    try {
                        // The stored rows not uploaded yet; UploadResultCallback marks them once the
                        // backend has them.
                        val locationHistoryList: List<LocationHistoryDB> =
                            ApplicationDatabase.getInstance().locationHistoryDao().getAll().filter { it.uploaded == 0 }
                        val locationUploadEntityList = ArrayList<LocationUploadEntity>()
                        for (locationHistory in locationHistoryList) {
                            // A null sessionId throws here and is caught below. Each point's start
                            // time is one minute before its stored time, so a time of 180000 gives
                            // a start of 120000.
                            locationUploadEntityList.add(
                                LocationUploadEntity(
                                    sessionId!!.toLong(),
                                    locationHistory.longitude,
                                    locationHistory.latitude,
                                    locationHistory.time - 1000 * 60,
                                    locationHistory.time,
                                    locationHistory.batteryLevel,
                                    locationHistory.address,
                                    LocationHistoryService.isoDateFormat.format(locationHistory.time)
                                )
                            )
                        }
                        val apiClient = ApiClient()
                        // The callback gets the same filtered list that was converted, so both
                        // describe the same rows.
                        apiClient.listener = UploadResultCallback(this, locationHistoryList)
                        // With no rows nothing is submitted and no answer will clear running.
                        if (!locationUploadEntityList.isEmpty()) {
                            // The upload runs on the app executor, not on the thread running this
                            // task.
                            CustomApp.getExecutor().execute(LocationUploader(apiClient, locationUploadEntityList))
                        } else {
                            running = false
                        }
                    } catch (e: Exception) {
                        // Any failure, such as a database error or a null session, clears running
                        // so the next fix can try again.
                        running = false
                    }
                }
            }

        }
    }
}
