package app.ads;

import adcore.AdDataItem;

public interface LoadResultCallback<A> {
    void onLoaded(AdResult<A> result);

    void onFailed(AdDataItem error);
}
