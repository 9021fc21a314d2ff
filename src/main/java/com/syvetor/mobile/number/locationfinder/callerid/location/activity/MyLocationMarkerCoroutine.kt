/*
 * Builds a FriendBean.DataDTO for the user's own position, tagged with the own-marker token that
 * addFriendCoroutine removes, and posts it to selectedFriendLiveData. It then saves the
 * coordinates to prefs twice: first with an empty address, then again once helper.resolveAddress
 * has returned an address.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import android.location.Location
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import com.syvetor.mobile.number.locationfinder.callerid.util.BatteryUtils

suspend fun LocationSharingActivity.myLocationMarkerCoroutine(location: Location) {
    val friendDto = FriendBean.DataDTO().apply {
        friendFcmToken = "myMarkerTag75757575757"
        latitude = location.latitude
        longitude = location.longitude
        friendAddress = ""
        friendElectricity = BatteryUtils.getBatteryLevel(currentActivity).toDouble()
        displayTime = getString(R.string.now)
        // If formatting the current time throws, the submit time falls back to an empty string
        // instead of aborting the marker.
        friendLocationSubmitTime = try {
            LocationMapViewModel.dateTimeFormat.format(System.currentTimeMillis())
        } catch (e: Exception) {
            ""
        }
        friendAvatarColor = getOrCreateAvatarColor(currentActivity)
        friendUserName = getSavedAccount(currentActivity)
    }
    viewModel.selectedFriendLiveData.postValue(friendDto)

    // This first save stores the coordinates before the address lookup runs.
    LocationMapViewModel.saveLocationToPrefs(
        viewModel,
        currentActivity,
        location.latitude.toFloat(),
        location.longitude.toFloat(), ""
    )

    val address = helper.resolveAddress(
        currentActivity,
        location.latitude,
        location.longitude
    )

    LocationMapViewModel.saveLocationToPrefs(
        viewModel,
        currentActivity,
        location.latitude.toFloat(),
        location.longitude.toFloat(), address
    )
    // The DTO was already posted, so an observer that read it earlier may have seen an empty
    // friendAddress.
    friendDto.friendAddress = address
}
