/*
 * Loads the default dialing code and country code onto the locator activity, then emits a single
 * item. It creates the activity's CountryPrefs only once and reuses it afterwards.
 */
package app.locator.listeners;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs;

public final class LocatorSubscriber implements ObservableOnSubscribe<Object> {

    public final NumbersLocatorActivity activity;

    public LocatorSubscriber(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> e) throws Exception {
        if (this.activity.locationHelper == null) {
            this.activity.locationHelper = new CountryPrefs(this.activity);
        }
        // A "+" is prefixed, so a default of "44" becomes "+44", the form that
        // LocatorSearchResultConsumer parses back out of isdCode.
        this.activity.isdCode = "+" + this.activity.locationHelper.getDefaultIsdCode();
        this.activity.lastSearchNumber = this.activity.locationHelper.getDefaultCountryCode();
        // The emitted 1 carries no data, because the fields set above hold the results.
        e.onNext(1);
    }
}
