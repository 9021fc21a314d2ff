/*
 * Single touch listener that picks, by a kind code, one of three static touch handlers on ad
 * views. It passes the stored target, the view and the event to that handler.
 */
package ui.touch;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;
import com.inmobi.media.s3_2;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class AdTouchListener implements View.OnTouchListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public AdTouchListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kind 0 needs an InMobiAdActivity target and kind 1 an s3_2 target. Any other kind casts
        // to MRAIDAdWidget, so a kind that does not match its target throws ClassCastException on
        // the first touch.
        switch (this.kind) {
            case 0:
                return InMobiAdActivity.b((InMobiAdActivity) this.target, view, motionEvent);
            case 1:
                return s3_2.c((s3_2) this.target, view, motionEvent);
            default:
                return MRAIDAdWidget.a((MRAIDAdWidget) this.target, view, motionEvent);
        }
    }
}
