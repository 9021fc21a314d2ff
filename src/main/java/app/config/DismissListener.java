/*
 * Undoes what ShowListener does when the dialog is dismissed. It clears the presenter's busy flag,
 * tells the current and pending loaders to dismiss and then release, and drops the pending loader.
 */
package app.config;

import android.content.DialogInterface;

import core.flow.FlowUtils;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final UpdateManager presenter;

    public DismissListener(UpdateManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        UpdateManager presenter =this.presenter;
        // Busy is cleared first, so load and show requests are accepted again from this point.
        presenter.busy.set(false);
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (presenter.getLoader() != null) {
            presenter.getLoader().dismiss();
            presenter.getLoader().release();
        }
        Loader pendingLoader = presenter.pendingLoader;
        if (pendingLoader != null) {
            pendingLoader.dismiss();
            presenter.pendingLoader.release();
        }
        // Nulled even when it was already null, so no later callback reaches the old pending
        // loader.
        presenter.pendingLoader = null;
    }

}
