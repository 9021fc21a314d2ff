/*
 * Holds a placement's retry state and ad unit ID, both initially null.
 */
package app.ads;

import app.ads.consent.RetryState;

public abstract class AdRequestBase {
    public RetryState placement = null;
    public String unitId = null;
}
