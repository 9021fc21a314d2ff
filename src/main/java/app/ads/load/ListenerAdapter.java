/*
 * Base class for ad-load listeners. The open, close, click and impression callbacks are final
 * no-ops, so subclasses handle only the remaining callbacks.
 */
package app.ads.load;

import app.ads.AdOpenCallback;

import java.util.List;

public abstract class ListenerAdapter implements AdOpenCallback<List<AdItem>> {
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdImpression() {
    }
}
