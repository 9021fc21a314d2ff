/*
 * Two-outcome load callback: onLoaded with the result, or onFailed with an error item that
 * AdManager and AdReloadTask sometimes pass as null.
 */
package app.ads;

import data.AdDataItem;

public interface LoadResultCallback<A> {
    void onLoaded(AdResult<A> result);

    void onFailed(AdDataItem error);
}
