/*
 * Tracks the flash-frequency seek bar. Each progress change updates the activity's in-memory
 * value. The value is written to the app's private preferences, named after the package, only when
 * the drag ends.
 */
package flash.listeners;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.syvetor.mobile.number.locationfinder.callerid.flash.FlashAlertAct;
import com.syvetor.mobile.number.locationfinder.callerid.view.MySeekBarView;

public final class FrequencySeekBarListener implements MySeekBarView.OnProgressSelectListener {
    public final FlashAlertAct activity;

    public FrequencySeekBarListener(FlashAlertAct activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(@NonNull MySeekBarView seekBarView, int progress) {
        // The value is offset by 4, so progress 0 gives frequency 4 and progress 6 gives 10. The
        // stored value carries the same offset.
        activity.flashFrequency = progress + 4;
    }

    @Override
    public void onSelectEnd(@NonNull MySeekBarView seekBarView) {
        FlashAlertAct act = activity;
        Context context = act.activity;
        int i = act.flashFrequency;

        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("flash_frequency", i);
        // commit writes synchronously on the calling thread and returns a success flag, which is
        // ignored here.
        editor.commit();
    }
}
