// Stand-in for Google Mobile Ads (play-services-ads): no network; every load answers no fill, nothing is shown or paid.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner view: loadAd answers no fill through the AdListener. */
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(AdSize size) { adSize = size; }
    public AdSize getAdSize() { return adSize; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { paidListener = listener; }

    public void loadAd(AdRequest request) {
        // Sends no request and never checks that a size and unit ID are set; the SDK throws an
        // IllegalStateException for a missing one, while here the answer is always no fill.
        NoFillAnswer.post(() -> {
            AdListener l = adListener;
            if (l != null) l.onAdFailedToLoad(NoFillAnswer.error());
        });
    }

    public void pause() {}
    public void resume() {}
    public void destroy() { adListener = null; }
}
