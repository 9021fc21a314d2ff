package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import kotlinx.coroutines.launch

/**
 * The tracker's map has loaded: it becomes the activity's map, a marker tap selects that friend
 * (markers carry the friend's token as tag), and with nobody to show yet the camera goes to the
 * user's country.
 */
class MapLoadedCallback(
    private val activity: LocationSharingActivity,
    private val map: GoogleMap
) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        activity.googleMap = map
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false
        map.setOnMarkerClickListener { marker ->
            (marker.tag as? String)?.let { LocationMapViewModel.selectedToken.value = it }
            true
        }
        if (activity.friendMarkers.isEmpty()) {
            activity.lifecycleScope.launch { activity.addFriendCoroutine(null) }
        }
    }
}
