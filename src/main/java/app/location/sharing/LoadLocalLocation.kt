/*
 * Builds the user's own map entry from the last location saved in the "RealLocation" preferences
 * and posts it to the view model's selectedFriendLiveData. With no saved latitude, the entry
 * carries only name, avatar colour, battery level and the GPS and permission flags passed in.
 * Using postValue lets this run off the main thread.
 */
package app.location.sharing

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import com.syvetor.mobile.number.locationfinder.callerid.util.BatteryUtils

class LoadLocalLocation(
    private val activity: LocationSharingActivity,
    private val context: AppCompatActivity,
    private val isGpsOpen: Boolean,
    private val isPermissionGranted: Boolean
) {

    suspend operator fun invoke() {
        val viewModel = activity.viewModel

        val prefs = context.getSharedPreferences("RealLocation", Context.MODE_PRIVATE)

        // -1000 lies outside any real latitude, so it marks that no location was saved.
        val latitude = prefs.getFloat("SAVE_LATITUDE", -1000f)
        val longitude = prefs.getFloat("SAVE_LONGITUDE", -1000f)
        // With no saved time, the current time is used, so the relative time reads as now.
        val timestamp = prefs.getLong("SAVE_LOCATION_TIME", System.currentTimeMillis())
        val address = prefs.getString("SAVE_ADDRESS", "")

        // Only latitude is tested; longitude is assumed to be saved with it.
        if (latitude == -1000f) {
            val emptyFriend = FriendBean.DataDTO().apply {
                // Both branches use this same token for the user's entry.
                this.friendFcmToken = "myMarkerTag75757575757"
                this.friendAvatarColor = activity.getOrCreateAvatarColor(context)
                this.friendUserName = activity.getSavedAccount(context)
                this.friendElectricity = BatteryUtils.getBatteryLevel(context).toDouble()
                this.gpsOpen = isGpsOpen
                this.locationPermissionGranted = isPermissionGranted
            }

            // This entry has no coordinates, address or times.
            viewModel.selectedFriendLiveData.postValue(emptyFriend)
        } else {
            val myFriend = FriendBean.DataDTO().apply {
                this.friendFcmToken = "myMarkerTag75757575757"
                this.latitude = latitude.toDouble()
                this.longitude = longitude.toDouble()
                this.friendAddress = address
                this.friendAvatarColor = activity.getOrCreateAvatarColor(context)
                this.friendUserName = activity.getSavedAccount(context)
                this.friendElectricity = BatteryUtils.getBatteryLevel(context).toDouble()
                this.displayTime = LocationMapViewModel.formatRelativeTime(timestamp)
                // If formatting throws, the submit time becomes an empty string instead of failing
                // the load.
                this.friendLocationSubmitTime = try {
                    LocationMapViewModel.dateTimeFormat.format(timestamp)
                } catch (e: Exception) {
                    ""
                }
                this.gpsOpen = isGpsOpen
                this.locationPermissionGranted = isPermissionGranted
            }

            viewModel.selectedFriendLiveData.postValue(myFriend)
        }
    }
}
