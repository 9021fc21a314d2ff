/*
 * Declares a banner slot's listener, adding one callback for a list of AdItem results to the
 * generic open callback.
 */
package ads.banner;

import java.util.List;

import app.ads.AdOpenCallback;
import app.ads.AdResult;
import app.ads.load.AdItem;

/** A banner slot's listener: the banner's load events plus the house ads delivered for the slot. */
public interface BannerCallback extends AdOpenCallback<Object> {
    void onItemsLoaded(AdResult<List<AdItem>> result);
}
