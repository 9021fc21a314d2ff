/*
 * Adds the events of a shown ad to the load result callback: loaded, impression, click, close and
 * open.
 */
package app.ads;

import androidx.annotation.Nullable;

public interface AdOpenCallback<A> extends LoadResultCallback<A> {
    @Nullable
    void onAdLoaded(AdResult result);

    void onAdImpression();

    void onAdClicked();

    void onAdClosed();

    void onAdOpened();
}
