/*
 * Picks the home screen's next destination from whether an account string is stored in
 * preferences. With none stored it routes to sign-in, otherwise to location sharing. The
 * preference check runs on whatever thread calls run(), but both branches post their navigation to
 * the UI thread through runOnUiThread. Both also pass the intent to the activity's trackHomeClick
 * instead of starting it directly.
 */
package app.ui3;

import android.content.Intent;
import android.text.TextUtils;

import app.api.PrefUtils;

import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity;
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.SignInActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.HomeActivity;

public final class AccountRouteRunnable implements Runnable {
    public final HomeActivity activity;

    public AccountRouteRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        boolean linked = HomeActivity.accountLinked;
        HomeActivity homeActivity = this.activity;
        // Without a stored account the user has to sign in first
        if (TextUtils.isEmpty(PrefUtils.getString(homeActivity.currentActivity, "account", ""))) {
            homeActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    HomeActivity homeActivity = AccountRouteRunnable.this.activity;
                    boolean accountLinked = HomeActivity.accountLinked;
                    homeActivity.trackHomeClick(new Intent(AccountRouteRunnable.this.activity, SignInActivity.class));
                }
            });
        } else {
            // Any non-empty stored account value counts as signed in; its content is not checked,
            // and a missing key reads as "" through the default.
            homeActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    HomeActivity homeActivity = AccountRouteRunnable.this.activity;
                    boolean accountLinked = HomeActivity.accountLinked;
                    homeActivity.trackHomeClick(new Intent(AccountRouteRunnable.this.activity, LocationSharingActivity.class));
                }
            });
        }
    }
}
