package app.dialer.handlers;

import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.NumberLocationActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class LoadContactInfoTask implements p7.c_2<Object> {
    
    final NumberLocationActivity activity;
    
    final String number;
    
    public LoadContactInfoTask(NumberLocationActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }
    
    @Override
    public void b(y7.b_2.a_2 e) throws Exception {
        int defaultPriority = NumberLocationActivity.DEFAULT_INDEX;
        
        NumberLocationActivity activityInstance = this.activity;
        NumberLocationActivity target = this.activity;
        String contactIdentifier = target.contact.getContactId();
        activityInstance.avatarBitmap = PhoneUtils.loadContactPhoto(target.currentActivity, contactIdentifier);
        target.areaName = PhoneUtils.lookupContactName(target.currentActivity, this.number);
        
        e.d(1);
    }
}
