/*
 * Base for config listeners: kind is fixed at construction, and subclasses supply load() and
 * show(info).
 */
package app.ads2;

import app.config.UpdateInfo;

/** Hears the update check's config: show(info) when one is loaded, load() when there is none. */
public abstract class BaseAdLoader2 {
    public final int kind;

    public BaseAdLoader2(int kind) {
        this.kind = kind;
    }

    public abstract void load();

    public abstract void show(UpdateInfo info);
}
