/*
 * Message button on the details screen: passes the activity's number straight to
 * PhoneUtils.sendSms, with no permission request first.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class NumberActionClickListener implements android.view.View.OnClickListener {

    public final NumberDetailsActivity activity;

    public NumberActionClickListener(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PhoneUtils.sendSms(this.activity, this.activity.number);
    }
}
