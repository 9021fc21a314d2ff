/*
 * Runnable that performs one of three steps chosen by taskId, casting target and payload to the
 * types that step expects. Task 0 clears a RemoteConfig's config and starts the given loader. Any
 * id other than 0 and 2 stores the payload as UpdateManager.updateInfo, evaluates shouldUpdate
 * against AppContext.instance, and posts task 2 with the result to the main thread. Task 2 shows
 * the update dialog when an activity is still referenced and the update applies; otherwise it
 * stops and releases the loaders.
 */
package app.config;

import android.app.Activity;

import app.ads2.BaseAdLoader2;
import app.executor.TaskExecutor;
import appbase.AppContext;
import core.flow.FlowUtils;

public final class UpdateTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                RemoteConfig remoteConfig = (RemoteConfig) this.target;
                BaseAdLoader2 loadCallback = (BaseAdLoader2) this.payload;
                remoteConfig.config = null;
                if (loadCallback != null) {
                    loadCallback.load();
                }
                return;
            }
            case 2: {
                UpdateManager manager = (UpdateManager) this.target;
                // Unboxing requires a non-null Boolean, which the default branch always supplies.
                boolean shouldUpdate = (Boolean) this.payload;
                Activity activity = manager.activityRef == null ? null : manager.activityRef.get();
                FlowUtils.xorToString(new byte[]{}, new byte[]{});
                if (activity != null && shouldUpdate) {
                    // If a prompt is already in progress, nothing is done and the loaders are left
                    // running.
                    if (!manager.busy.get()) {
                        UpdateManager.showUpdateDialog(manager, activity);
                        manager.dialogState++;
                    }
                } else {
                    if (manager.getLoader() != null) {
                        manager.getLoader().stop();
                        manager.getLoader().release();
                    }
                    if (manager.pendingLoader != null) {
                        manager.pendingLoader.stop();
                        manager.pendingLoader.release();
                    }
                    manager.pendingLoader = null;
                    manager.busy.set(false);
                }
                return;
            }
            default: {
                UpdateManager manager = (UpdateManager) this.target;
                UpdateInfo updateInfo = (UpdateInfo) this.payload;
                manager.updateInfo = updateInfo;
                boolean shouldUpdate = UpdateManager.shouldUpdate(manager, AppContext.instance);
                TaskExecutor.getInstance().postToMainThread(new UpdateTask(2, manager, shouldUpdate));
                return;
            }
        }
    }

    public UpdateTask(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }
}
