/*
 * Consumer run after the address lookup emits. It joins the activity's cityName and provinceName,
 * set by LoadAddressTask, as the first part, a dash, then the second, and shows the result in the
 * type text view. A missing or empty part is replaced by the localized unknown string, and nothing
 * is done once the activity is gone.
 */
package app.dialer.handlers;

import io.reactivex.rxjava3.functions.Consumer;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;

public final class UpdateTypeText implements Consumer<Object> {
    
    final NumberLocationActivity activity;
    
    public UpdateTypeText(NumberLocationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void accept(Object e) throws Exception {
        NumberLocationActivity activity = this.activity;
        
        if (activity.isActivityGone()) {
            return;
        }
        
        String city = activity.cityName;
        String prefix;
        // A null or empty cityName becomes the unknown string.
        if (city != null && !"".equals(city)) {
            prefix = "" + activity.cityName;
        } else {
            prefix = "" + activity.getString(R.string.common_unknown);
        }
        
        String provinceName = activity.provinceName;
        String displayText;
        if (provinceName != null && !"".equals(provinceName)) {
            // For example, an empty cityName with a provinceName of Mobile gives the unknown
            // string, then " - ", then Mobile.
            displayText = new StringBuilder(prefix).append(" - ").append(activity.provinceName).toString();
        } else {
            displayText = new StringBuilder(prefix).append(" - ").append(activity.getString(R.string.common_unknown)).toString();
        }
        
        if (!"".equals(displayText)) {
            activity.binding.tvType.setText(displayText);
        } else {
            activity.binding.tvType.setText(R.string.common_unknown);
        }
    }
    
}
