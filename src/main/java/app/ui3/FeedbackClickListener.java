/*
 * Builds and launches a mail-compose intent for feedback from the settings screen. The subject
 * holds the app label plus the installed version code. The body starts with the device model and
 * SDK level, and the recipient is one fixed address. If no app accepts the intent, a long toast
 * shows the no-email string instead.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import analytics.EventTracker;
import com.syvetor.mobile.number.locationfinder.callerid.R;

import com.syvetor.mobile.number.locationfinder.callerid.main.SettingsActivity;

public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public FeedbackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EventTracker.logEvent("settings_page_click", "Feedback");
        int i = SettingsActivity.defaultValue;
        Context context = this.activity.currentActivity;
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI limits the handlers to mail apps.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
        StringBuilder sb = new StringBuilder();
        sb.append("App: Mobile Number Locator;v");
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With version code 12, the subject becomes "App: Mobile Number Locator;v12".
        sb.append(packageInfo.versionCode);
        intent.putExtra("android.intent.extra.SUBJECT", sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(Build.MODEL);
        sb2.append("_");
        sb2.append(Build.VERSION.SDK_INT);
        sb2.append("\r\n");
        // For model X1 on SDK 34, the body is "X1_34", a CRLF, then "My Feedback:".
        intent.putExtra("android.intent.extra.TEXT", sb2.toString() + "My Feedback:");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.socail_no_email, Toast.LENGTH_LONG).show();
        }
    }
}
