/*
 * Single callback for a banner slot; a failure arrives as a result with no view.
 */
package callback;

import com.google.android.gms.ads.AdView;

import app.ads.AdResult;

/** A screen's banner-slot callback: told once the banner loaded (the view) or failed (an empty result). */
public interface AdLoadCallback {
    void onResult(AdResult<AdView> result);
}
