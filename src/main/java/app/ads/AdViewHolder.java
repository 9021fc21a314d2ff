/*
 * Holds an entry's container group and ad view weakly, so an entry does not keep a screen's views
 * alive; each getter returns null once its view is collected or released.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class AdViewHolder extends AdEntryBase {
    public WeakReference<ViewGroup> groupRef = null;
    public WeakReference<View> viewRef = null;

    /**
     * Clearing the group's tag removes it from tag-keyed lookups, and a later ensureTag call gives
     * it a new UUID.
     */
    public final void release() {
        if (groupRef != null) {
            ViewGroup group = groupRef.get();
            if (group != null) {
                group.setTag(null);
            }
            groupRef = null;
        }
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                view.setTag(null);
            }
            viewRef = null;
        }
    }

    public final View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public final ViewGroup getGroup() {
        return groupRef == null ? null : groupRef.get();
    }

}
