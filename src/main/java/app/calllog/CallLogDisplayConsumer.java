/*
 * Refreshes the call-log screen after a load step reports in. It copies the activity's accumulated
 * callLogs into the adapter, hides the progress bar, and shows the empty-state group when there
 * are no entries. It also logs one display event, and works entirely through fields it reads and
 * writes on CallerLogActivity.
 */
package app.calllog;

import com.syvetor.mobile.number.locationfinder.callerid.calllog.CallerLogActivity;
import com.syvetor.mobile.number.locationfinder.callerid.calllog.CallerLogAdapter;

import java.util.ArrayList;

import analytics.EventTracker;

import functions.ConsumerCallback;

public final class CallLogDisplayConsumer implements ConsumerCallback<Object> {
    public final CallerLogActivity activity;

    public CallLogDisplayConsumer(CallerLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        CallerLogActivity callerLogActivity = this.activity;
        // Nothing runs once the activity is gone, so a late result leaves its views alone.
        if (!callerLogActivity.isActivityGone()) {
            callerLogActivity = this.activity;
            CallerLogAdapter callerLogAdapter = callerLogActivity.adapter;
            ArrayList arrayList = callerLogActivity.callLogs;
            // The adapter gets its own copy, so later additions to callLogs are not seen until the
            // next accept replaces it.
            callerLogAdapter.items = new ArrayList(arrayList);
            callerLogAdapter.notifyDataSetChanged();
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.activity.binding.progressBar.setVisibility(8);
            if (this.activity.callLogs.size() == 0) {
                this.activity.binding.groupEmpty.setVisibility(0);
                EventTracker.track("call_logs_page_display", "without_call_log");
                return;
            }
            this.activity.binding.groupEmpty.setVisibility(8);
            callerLogActivity = this.activity;
            // pendingRefresh works as a once-only flag here: "with_call_log" is tracked the first
            // time a non-empty list shows, while "without_call_log" is tracked on every empty
            // display.
            if (!callerLogActivity.pendingRefresh) {
                callerLogActivity.pendingRefresh = true;
                EventTracker.track("call_logs_page_display", "with_call_log");
            }
        }
    }
}
