/*
 * Reports the fused provider's last known location once the lookup task ends. A failed task or a
 * null result is sent as onLocationAvailable(null), not as onLocationFailed.
 */
package app.location;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FusedLocationCompleteListener implements OnCompleteListener<Location> {
    public final FusedLocationSource helper;

    public FusedLocationCompleteListener(FusedLocationSource fusedLocationSource) {
        this.helper = fusedLocationSource;
    }

    @Override
    public final void onComplete(@NonNull Task<Location> task) {
        // With no callback registered, both this branch and the fallback below do nothing.
        if (task.isSuccessful() && task.getResult() != null) {
            FusedLocationSource.FusedLocationCallback2 callback2 = this.helper.callback;
            if (callback2 != null) {
                callback2.onLocationAvailable(task.getResult());
                return;
            }
        }
        FusedLocationSource.FusedLocationCallback2 callback22 = this.helper.callback;
        if (callback22 != null) {
            callback22.onLocationAvailable(null);
        }
    }
}
