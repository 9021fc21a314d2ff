/*
 * Returns the UpdateManager to its idle state: reset clears busy, drops the dialog and loader
 * references and sets dialogState to 0.
 */
package app.config;

import base.ActivityCallbacks;

public final class StateResetter implements ActivityCallbacks {
   public final  UpdateManager presenter;

    public StateResetter(UpdateManager presenter) {
        this.presenter = presenter;
    }


    public final void reset() {
        UpdateManager manager = this.presenter;
        manager.busy.set(false);
        manager.dialog = null;
        manager.loader = null;
        manager.dialogState = 0;

    }
}
