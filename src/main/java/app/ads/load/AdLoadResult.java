/*
 * Wraps a list of parsed ads in the shared AdResult type that is handed to listeners.
 */
package app.ads.load;

import java.util.List;

public final class AdLoadResult extends app.ads.AdResult<List<AdItem>> {
    public AdLoadResult(List<AdItem> adsList) {
        super(adsList);
    }
}
