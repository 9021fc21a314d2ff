// Stand-in for Google Mobile Ads (play-services-ads): no network; every load answers no fill, nothing is shown or paid.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The stand-in's load answer for every format: "no fill", posted to the main looper as the SDK delivers results there. */
public final class NoFillAnswer {
    static LoadAdError error() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static <T> void answer(final AdLoadCallback<T> callback) {
        if (callback != null) post(() -> callback.onAdFailedToLoad(error()));
    }

    private NoFillAnswer() {}
}
