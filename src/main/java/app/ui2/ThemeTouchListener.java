/*
 * Never consumes a touch: it returns false for every event, so the touch passes on to the view's
 * other handling.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

import com.syvetor.mobile.number.locationfinder.callerid.view.InComingThemeView;

public final class ThemeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = InComingThemeView.DEFAULT_STYLE;
        return false;
    }
}
