package app.ui3;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import analytics.EventTracker;
import app.social.SocialStrings;
import app.social.WebViewCloseCallback;
import app.social.WebViewDismissCallback;

import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity;
import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;

import h.g_2;
import util.social.SocialWebView;

/**
 * Shows the privacy page in a web view dialog with a close button.
 */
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
        g_2.a_2 dialogBuilder = new g_2.a_2(baseActivity);
        dialogBuilder.a(socialWebView);
        dialogBuilder.b(SocialStrings.close);
        // Both callbacks receive the web view so closing or dismissing can act on it.
        dialogBuilder.J = new WebViewCloseCallback(socialWebView);
        dialogBuilder.I = new WebViewDismissCallback(socialWebView);
        // Both flags are set false before the dialog is built; they only count at construction.
        dialogBuilder.A = false;
        dialogBuilder.B = false;
        g_2 dialog = new g_2(dialogBuilder);
        // Colors are set after building: black for field n, and an opaque white window background.
        dialog.n.setTextColor(-16777216);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
        dialog.show();
    }
}
