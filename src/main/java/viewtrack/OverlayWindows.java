/*
 * A static holder for the activity currently in front and for the app-wide listener registry.
 */
package viewtrack;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** The screen in front (kept by app.ads.consent.ActivityTracker) and the windows laid over it. */
public final class OverlayWindows {
    public static final ActivityListenerRegistry registry = new ActivityListenerRegistry();
    /**
     * A weak reference, so remembering the front screen does not keep a destroyed activity in
     * memory. get returns null before any screen is set and after the activity is collected.
     */
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    public static Activity getResumedActivity() {
        return resumed.get();
    }

    public static void setResumedActivity(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    /**
     * Windows of the screen other than its own: none are tracked here (dialogs and panels of
     * the app are not registered with this class), so the map is empty.
     */
    public static HashMap<WindowManager.LayoutParams, View> findOverlayWindows(Activity activity) {
        return new HashMap<>();
    }

    private OverlayWindows() {
    }
}
