/*
 * Opens and closes a non-cancelable loading dialog for the app-open ad, with its layout, theme and
 * message read from AppOpenManager.getConfig(). The open dialog lives in manager.loadingDialog, so
 * showLoading and dismiss share that one slot. A second showLoading first closes the dialog
 * already there.
 */
package ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.syvetor.mobile.number.locationfinder.callerid.R;

/** Shows the "loading ad" screen (config.loadingLayoutId) while the app-open ad is fetched, and closes it. */
public final class AdDisplayHandler {
    public final AppOpenManager manager;

    public AdDisplayHandler(AppOpenManager manager) {
        this.manager = manager;
    }

    public void showLoading(Activity activity) {
        // A dialog needs a live window, so a missing, finishing or destroyed screen gets none.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        UpgradeContext config = AppOpenManager.getConfig();
        // A layout id of 0 or -1 means no loading screen is configured, so nothing is shown.
        if (config.loadingLayoutId == 0 || config.loadingLayoutId == -1) return;
        dismiss();
        Dialog dialog = config.openAdTheme != 0 ? new Dialog(activity, config.openAdTheme) : new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(config.loadingLayoutId);
        TextView message = dialog.findViewById(R.id.tv_welcome_back);
        if (message != null && config.loadingMessage != null && !config.loadingMessage.isEmpty()) {
            message.setText(config.loadingMessage);
        }
        dialog.setCancelable(false);
        // Stored before show(), so dismiss() can always find it.
        manager.loadingDialog = dialog;
        dialog.show();
    }

    public void dismiss() {
        Dialog dialog = manager.loadingDialog;
        // Cleared first, so a repeated call finds null and does nothing.
        manager.loadingDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
