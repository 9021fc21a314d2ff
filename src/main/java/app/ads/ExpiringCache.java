package app.ads;

public abstract class ExpiringCache<A, LC extends AdItem, LCB extends LoadCallback<A>, SCB extends FullScreenListener<A>, SC extends DialogEntry, IC extends AdSlotBase> extends AdFlags<A, LC, LCB, SCB, SC, IC> {

    // True when more than timeMs has passed since the shared timestamp.
    public static boolean isExpired(long timeMs) {
        return System.currentTimeMillis() - AdFlags.lastShownTime > timeMs;
    }
}
