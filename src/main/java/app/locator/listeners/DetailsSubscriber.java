/*
 * Background source for the details screen. It looks up the photo and the contact name for
 * displayNumber and stores both on the activity. It then posts UiUpdateRunnable to the UI thread
 * to refresh the view. It never signals through its emitter.
 */
package app.locator.listeners;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils;

public final class DetailsSubscriber implements ObservableOnSubscribe<Object> {

    public final NumberDetailsActivity activity;

    public DetailsSubscriber(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> e) throws Exception {
        this.activity.avatar = PhoneUtils.loadPhotoByNumber(this.activity.currentActivity,
            this.activity.displayNumber);
        // The name is cleared first, so if lookupContactName throws, the field holds "" instead of
        // an earlier name.
        this.activity.contactName = "";
        this.activity.contactName = PhoneUtils.lookupContactName(this.activity.currentActivity,
            this.activity.displayNumber);
        // Views may only be touched on the UI thread, so the refresh is posted there.
        this.activity.runOnUiThread(new UiUpdateRunnable(this));
    }
}
