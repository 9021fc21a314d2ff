/*
 * Click handler that routes the number details screen through its own back-press handling, as if
 * the system back button were pressed.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

public final class BackClickListener2 implements View.OnClickListener {

    public final NumberDetailsActivity activity;

    public BackClickListener2(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
