/*
 * Resolves the locator's input number to a place name and map position on whatever thread
 * subscribes to the Observable. Results are written into the activity's fields, and UI work is
 * posted back with runOnUiThread. The localized location is looked up first. Localized or English
 * text is then chosen by whether the database says the number's country matches the device
 * language. Coordinates come from a city match first, then from country coordinates with bounds.
 * The emitter is never used, so subscribers only see the effects through the activity and the
 * posted runnables.
 */
package app.locator.listeners;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import io.reactivex.rxjava3.core.Observable;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.Locale;

public final class LocateNumberTask implements ObservableOnSubscribe<Object> {

    public final NumbersLocatorActivity activity;

    public LocateNumberTask(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        String number = activity.inputNumber;
        String location = PhoneUtils.getNumberLocation(activity, number, activity.lastSearchNumber);
        // A null or "unknown" location ends here with NoLocationRunnable; LocatorActivityRunnable
        // is not posted on this path.
        if (location == null || location.equals(activity.getString(R.string.common_unknown))) {
            activity.runOnUiThread(new NoLocationRunnable(activity));
        } else {
            try {
                // Position and label are reset first, so values from an earlier search don't
                // remain if a later step throws.
                activity.latitude = 0;
                activity.longitude = 0;
                activity.locationText = "";
                PhoneNumberUtil parser = PhoneNumberUtil.getInstance();
                // A number without a leading "+" gets the activity's isdCode prefixed, so parse
                // can read the country code from the number; lastSearchNumber is passed as parse's
                // default-region argument.
                if (!number.startsWith("+")) {
                    number = activity.isdCode + number;
                }
                // parse throws on input it cannot read; the catch below prints it, and
                // LocatorActivityRunnable is still posted.
                int isd = parser.parse(number, activity.lastSearchNumber).getCountryCode();
                activity.databaseHelper = DataOriginDatabase.getInstance();
                String englishLocation = PhoneUtils.getNumberLocationEnglish(activity, number, activity.lastSearchNumber);
                // 尝试在dataStore查找英文城市
                LatLng englishCityLatLng = activity.databaseHelper.findCityLatLng(isd, englishLocation);
                // 获取当前语言
                Locale locale = activity.getResources().getConfiguration().locale;
                // 判断当前语言是否匹配
                if (activity.databaseHelper.isLanguageMatch(isd, locale.getLanguage())) {
                    activity.locationText = location;
                } else {
                    activity.locationText = englishLocation;
                }
                // 重置bounds
                activity.bounds = null;
                if (location.equals(activity.getString(R.string.common_unknown))) {
                    // 地理位置是未知
                    activity.runOnUiThread(new LocatorNoResultToastTask(activity));
                } else {
                    // 地理位置不是未知
                    LatLng[] results;
                    // A city match is preferred, and bounds stay null so the camera targets that
                    // single point.
                    if (englishCityLatLng != null) {
                        activity.currentLatLng = englishCityLatLng;
                        activity.bounds = null;
                    } else if ((results = activity.databaseHelper.getIsdLatLngs(isd))[0] != null) {
                        activity.latitude = results[0].latitude;
                        activity.longitude = results[0].longitude;
                        activity.currentLatLng = new LatLng(activity.latitude, activity.longitude);
                        activity.bounds = LatLngBounds.builder().include(results[1]).include(results[2])
                                .build();
                    } else {
                        // With no coordinates, a no-result toast is shown, yet
                        // LocatorResultRunnable is still posted below; currentLatLng is left
                        // unchanged.
                        activity.runOnUiThread(new LocatorNoResultToastRetryTask(activity));
                    }
                    activity.runOnUiThread(new LocatorResultRunnable(activity, location));
                }
            } catch (Exception e) {
                // Any failure during lookup or parsing is only printed and then swallowed.
                e.printStackTrace();
            }
            // Posted whenever a location was found, whether or not the block above threw.
            activity.runOnUiThread(new LocatorActivityRunnable(activity));
        }
    }


}
