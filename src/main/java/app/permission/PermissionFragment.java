/*
 * Headless fragment that turns permission results into Permission events. Callers put a
 * PublishSubject per permission name into pendingRequests. When results for request code 42
 * arrive, each matching subject gets one Permission and then completes, and its entry is removed.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class PermissionFragment extends Fragment {
    static final String TAG = "RxPermissions";
    /**
     * Keyed by permission name; the values are PublishSubject instances.
     */
    public final HashMap pendingRequests = new HashMap();

    public PermissionFragment() {
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Retained across configuration changes, so pending subjects survive the activity being
        // recreated.
        setRetainInstance(true);
    }

    @Override // android.app.Fragment
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != 42) {
            return;
        }
        // Rationale flags for all names are read before any subject is notified.
        boolean[] showRationale = new boolean[permissions.length];
        for (int index = 0; index < permissions.length; index++) {
            showRationale[index] = shouldShowRequestPermissionRationale(permissions[index]);
        }
        for (int index = 0; index < permissions.length; index++) {
            io.reactivex.rxjava3.subjects.PublishSubject subject = (io.reactivex.rxjava3.subjects.PublishSubject) this.pendingRequests.get(permissions[index]);
            // The loop ends at the first name that has no pending subject, so later names in the
            // array get no event.
            if (subject == null) {
                return;
            }
            this.pendingRequests.remove(permissions[index]);
            // A result of 0 is PackageManager.PERMISSION_GRANTED, so any other value yields
            // granted false.
            subject.onNext(new Permission(permissions[index], grantResults[index] == 0, showRationale[index]));
            subject.onComplete();
        }
    }
}
