/*
 * Observable source that resolves a phone number to a map location and reports the result on the
 * UI thread. It first gets a localized location name and stops with a no-location toast if there
 * is none. Otherwise it puts the number in international form and parses its country code. It then
 * looks up city coordinates in DataOriginDatabase, falling back to the country's point and bounds,
 * writes position, label and bounds onto the activity, and posts MapUpdateRunnable to draw them.
 * It never emits an item; all output goes through activity fields and posted runnables.
 */
package app.dialer.handlers;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public final class LocationLookupTask implements ObservableOnSubscribe<Object> {
    
    final NumberLocationActivity activity;
    
    final String number;
    
    public LocationLookupTask(NumberLocationActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }
    
    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        int retries = NumberLocationActivity.DEFAULT_INDEX;
        
        NumberLocationActivity activityInstance = this.activity;
        String countryIso = activityInstance.getCachedRegion();
        String rawNumber = this.number;
        String numberLocation = PhoneUtils.getNumberLocation(activityInstance, rawNumber, countryIso);
        
        // A null name and the localized unknown string both count as no location.
        if (numberLocation == null || numberLocation.equals(activityInstance.getString(R.string.common_unknown))) {
            activityInstance.runOnUiThread(new NoLocationToast(activityInstance));
            return;
        }
        
        try {
            // Coordinates, label and bounds are reset so an earlier lookup's values don't carry
            // over. bounds stays null unless the country fallback sets it, and a null bounds makes
            // MapUpdateRunnable zoom to a point.
            activityInstance.longitude = 0.0D;
            activityInstance.latitude = 0.0D;
            activityInstance.label = "";
            activityInstance.bounds = null;
            
            new CountryPrefs(activityInstance);
            String isdCode = CountryPrefs.getDefaultIsdCode();
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            
            // A number without a leading plus gets the default ISD code put in front, so parse
            // reads the country code from the number itself. For example, 5551234 with code 1
            // becomes +15551234.
            if (!rawNumber.startsWith("+")) {
                rawNumber = '+' + isdCode + rawNumber;
            }
            
            // parse throws on input it cannot read; the catch below prints it, and no toast or map
            // update follows.
            Phonenumber.PhoneNumber numberInfo = phoneUtil.parse(rawNumber, countryIso);
            int isd = numberInfo.getCountryCode();
            
            activityInstance.pendingRecord = DataOriginDatabase.getInstance();
            
            NumberLocationActivity numberLocationActivity = activityInstance;
            String cachedRegion = numberLocationActivity.getCachedRegion();
            String locationEnglish = PhoneUtils.getNumberLocationEnglish(numberLocationActivity, rawNumber, cachedRegion);
            // The city lookup uses the country code and the English location name; null means no
            // city matched.
            LatLng findCityLatLng = activityInstance.pendingRecord.findCityLatLng(isd, locationEnglish);
            
            String language = activityInstance.getResources().getConfiguration().locale.getLanguage();
            boolean isMatchLanguage = activityInstance.pendingRecord.isLanguageMatch(isd, language);
            
            // This choice lasts only on the path where the English name is unknown; when a
            // location is found, label is reset to the localized name further down.
            if (isMatchLanguage) {
                activityInstance.label = numberLocation;
            } else {
                activityInstance.label = locationEnglish;
            }
            
            // An English name equal to the unknown string shows the no-result toast and leaves the
            // map unchanged.
            if (locationEnglish.equals(activityInstance.getString(R.string.common_unknown))) {
                activityInstance.runOnUiThread(new NoResultToast(activityInstance));
            } else {
                if (findCityLatLng != null) {
                    activityInstance.position = findCityLatLng;
                } else {
                    // No city match: use the country's point and the bounds given by the next two corners
                    LatLng[] pointLatLngs = activityInstance.pendingRecord.getIsdLatLngs(numberInfo.getCountryCode());
                    LatLng latLng = pointLatLngs[0];
                    
                    // A null country point shows the retry toast instead of setting position and
                    // bounds.
                    if (latLng == null) {
                        activityInstance.runOnUiThread(new NoResultToastRetry(activityInstance));
                    } else {
                        activityInstance.latitude = latLng.latitude;
                        activityInstance.longitude = latLng.longitude;
                        activityInstance.position = new LatLng(activityInstance.latitude, activityInstance.longitude);
                        // MapUpdateRunnable prefers these bounds over a fixed zoom once the map
                        // view has a size.
                        activityInstance.bounds = LatLngBounds.builder().include(pointLatLngs[1]).include(pointLatLngs[2]).build();
                    }
                }
                
                activityInstance.label = numberLocation;
                
                LatLng position = activityInstance.position;
                // latitude and longitude are copied from position because MapUpdateRunnable
                // rebuilds position from these two fields.
                activityInstance.latitude = position.latitude;
                activityInstance.longitude = position.longitude;
                activityInstance.runOnUiThread(new MapUpdateRunnable(activityInstance));
            }
        } catch (Exception e) {
            // Any failure is only printed; the emitter gets neither an error nor an item.
            e.printStackTrace();
        }
    }
}
