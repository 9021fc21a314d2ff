package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendNotificationBean
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel

class LocationSharingActivity {
    class FriendTokenSetter(private val dto: FriendNotificationBean.DataDTO) : Function0<Unit> {
        override fun invoke() {
            // Setting the shared marker tag to this friend's token marks that friend's marker as
            // the selected one.
            LocationMapViewModel.markerTagLiveData.value = dto.friendFcmToken
        }
    }

    object EmptyUnitAction : Function0<Unit> {
        override fun invoke() {
        }
    }

    object ResetMarkerTagAction : Function1<FriendNotificationBean.DataDTO, Unit> {
        override fun invoke(dto: FriendNotificationBean.DataDTO) {
            // Reset only when this friend is still the current tag, so a later selection of
            // another friend is left alone.
            if (LocationMapViewModel.markerTagLiveData.value == dto.friendFcmToken) {
                // A fixed tag that marks the user's own marker as current.
                LocationMapViewModel.markerTagLiveData.value = "myMarkerTag75757575757"
            }
        }
    }
}
