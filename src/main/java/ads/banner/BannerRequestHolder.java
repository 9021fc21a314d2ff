/*
 * Tracks a banner load for one RetryState key and size, starting with no AdRequest and not ready.
 * hasNetworkExtras checks for the same AdMob extras key that BannerRequest checks.
 */
package ads.banner;

import android.os.BaseBundle;

import app.ads.AdRequestHolder;
import app.ads.consent.RetryState;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import core.flow.FlowUtils;

public final class BannerRequestHolder extends AdRequestHolder {
    public final AdSize adSize;

    public BannerRequestHolder(RetryState key, AdSize adSize) {
        super();
        this.key = key;
        this.adSize = adSize;
        this.request = null;
        this.ready = false;
    }

    /**
     * Reads the current request once into a local, then returns false if it is null or has no
     * AdMob extras.
     */
    public final boolean hasNetworkExtras() {
        AdRequest request = this.request;
        if (request == null) return false;

        final BaseBundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);

        return extras != null
                && extras.containsKey(FlowUtils.xorToString(new byte[]{}, new byte[]{}));
    }
}
