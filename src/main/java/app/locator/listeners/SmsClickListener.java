/*
 * Tap handler for the SMS button on the search results screen: it logs an sms click event, then
 * hands the searched number to PhoneUtils.sendSms with the current activity as context.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import analytics.EventTracker;

/**
 * 点击发送短信监听
 */
public final class SmsClickListener implements View.OnClickListener {

    public final SearchResultsActivity activity;

    public SmsClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 发送短信
        EventTracker.logEvent("caller_locator_result_page_click", "sms");
        PhoneUtils.sendSms(activity.currentActivity, activity.searchNumber);
    }
}
