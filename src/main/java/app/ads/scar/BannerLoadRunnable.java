/*
 * Wraps a banner loader so that its load method b runs with no listener when an executor later
 * runs this object.
 */
package app.ads.scar;

public final class BannerLoadRunnable implements Runnable {
    public final m6.c_2 loader;

    public BannerLoadRunnable(m6.c_2 loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.b(null);
    }
}
