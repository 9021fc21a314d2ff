/*
 * A long press on the number marks it as selected and shows the copy popup that
 * CopyNumberClickListener2 later closes.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.NumberDetailsActivity;

public final class NumberLongClickListener implements View.OnLongClickListener {

    public final NumberDetailsActivity activity;

    public NumberLongClickListener(NumberDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        this.activity.binding.tvNumber.setSelected(true);
        this.activity.binding.groupCopy.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
