package app.ads;

import java.util.ArrayList;

public abstract class AdSettings<T extends AdRequestHolder> extends AdSettings2 {
    public final int mode; // 0 = no visibility tracking, 1 = overlay windows then drawer, 2 = drawer, 3 = overlay windows
    public final ArrayList<T> networks = new ArrayList<>();
    public long delayMillis = 30000;
    // ads cached per unit (shared by screens) rather than per view tag
    public boolean keyByState = true;
    // a loaded view is put into its slot (attachView)
    public boolean reuseViews = true;
    public long refreshMillis = 60000;
    public AdSettings() {
        mode = 2;
    }

    /** Whether a failed load is tried again (AdTimeHelper.load backs off). */
    public boolean shouldRetry() {
        return true;
    }

}
