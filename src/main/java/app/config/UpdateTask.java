package app.config;

import app.ads2.BaseAdLoader2;
import appbase.AppContext;
import dispatch.UpdateResult;
import task.TaskExecutor;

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
            default: {
                ShakeDetector shakeDetector = (ShakeDetector) this.target;
                UpdateInfo updateInfo = (UpdateInfo) this.payload;
                UpdateManager manager = shakeDetector.manager;
                manager.updateInfo = updateInfo;
                boolean shouldUpdate = UpdateManager.shouldUpdate(manager, AppContext.instance);
                TaskExecutor.getInstance().post(new UpdateResult(1, shakeDetector, shouldUpdate));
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
