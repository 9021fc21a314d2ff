/*
 * Forwards clicks on the back icon to SpeedActivity.onViewClicked, which dispatches on the view
 * id; the ButterKnife debouncing base filters out rapid repeat clicks.
 */
package com.syvetor.mobile.number.locationfinder.callerid.speedometer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {
    public final SpeedActivity activity;

    public BackClickListener(SpeedActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
