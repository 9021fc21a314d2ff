/*
 * Handles a click on the dialog's confirm button. It calls confirm() on the current and pending
 * loaders, then passes the activity and the presenter's stored UpdateInfo to performUpdateAction.
 */
package app.config;

import android.app.Activity;
import android.content.DialogInterface;

import core.flow.FlowUtils;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final UpdateManager presenter;
    public final Activity activity;

    public ConfirmClickListener(UpdateManager presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpdateManager presenter =this.presenter;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (presenter.getLoader() != null) {
            presenter.getLoader().confirm();
        }
        Loader pendingLoader = presenter.pendingLoader;
        if (pendingLoader != null) {
            pendingLoader.confirm();
        }
        // Unlike the cancel handler, this never dismisses the dialog itself. updateInfo is read at
        // click time, so whatever the presenter holds at that moment is used.
        UpdateInfo info = presenter.updateInfo;
        presenter.performUpdateAction(activity, info);
    }
}
