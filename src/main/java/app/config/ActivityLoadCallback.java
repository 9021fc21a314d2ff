/*
 * Turns load and show requests into background UpdateTask jobs on the shared TaskExecutor. load
 * submits a task built with 2 and the flag false, and show submits one built with 1 and the given
 * UpdateInfo through execute2. Both return without doing anything while the presenter's busy flag
 * is set, which ShowListener raises when the dialog appears and DismissListener clears.
 */
package app.config;

import android.app.Activity;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;

import java.lang.ref.WeakReference;

import app.ads2.BaseAdLoader2;
import app.executor.TaskExecutor;

import core.flow.FlowUtils;

public final class ActivityLoadCallback extends BaseAdLoader2 {
    public final UpdateManager presenter;
    public final Activity activity;
    public final WeakReference<Activity> activityRef;
    public ActivityLoadCallback(UpdateManager presenter, BaseActivity activity) {
        super(6);
        this.presenter = presenter;
        this.activity = activity;
        this. activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void load() {
        UpdateManager manager = UpdateManager.INSTANCE;
        FlowUtils.xorToString(new byte[]{},
                new byte[]{});

        if (presenter.busy.get()) {
            return;
        }
        TaskExecutor.getInstance().execute(new UpdateTask(2, presenter, false));



    }

    @Override
    public final void show(final UpdateInfo info) {
        if (presenter.busy.get()) {
            return;
        }
        TaskExecutor.getInstance().execute2(new UpdateTask(1, presenter, info));
    }
}
