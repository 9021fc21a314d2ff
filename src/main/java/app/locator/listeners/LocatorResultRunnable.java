/*
 * Stores a finished lookup on the locator screen and moves on to the results page. It records the
 * location text and current coordinates, logs which entry path was used, shows a toast, switches
 * the search controls back, and builds an intent for SearchResultsActivity carrying the input
 * number.
 */
package app.locator.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syvetor.mobile.number.locationfinder.callerid.CustomApp;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper;
import analytics.EventTracker;

/**
 * 定位结果更新任务。
 * 更新地址、经纬度信息，然后跳转至结果页。
 */
public final class LocatorResultRunnable implements Runnable {

    public final NumbersLocatorActivity activity;
    public final String number;


    public LocatorResultRunnable(NumbersLocatorActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    @Override
    public void run() {
        // The passed string is the location text of the result.
        activity.resultText = number;
        activity.latitude = activity.currentLatLng.latitude;
        activity.longitude = activity.currentLatLng.longitude;
        // fromIntent selects exactly one of the two analytics events, one logged before the toast
        // and the other after it.
        if (!activity.fromIntent) {
            EventTracker.logEvent("callerlocator_click", "search_num_result");
        }
        Toast.makeText(activity, R.string.common_result_obtain_result, Toast.LENGTH_SHORT).show();
        if (activity.fromIntent) {
            EventTracker.logEvent("callerlocator_click", "contacts_result");
        }
        String incomingNumber = CustomApp.incomingNumber;
        activity.binding.ivSearch.setVisibility(View.VISIBLE);
        activity.binding.tvFindLocation.setVisibility(View.GONE);
        Intent intent = new Intent(activity.currentActivity, SearchResultsActivity.class);
        intent.putExtra("extra search number", activity.inputNumber);

        // 不同号码触发广告
        if (activity.inputNumber != null && activity.inputNumber.equals(activity.formattedNumber)) {
            activity.startActivity(intent);
        } else {
            activity.formattedNumber = activity.inputNumber;
            AdHelper.showInterstitialAd(activity, "Inter_LocatorSearch", intent);
        }
    }
}
