/*
 * Runs when the dialog is shown: it marks the presenter busy, then calls show() on the current and
 * pending loaders.
 */
package app.config;

import android.content.DialogInterface;

import core.flow.FlowUtils;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final UpdateManager presenter;

    public ShowListener(UpdateManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        UpdateManager presenter = this.presenter;


        // Set before the loaders run, so ActivityLoadCallback, ConnectionHolder and
        // ActivityResumeListener ignore new requests until DismissListener clears the flag.
        presenter.busy.set(true);
        UpdateManager manager = UpdateManager.INSTANCE;
        FlowUtils.xorToString(new byte[]{},
                new byte[]{});
        if (presenter.getLoader() != null) {
            presenter.getLoader().show();
        }

        Loader pendingLoader = presenter.pendingLoader;
        if (pendingLoader != null) {
            pendingLoader.show();
        }
    }

}
