/*
 * Touch listener that chooses by kind code between two static touch handlers, one on
 * InMobiAdActivity and one on s3_2. It forwards the target, view and event, and returns the
 * handler's result.
 */
package ui.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.s3_2;

public final class InMobiTouchListener implements View.OnTouchListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public InMobiTouchListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kind 0 casts the target to InMobiAdActivity and every other value casts it to s3_2. The
        // constructor's target must therefore match the kind, or the cast fails when touched.
        switch (this.kind) {
            case 0:
                return InMobiAdActivity.a((InMobiAdActivity) this.target, view, motionEvent);
            default: {
                return s3_2.a((s3_2) this.target, view, motionEvent);
            }
        }
    }
}
