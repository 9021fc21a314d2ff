/*
 * Bottom-anchored, full-width dialog that asks the user to upgrade, with its texts taken from
 * RemoteConfig using the manager's ConfigResponse. UpdateManager.isForced decides whether back
 * press or an outside touch can close it and whether the cancel control is shown. The upgrade view
 * hands its click to a ConfirmClickListener as the positive button, while dismiss and show events
 * go to DismissListener and ShowListener. UpdateManager.showUpdateDialog creates and shows it when
 * the response carries a secondary DialogConfig.
 */
package app.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.mobile.number.locationfinder.callerid.R;

import app.dialog.ActionClickListener;
import app.location.sharing.DismissListener;

public final class ForceUpdateDialog extends Dialog {
    public static final int DEFAULT_FLAGS;
    public final DialogConfig updateConfig;
    public final UpdateManager manager;
    public final Activity activity;

    public ForceUpdateDialog(UpdateManager manager, @NonNull Context context, DialogConfig updateConfig, Activity activity) {
        super(context, R.style.UpdateDialog);
        this.manager = manager;
        this.updateConfig = updateConfig;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window layout is set before super.onCreate and setContentView. If getWindow returns
        // null, the default layout is kept.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Hides the status and navigation bars while the dialog is up. With the immersive flag
            // they stay hidden until the user swipes from a screen edge.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_force_update);

        // For a forced update, neither an outside touch nor back press can close the dialog.
        setCanceledOnTouchOutside(!manager.isForced());
        setCancelable(!manager.isForced());
        setOnDismissListener(new DismissListener(this, 1));
        setOnShowListener(new ShowListener(manager));

        TextView title = findViewById(R.id.tv_title);
        if (title != null) title.setText(RemoteConfig.getInstance().getForceUpgradeTitle(activity, manager.remoteConfig));

        TextView desc = findViewById(R.id.tv_force_des);
        if (desc != null) desc.setText(RemoteConfig.getInstance().getForceUpgradeMessage(activity, manager.remoteConfig));

        TextView update = findViewById(R.id.tv_upgrade);
        if (update != null)
            update.setText(RemoteConfig.getInstance().getUpgradeLabel(activity, manager.remoteConfig));
        // The same tv_upgrade view is looked up again to attach the click, which is forwarded as
        // if this dialog's positive button had been pressed.
        View upgradeButton = findViewById(R.id.tv_upgrade);
        if (upgradeButton != null)
            upgradeButton.setOnClickListener(v -> new ConfirmClickListener(manager, activity).onClick(this, BUTTON_POSITIVE));

        // The cancel view has no resource id in this layout, so both lookups may return null.
        TextView cancel = (TextView) findViewById(-1);
        if (cancel != null) {
            cancel.setText(RemoteConfig.getInstance().getExtraInfo(activity, manager.remoteConfig));
            // The cancel text is hidden for a forced update, so the dialog offers no way to skip
            // it.
            cancel.setVisibility(manager.isForced() ? View.GONE : View.VISIBLE);
        }
        View cancelButton = findViewById(-1);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new ActionClickListener(2, this, activity));
            cancelButton.setVisibility(manager.isForced() ? View.GONE : View.VISIBLE);
        }
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}
