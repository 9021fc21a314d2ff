/*
 * Starts rewarded, interstitial and banner ad loads. Each of the three methods follows the same
 * path: it looks up the QueryInfo cached under the request's a key, builds the matching loader
 * from the context, that QueryInfo, the request, the inherited callback d and the handler, and
 * passes a runnable to a5.b_2.o0. The rewarded and interstitial runnables later record their
 * loader in the inherited b map. The banner runnable does not.
 */
package app.ads.scar;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import auth.recaptcha.l_2;

import java.util.Map;

import m6.e_2;
import m6.g_2;

public final class ScarAdapter extends i_2 {
    public final l_2 queryInfoCache;

    public ScarAdapter(c_2<j_2> listener) {
        super(listener);
        this.queryInfoCache = new l_2();
        // The same cache instance is handed to n6.b_2, so both objects share one store keyed by
        // request a values.
        this.a = new n6.b_2(this.queryInfoCache);
    }

    @Override
    public final void a(Context context, j6.c_2 adRequest, ScarRewardedAdHandler adHandler) {
        // If nothing is cached under the key, Map.get returns null and the loader is built with a
        // null QueryInfo.
        QueryInfo queryInfo = (QueryInfo) ((Map) this.queryInfoCache.a).get(adRequest.a);
        c_2<j_2> callback = this.d;
        g_2 loader = new g_2(context, queryInfo, adRequest, callback, adHandler);
        a5.b_2.o0(new RewardedLoadRunnable(this, loader, adRequest));
    }

    @Override
    public final void b(Context context, j6.c_2 adRequest, ScarInterstitialAdHandler adHandler) {
        QueryInfo queryInfo = (QueryInfo) ((Map) this.queryInfoCache.a).get(adRequest.a);
        c_2<j_2> callback = this.d;
        e_2 loader = new e_2(context, queryInfo, adRequest, callback, adHandler);
        a5.b_2.o0(new InterstitialLoadRunnable(this, loader, adRequest));
    }

    @Override
    public final void c(Context context, RelativeLayout relativeLayout, j6.c_2 adRequest, int i, int i2, ScarBannerAdHandler adHandler) {
        QueryInfo queryInfo = (QueryInfo) ((Map) this.queryInfoCache.a).get(adRequest.a);
        c_2<j_2> callback = this.d;
        // The banner loader also receives the layout and the two ints, which are passed through
        // unchanged.
        m6.c_2 loader = new m6.c_2(context, queryInfo, relativeLayout, adRequest, i, i2, callback, adHandler);
        a5.b_2.o0(new BannerLoadRunnable(loader));
    }
}
