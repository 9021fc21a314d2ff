/*
 * Runnable that runs one of two tasks by type code. Type 0 passes the target, cast to e9_2, and
 * the flag to e9_2.z. Any other type casts the target to ConnectionHolder and works on its
 * UpdateManager. When an activity is still referenced and the flag is set, it shows an update
 * dialog unless the manager is busy. Otherwise it stops and releases both loaders and clears the
 * busy flag.
 */
package dispatch;

import com.inmobi.media.e9_2;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;

import app.config.ConfigResponse;
import app.config.ConnectionHolder;
import app.config.DialogConfig;
import app.config.Loader;
import app.config.UpdateManager;
import debug.DbgUtil;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final boolean flag;

    public TaskRunnable(int i, Object obj, boolean z) {
        this.type = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.type;
        boolean z = this.flag;
        Object target = this.target;
        switch (i) {
            case 0:
                e9_2.z((e9_2) target, z);
                return;
            default:
                // For any type other than 0 the target must be a ConnectionHolder, or the cast
                // throws.
                UpdateManager update = ((ConnectionHolder) target).updateManager;
                Reference activityRef = update.activityRef;
                // A missing reference and a cleared one both count as having no activity, and
                // either sends the run to the teardown branch.
                boolean hasActivity = activityRef != null && activityRef.get() != null;
                AtomicBoolean busy = update.busy;
                DialogConfig noDialog = null;
                if (hasActivity && z) {
                    DbgUtil.xorToString(new byte[]{}, new byte[]{});
                    busy.get();
                    if (!busy.get()) {
                        ConfigResponse remoteConfig = update.remoteConfig;
                        // A dialog section in the remote config picks the configured update
                        // dialog; a missing remoteConfig or dialog picks the fallback dialog.
                        if ((remoteConfig != null ? remoteConfig.data.dialog : noDialog) != null) {
                            UpdateManager.showUpdateDialog(update, update.activityRef.get());
                        } else {
                            update.showFallbackDialog(update.activityRef.get());
                        }

                        // Counts each dialog this branch shows.
                        update.dialogState++;
                    }
                } else {
                    DbgUtil.xorToString(new byte[]{},
                            new byte[]{});

                    // Each loader is stopped before it is released; a null loader is skipped.
                    if (update.getLoader() != null) {
                        update.getLoader().stop();
                        update.getLoader().release();
                    }

                    Loader pending = update.pendingLoader;
                    if (pending != null) {
                        pending.stop();
                        update.pendingLoader.release();
                    }

                    // Clearing pendingLoader and resetting busy to false lets a later run with an
                    // activity and the flag set show a dialog again.
                    update.pendingLoader = null;
                    busy.set(false);
                }
                return;
        }
    }
}
