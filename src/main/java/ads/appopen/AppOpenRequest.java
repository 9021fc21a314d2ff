/*
 * Extends DialogEntry with the show type and two mutable flags, both false until a caller sets
 * them. The true passed to the super constructor is the same for every app-open request.
 */
package ads.appopen;

import android.app.Dialog;

import app.ads.DialogEntry;
import app.ads.consent.RetryState;

/** One request to show the app-open ad (type 0 at once, 1/2 behind a dialog). */
public final class AppOpenRequest extends DialogEntry {
    public final int type;
    public boolean immersive = false;
    public boolean skipPrivacy = false;

    public AppOpenRequest(RetryState placement, String unitId, Dialog dialog, long delayMillis, int type, int priority) {
        super(placement, unitId, dialog, delayMillis, priority, true);
        this.type = type;
    }
}
