/*
 * Wraps a Google Mobile Ads AdError as an AdDataItem, the type that onFailed callbacks take.
 */
package app.ads;

import com.google.android.gms.ads.AdError;

import data.AdDataItem;

public final class LoadError extends AdDataItem {
    public LoadError(AdError error) {
        error.getCode();
        error.getDomain();
        error.getMessage();
    }
}
