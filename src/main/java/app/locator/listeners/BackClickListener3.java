/*
 * Click listener that forwards every tap to the locator activity's onBackPressed, so the view
 * behaves like the system back key.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity;

public final class BackClickListener3 implements View.OnClickListener {

    public final NumbersLocatorActivity activity;

    public BackClickListener3(NumbersLocatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
