package app.permission;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class PermissionFragment extends Fragment {
    static final String TAG = "RxPermissions";
    public final HashMap pendingRequests = new HashMap();

    public PermissionFragment() {
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Kept across configuration changes, so pendingRequests survives a recreated activity.
        setRetainInstance(true);
    }

    @Override // android.app.Fragment
    @TargetApi(23)
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Results for any other request code are ignored.
        if (i != 42) {
            return;
        }
        // Rationale flags are read for every permission before any subject is notified.
        boolean[] zArr = new boolean[strArr.length];
        for (int i2 = 0; i2 < strArr.length; i2++) {
            zArr[i2] = shouldShowRequestPermissionRationale(strArr[i2]);
        }
        for (int i3 = 0; i3 < strArr.length; i3++) {
            io.reactivex.rxjava3.subjects.PublishSubject subject = (io.reactivex.rxjava3.subjects.PublishSubject) this.pendingRequests.get(strArr[i3]);
            // Stops at the first permission with no pending entry; later results are not
            // delivered.
            if (subject == null) {
                return;
            }
            this.pendingRequests.remove(strArr[i3]);
            // A result of 0 is PERMISSION_GRANTED.
            subject.onNext(new Permission(strArr[i3], iArr[i3] == 0, zArr[i3]));
            subject.onComplete();
        }
    }
}
