package app.location.sharing

import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean

/**
 * "Remind" on a friend whose location permission is off: pushes code 1015 to the friend, whose
 * device then shows the "please grant location" notification.
 */
class RemindFriendLocationAction(
    activity: LocationSharingActivity,
    friend: FriendBean.DataDTO
) : () -> Unit by RemindFriendGpsAction(
    activity, friend, "1015", "remind_friend_location", R.string.remind_you_grant_location
)
