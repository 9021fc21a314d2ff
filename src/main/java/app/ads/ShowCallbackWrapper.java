/*
 * Relays full-screen ad events to an optional FullScreenListener and keeps the shared AdFlags
 * state in step. adShowing is true between showing and dismissal or a failed show. Both ending
 * paths do four things. They record lastShownTime for formats 0 to 2 while the placement is still
 * showable, discard the used ad and set state -1. Then, if the show item is enabled and the
 * context still lives, they start a new load with no callback.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import app.ads.consent.RetryState;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import core.flow.FlowUtils;

import java.lang.ref.WeakReference;

public final class ShowCallbackWrapper extends FullScreenContentCallback {
    public final AdFlags owner;
    public final FullScreenListener fullScreenCallback;
    public final FullScreenAdItem fullScreenItem;
    public final WeakReference contextRef;

    public ShowCallbackWrapper(AdFlags adFlags, FullScreenListener fullScreenListener, FullScreenAdItem fullScreenAdItem, WeakReference weakReference) {
        this.owner = adFlags;
        this.fullScreenCallback = fullScreenListener;
        this.fullScreenItem = fullScreenAdItem;
        this.contextRef = weakReference;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        String str = this.owner.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        FullScreenListener fullScreenListener = this.fullScreenCallback;
        if (fullScreenListener != null) {
            fullScreenListener.onAdClicked();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        String str = this.owner.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        // This must run before removeCached and setState(-1); after those, isShowable is false and
        // the time would never be recorded.
        if (this.owner.isShowable(this.fullScreenItem.placement) && (this.owner.getFormat() == 0 || this.owner.getFormat() == 1 || this.owner.getFormat() == 2)) {
            AdFlags.lastShownTime = System.currentTimeMillis();
        }
        AdFlags.adShowing = false;
        RetryState retryState = this.fullScreenItem.placement;
        AdFlags adFlags = this.owner;
        // Dropping the used ad and setting state -1 makes shouldReload return true for this
        // placement.
        adFlags.removeCached(retryState);
        this.fullScreenItem.placement.setState(-1);
        FullScreenAdItem fullScreenAdItem = this.fullScreenItem;
        WeakReference weakReference = this.contextRef;
        // The reload uses the application context and no callback, so its result only fills the
        // cache.
        if (fullScreenAdItem.enabled && weakReference.get() != null) {
            adFlags.doLoad(((Context) weakReference.get()).getApplicationContext(), adFlags.createLoadItem(fullScreenAdItem.placement), null);
        }
        FullScreenListener fullScreenListener = this.fullScreenCallback;
        if (fullScreenListener != null) {
            // Dismissal reports onAdClosed and then onMuteChanged(true); the failure path reports
            // false instead.
            fullScreenListener.onAdClosed();
            fullScreenListener.onMuteChanged(true);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        String str = this.owner.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        if (this.owner.isShowable(this.fullScreenItem.placement) && (this.owner.getFormat() == 0 || this.owner.getFormat() == 1 || this.owner.getFormat() == 2)) {
            AdFlags.lastShownTime = System.currentTimeMillis();
        }
        AdFlags.adShowing = false;
        // The same cleanup as dismissal, with state set before the cache is dropped; both happen
        // before the reload starts.
        this.fullScreenItem.placement.setState(-1);
        AdFlags adFlags = this.owner;
        adFlags.removeCached(fullScreenItem.placement);
        FullScreenAdItem fullScreenAdItem = this.fullScreenItem;
        WeakReference weakReference = this.contextRef;
        if (fullScreenAdItem.enabled && weakReference.get() != null) {
            adFlags.doLoad(((Context) weakReference.get()).getApplicationContext(), adFlags.createLoadItem(fullScreenAdItem.placement), null);
        }
        FullScreenListener fullScreenListener = this.fullScreenCallback;
        if (fullScreenListener != null) {
            // The listener gets a LoadError wrapping the SDK error, or null, and then
            // onMuteChanged(false).
            fullScreenListener.onShowFailed(adError != null ? new LoadError(adError) : null);
            fullScreenListener.onMuteChanged(false);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        String str = this.owner.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        FullScreenListener fullScreenListener = this.fullScreenCallback;
        if (fullScreenListener != null) {
            fullScreenListener.onAdImpression();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        String str = this.owner.logTag;
        FlowUtils.xorToString(new byte[]{}, new byte[]{});
        // This stays true until dismissal or a failed show resets it.
        AdFlags.adShowing = true;
        FullScreenListener fullScreenListener = this.fullScreenCallback;
        if (fullScreenListener != null) {
            fullScreenListener.onAdShowed();
        }
    }
}
