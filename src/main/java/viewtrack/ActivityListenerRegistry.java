/*
 * Tracks draw listeners on each activity's decor-view observer. It attaches the new listener and
 * detaches any listener it replaces, and both methods lock on the registry so a put and a remove
 * never interleave.
 */
package viewtrack;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.HashMap;
import java.util.Map;

/** Draw listeners that ad views hang on a screen's window, one per (screen, view tag). */
public final class ActivityListenerRegistry {
    private final Map<String, ViewTreeObserver.OnDrawListener> listeners = new HashMap<>();

    private static String key(Activity activity, String tag) {
        // The key keeps no reference to the activity, only its identity hash and the tag; for
        // example, hash 123 with tag banner gives 123/banner.
        return System.identityHashCode(activity) + "/" + tag;
    }

    public synchronized void putListener(Activity activity, String tag, ViewTreeObserver.OnDrawListener listener) {
        if (activity == null || tag == null) return;
        // Removing first keeps one listener per key and detaches the one being replaced, which
        // would otherwise stay on the observer.
        removeListener(activity, tag);
        listeners.put(key(activity, tag), listener);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(listener);
    }

    public synchronized void removeListener(Activity activity, String tag) {
        if (activity == null || tag == null) return;
        ViewTreeObserver.OnDrawListener old = listeners.remove(key(activity, tag));
        if (old != null) {
            ViewTreeObserver observer = activity.getWindow().getDecorView().getViewTreeObserver();
            // A dead observer throws on removal, so in that case the entry leaves the map but is
            // not removed from the observer.
            if (observer.isAlive()) observer.removeOnDrawListener(old);
        }
    }
}
