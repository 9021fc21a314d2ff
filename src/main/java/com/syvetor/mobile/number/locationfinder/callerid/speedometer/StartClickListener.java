/*
 * Forwards clicks on the start/stop button to SpeedActivity.onViewClicked, where the id selects
 * the toggle branch.
 */
package com.syvetor.mobile.number.locationfinder.callerid.speedometer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartClickListener extends DebouncingOnClickListener {
    public final SpeedActivity activity;

    public StartClickListener(SpeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
