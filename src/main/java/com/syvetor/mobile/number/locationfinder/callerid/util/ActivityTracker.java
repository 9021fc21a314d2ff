/*
 * Lets one call close the whole app. The callbacks add each activity on creation and drop it on
 * destruction. finishAll finishes whatever is still listed and empties the list.
 */
package com.syvetor.mobile.number.locationfinder.callerid.util;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import base.ActivityCallbacks;

/** Keeps the app's open activities (registered in CustomApp) so that exit can close them all. */
public final class ActivityTracker implements ActivityCallbacks {
    /**
     * One shared instance, so the callbacks and finishAll work on the same list.
     */
    public static final ActivityTracker shared = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every activity still open. */
    public void finishAll() {
        // Iterating over a copy keeps the loop valid if the list changes while activities are
        // finished.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities already finishing are skipped rather than finished a second time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so later destroy callbacks for these activities find nothing to remove.
        activities.clear();
    }
}
