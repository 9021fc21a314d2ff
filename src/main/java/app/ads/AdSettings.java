package app.ads;

import java.util.ArrayList;

public abstract class AdSettings<T extends AdRequestHolder> extends AdSettings2 {
    public final int mode; // 0 = no visibility tracking, 1 = overlay windows then drawer, 2 = drawer, 3 = overlay windows
    public final ArrayList<T> networks = new ArrayList<>();
    public long delayMillis = 30000;
    public AdSettings() {
        mode = 2;
    }

}
