/*
 * Receives the events of a full-screen ad: load, shown or show failure, impression, click, close
 * and mute changes.
 */
package app.ads;

import androidx.annotation.NonNull;

public interface FullScreenListener<A>
 {
    void onAdClosed();

    void onShowFailed(LoadError error);

    void onAdShowed();

    void onAdImpression();

    void onAdClicked();

    void onMuteChanged(boolean muted);

    void onAdLoaded(@NonNull AdResult<A> result);
}
