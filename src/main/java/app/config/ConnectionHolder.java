/*
 * Works the same way as ActivityLoadCallback but holds no activity. load queues an UpdateTask
 * built with 2 and false, and show queues one built with 1 and the UpdateInfo. Both are skipped
 * while the presenter is busy.
 */
package app.config;

import app.ads2.BaseAdLoader2;
import app.executor.TaskExecutor;

/**
 * The local callback used to load or show configuration panel loads.
 */
public final class ConnectionHolder extends BaseAdLoader2 {
    /**
     * The presenter
     */
    public final UpdateManager presenter;

    public ConnectionHolder(UpdateManager presenter) {
        super(6);
        this.presenter = presenter;
    }

    @Override
    public final void load() {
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
