/*
 * Handles the result of a friend-deletion request for LocationSharingActivity. A failure queues
 * ShowNoNetworkToast on the activity's UI thread. A success logs an analytics event, sends status
 * "1020" to the removed friend's FCM token and hands the dialog and friend to a task on the UI
 * thread.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity;

import android.app.Activity;
import android.app.Dialog;

import app.api.ApiClient;
import app.api.PushCommandRouter;
import app.ui.ShowNoNetworkToast;
import com.applovin.impl.ay;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean;
import analytics.EventTracker;
import appbase.AppContext;

public final class DeleteFriendCallback implements ApiClient.ResultListener {
    public final FriendBean.DataDTO friend;
    public final LocationSharingActivity activity;
    public final Dialog dialog;
    public final FriendBean.DataDTO friendInfo;

    public DeleteFriendCallback(FriendBean.DataDTO friend, LocationSharingActivity activity, Dialog dialog, FriendBean.DataDTO friendInfo) {
        this.friend = friend;
        this.activity = activity;
        this.dialog = dialog;
        this.friendInfo = friendInfo;
    }

    @Override
    public final void onError() {
        LocationSharingActivity activity = this.activity;
        activity.runOnUiThread(new ShowNoNetworkToast(activity));
    }

    @Override
    public final void onSuccess(Object obj) {
        EventTracker.logEvent("realtime_tracker_location_detail_page_click", "delete_friend_done");
        PushCommandRouter.sendStatus(AppContext.context, "1020", this.friend.getFriendFcmToken());
        BaseActivity baseActivity = this.activity;
        // currentActivity is read through BaseActivity and can be null, and then the UI step is
        // skipped even though the event and status were already sent.
        Activity activity = baseActivity.currentActivity;
        if (activity != null) {
            activity.runOnUiThread(new ay(this.dialog, activity, baseActivity, this.friendInfo, 1));
        }
    }
}
