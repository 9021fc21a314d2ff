// Stand-in for Google Mobile Ads (play-services-ads): no network; every load answers no fill, nothing is shown or paid.
package com.google.android.gms.ads;

import android.os.Bundle;

public abstract class AbstractAdRequestBuilder<T extends AbstractAdRequestBuilder<T>> {
    final Bundle extras = new Bundle();
    int httpTimeoutMillis;
    String requestAgent;
    String adString;

    protected abstract T self();

    public T setHttpTimeoutMillis(int millis) { httpTimeoutMillis = millis; return self(); }

    public T setRequestAgent(String agent) { requestAgent = agent; return self(); }

    public T setAdString(String adString) { this.adString = adString; return self(); }

    public T addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
        extras.putBundle(adapter.getName(), bundle);
        return self();
    }
}
