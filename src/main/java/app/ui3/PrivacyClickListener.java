/*
 * After logging a click event, the settings privacy entry opens a web view inside an alert dialog.
 * The dialog can be left only through its close button, since it is non-cancelable and ignores
 * outside touches. The window background is set before show(), and the button color after it,
 * because getButton returns the button only once the dialog has been shown.
 */
package app.ui3;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import analytics.EventTracker;

import com.syvetor.mobile.number.locationfinder.callerid.R;
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;

import util.social.SocialWebView;

public final class PrivacyClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public PrivacyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventTracker.logEvent("settings_page_click", "Privacy");
        int i = SettingsActivity.defaultValue;
        BaseActivity baseActivity = this.activity.currentActivity;
        SocialWebView socialWebView = new SocialWebView(baseActivity);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(baseActivity);
        dialogBuilder.setView(socialWebView);
        // Both callbacks act on the web view: the close button stops it, dismissing frees it.
        dialogBuilder.setPositiveButton(R.string.close, (d, which) -> socialWebView.stopLoading());
        dialogBuilder.setOnDismissListener(d -> socialWebView.destroy());
        // The positive button still dismisses the dialog by default, so one close press stops
        // loading and then triggers destroy through the dismiss listener.
        dialogBuilder.setCancelable(false);
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);
        // An opaque white window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        dialog.show();
        // The close button's text is black.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(-16777216);
    }
}
