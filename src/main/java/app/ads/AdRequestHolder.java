/*
 * One network in a load chain: a Google AdRequest, a ready flag and its RetryState key, queued
 * from the settings' networks by loadChain.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;

import app.ads.consent.RetryState;

public abstract class AdRequestHolder extends AdRequestBase {
    public boolean ready = false;
    public AdRequest request = null;
    public RetryState key;
}
