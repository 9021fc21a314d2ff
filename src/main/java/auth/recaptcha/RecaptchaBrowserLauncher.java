/*
 * Opens a URI, taken from a completed Task, from a RecaptchaActivity. If an activity resolves a
 * VIEW intent and at least one Custom Tabs service is found, the URI opens in a Custom Tab. If
 * only an activity is found, it goes to a plain VIEW intent that carries the stored package name.
 * If no activity resolves VIEW, the activity and package name go to zzacl.zzb instead. Both launch
 * paths add the same two intent flags.
 */
package auth.recaptcha;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.internal.firebase_auth_api.zzacl;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.util.List;

public final class RecaptchaBrowserLauncher implements OnCompleteListener {
    public final RecaptchaActivity activity;
    public final String packageName;

    @Override
    public final void onComplete(Task task) {
        RecaptchaActivity recaptchaActivity = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        // The probe intent has no data, so this only checks that some activity handles VIEW at
        // all, not this particular URI.
        boolean hasBrowser = recaptchaActivity.getPackageManager().resolveActivity(intent, 0) != null;
        String str = this.packageName;
        if (hasBrowser) {
            List<ResolveInfo> queryIntentServices = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (!(queryIntentServices == null || queryIntentServices.isEmpty())) {
                CustomTabsIntent build = new CustomTabsIntent.Builder().build();
                build.intent.addFlags(1073741824);
                build.intent.addFlags(268435456);
                // getResult throws when the task did not succeed, and onComplete is called
                // whatever the outcome.
                build.launchUrl(recaptchaActivity, (Uri) task.getResult());
                return;
            }
            // Fallback when no Custom Tabs service answers: a plain VIEW intent for the same URI.
            Intent intent2 = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
            intent2.putExtra("com.android.browser.application_id", str);
            intent2.addFlags(1073741824);
            intent2.addFlags(268435456);
            recaptchaActivity.startActivity(intent2);
            return;
        }
        // Reached only when no activity resolves VIEW; the work is handed to zzacl.zzb with the
        // activity and package name.
        zzacl.zzb(recaptchaActivity, str);
    }

    public RecaptchaBrowserLauncher(RecaptchaActivity recaptchaActivity, String str) {
        this.activity = recaptchaActivity;
        this.packageName = str;
    }
}
