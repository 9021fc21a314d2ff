/*
 * Two flags on a request, loading and shown; AdManager.load sets both to true just before doLoad,
 * and AdReloadTask sets loading back to false before its own doLoad.
 */
package app.ads;

public abstract class AdEntryBase extends AdRequestBase {
    public boolean loading = false;
    public boolean shown = false;
}
