/*
 * Applies the default dialing code to the locator screen, ignoring the emitted value itself.
 */
package app.locator.listeners;

import io.reactivex.rxjava3.functions.Consumer;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

public final class LocatorSearchResultConsumer implements Consumer<Object> {

    public final NumbersLocatorActivity activity;

    public LocatorSearchResultConsumer(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) throws Exception {
        if (this.activity.isActivityGone()) {
            return;
        }
        try {
            // Drops the leading "+" and parses the rest, so "+44" gives 44. A null code, "+" alone
            // or a non-numeric code throws, the exception is swallowed, and isdNumber keeps its
            // old value.
            activity.isdNumber = Integer.valueOf(this.activity.isdCode.substring(1));
        } catch (Exception ignored) {
        }
        // The label shows isdCode as it is, even when parsing failed.
        this.activity.binding.tvIsdCode.setText(this.activity.isdCode);
    }
}
