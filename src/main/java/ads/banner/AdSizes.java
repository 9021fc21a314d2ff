/*
 * Works out two banner sizes once, when the class is first used, and keeps them in static fields.
 * The anchored adaptive size is based on the current display width in density-independent pixels,
 * read from the system display metrics. AppContext.context must already be set before this class
 * is first touched, because the static block reads it.
 */
package ads.banner;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import appbase.AppContext;

public final class AdSizes {
    public static final AdSize adaptiveBannerSize;
    public static final AdSize mediumRectangleSize;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by density, cut to an int: 1080 px at density 2.625 gives 411.43, stored
        // as 411 dp.
        int displayWidthDp = (int)(metrics.widthPixels / metrics.density);
        adaptiveBannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                AppContext.context, displayWidthDp);

        metrics = Resources.getSystem().getDisplayMetrics();
        displayWidthDp = (int)(metrics.widthPixels / metrics.density);
        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                AppContext.context, displayWidthDp);
        // The medium rectangle is the library's fixed size and does not depend on the display.
        mediumRectangleSize = AdSize.MEDIUM_RECTANGLE;
    }

}
