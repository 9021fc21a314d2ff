package ads.banner;

import app.ads.AdSettings;

public final class AdConfig2 extends AdSettings<BannerRequestHolder> {

    public final boolean enabled = true;

    public AdConfig2() {
        super();
        networks.clear();
    }

    @Override
    public final long getCacheDurationMillis() {
        return 3000000L;
    }

}
