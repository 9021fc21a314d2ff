package app.ads.load;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import core.flow.FlowUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Timer;

public final class GroupHolder {

    public static final int STATE_IDLE = 0;

    static {
        FlowUtils.xorToString(new byte[0], new byte[0]);
    }

    /**
     * Weak reference to the container group.
     */
    public WeakReference<ViewGroup> groupRef;

    /**
     * Timer for this container group.
     */
    public Timer timer;


    /**
     * Recursively unwraps the given Context to find its Activity.
     * Returns null if the context chain does not contain an Activity.
     */
    public static Activity findActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public GroupHolder() {
        throw null;
    }

    public final boolean isGroupAlive() {
        Reference<ViewGroup> v = groupRef;
        return v != null && v.get() != null;
    }
}
