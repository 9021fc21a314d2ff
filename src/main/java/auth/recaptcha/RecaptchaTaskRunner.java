/*
 * Base for operations that produce a Task from an optional string, with an extra step chosen from
 * the FirebaseAuth state. If firebaseAuth.e() and its b field are both non-null and b reports
 * EMAIL_PASSWORD_PROVIDER, runWithRecaptcha starts from that object's a(...) task. Otherwise it
 * starts from createTask(null) and chains h2.m_2.
 */
package auth.recaptcha;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.zzafj;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import auth.recaptcha.a0_2;
import auth.recaptcha.d0_2;
import auth.recaptcha.r_2;

public abstract class RecaptchaTaskRunner<T> {
    /**
     * Subclasses build the actual operation; the argument may be null, as on the fallback path
     * below.
     */
    public abstract Task<T> createTask(@Nullable String str);

    public final Task runWithRecaptcha(FirebaseAuth firebaseAuth, @Nullable String str, RecaptchaAction recaptchaAction) {
        // The same r_2 instance, built with this runner and 1, is used on both paths: chained
        // directly on the first and passed to m_2 on the second.
        r_2 continuation = new r_2(this, 1);
        d0_2 recaptchaConfig = firebaseAuth.e();
        if (recaptchaConfig != null) {
            zzafj providerConfig = recaptchaConfig.b;
            // Fetch a reCAPTCHA token first when the email/password provider requires it
            if (providerConfig != null && providerConfig.zzb("EMAIL_PASSWORD_PROVIDER")) {
                Task task = recaptchaConfig.a(str, Boolean.FALSE, recaptchaAction);
                a0_2 retry = new a0_2(continuation, recaptchaAction, recaptchaConfig, str);
                // a0_2 is chained after the r_2 step and is given r_2, the action, the d0_2 object
                // and the string.
                return task.continueWithTask(continuation).continueWithTask(retry);
            }
        }
        // Reached when e() returns null, when its b is null, or when b does not report
        // EMAIL_PASSWORD_PROVIDER; the task is created with a null argument.
        return createTask(null).continueWithTask(new h2.m_2(recaptchaAction, firebaseAuth, str, continuation));
    }
}
