package app.config;

import lifecycle.ActivityCallbacks;

public final class StateResetter extends ActivityCallbacks {
   public final  UpdateManager presenter;

    public StateResetter(UpdateManager presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void reset() {
        UpdateManager manager = this.presenter;
        manager.busy.set(false);
        manager.dialog = null;
        manager.loader = null;
        manager.showCount = 0;

    }
}
