/*
 * Observable source that, on subscribe, looks up the carrier name and the number type for the
 * number. It stores them on the activity as cityName and provinceName, then emits one item so a
 * downstream consumer can show them. The results travel through those activity fields; the emitted
 * value is always 1.
 */
package app.dialer.handlers;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class LoadAddressTask implements ObservableOnSubscribe<Object> {
    
    final NumberLocationActivity activity;
    
    final String number;
    
    public LoadAddressTask(NumberLocationActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }
    
    @Override
    public void subscribe(ObservableEmitter<Object> e) throws Exception {
        int defaultPriority = NumberLocationActivity.DEFAULT_INDEX;
        
        NumberLocationActivity instance = this.activity;
        BaseActivity currentActivity = instance.currentActivity;
        // Both lookups read the number in the activity's cached region.
        String cachedRegion = instance.getCachedRegion();
        instance.cityName = PhoneUtils.getCarrierName(currentActivity, this.number, cachedRegion);
        instance.provinceName = PhoneUtils.getNumberType(this.activity.currentActivity, this.number, this.activity.cachedRegion);
        
        // No onComplete follows, so the stream stays open after this single item.
        e.onNext(1);
    }
}
