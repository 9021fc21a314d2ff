/*
 * Holds one banner placement: the retry key, unit id, size, prepared AdRequest, and weak
 * references to the container and ad view. hasNetworkExtras reports whether the request's AdMob
 * extras contain one particular key.
 */
package ads.banner;

import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdViewHolder;
import app.ads.consent.RetryState;
import core.flow.FlowUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;

public final class BannerRequest extends AdViewHolder {
    public AdRequest adRequest = null;
    public AdSize adSize = null;

    public BannerRequest(RetryState key, String adUnitId, ViewGroup group, AdSize adSize, View view, AdRequest adRequest) {
        this.placement = key;
        this.unitId = adUnitId;
        // Weak references let the container and view be garbage collected even while this request
        // is still held; readers must allow for a cleared reference.
        this.groupRef = new WeakReference<>(group);
        this.viewRef = new WeakReference<>(view);
        this.adSize = adSize;
        this.adRequest = adRequest;
    }

    /**
     * Returns false when there is no request or no AdMob extras bundle; otherwise it looks for the
     * key produced by FlowUtils.xorToString.
     */
    public final boolean hasNetworkExtras() {
        if (adRequest == null) return false;

        // Reads only the extras bundle registered for AdMobAdapter; extras for other adapters are
        // not checked.
        final BaseBundle extras = adRequest.getNetworkExtrasBundle(AdMobAdapter.class);

        return extras != null
                && extras.containsKey(FlowUtils.xorToString(new byte[]{}, new byte[]{}));
    }
}
