/*
 * A long press on the number reveals the copy control group and marks the number view selected;
 * returning true consumes the press so no ordinary click follows it.
 */
package app.locator.listeners;

import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.locator.SearchResultsActivity;

/**
 * 长按复制号码监听
 */
public final class CopyLongClickListener implements View.OnLongClickListener {

    public final SearchResultsActivity activity;

    public CopyLongClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.binding.groupCopy.setVisibility(View.VISIBLE);
        activity.binding.tvNumber.setSelected(true);
        return true;
    }
}
