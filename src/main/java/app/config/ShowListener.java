package app.config;

import android.content.DialogInterface;

import core.flow.FlowUtils;

public final class ShowListener implements DialogInterface.OnShowListener {
    public final ForceUpdateDialog holder;

    public ShowListener(ForceUpdateDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        UpdateManager presenter = holder.manager;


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
