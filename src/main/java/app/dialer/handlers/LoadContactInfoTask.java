/*
 * Observable source that, on subscribe, loads the contact's photo by contact id and the contact
 * name for the number. It stores them on the activity as avatarBitmap and areaName, then emits a
 * single 1; a downstream consumer reads those fields, not the emitted value.
 */
package app.dialer.handlers;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class LoadContactInfoTask implements ObservableOnSubscribe<Object> {
    
    final NumberLocationActivity activity;
    
    final String number;
    
    public LoadContactInfoTask(NumberLocationActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }
    
    @Override
    public void subscribe(ObservableEmitter<Object> e) throws Exception {
        int defaultPriority = NumberLocationActivity.DEFAULT_INDEX;
        
        NumberLocationActivity activityInstance = this.activity;
        NumberLocationActivity target = this.activity;
        // activity.contact must be set before subscribing. A null contact throws here, and
        // Observable.create passes the exception to the subscriber as an error.
        long contactIdentifier = target.contact.getContactId();
        activityInstance.avatarBitmap = PhoneUtils.loadContactPhoto(target.currentActivity, contactIdentifier);
        target.areaName = PhoneUtils.lookupContactName(target.currentActivity, this.number);
        
        e.onNext(1);
    }
}
