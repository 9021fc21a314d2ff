package app.ads.consent;

import adunits.BannerConfig;
import adunits.NativeConfig;
import appopen.AppOpenConfig;
import app.ads.load.ExpiringAd;
import interstitial.InterstitialConfig;
import rewarded.RewardedConfig;
import splash.SplashConfig;
import tracking.TrackerConfig;

public final class AdConfig2 {
    public Settings2 settings = null;

    public AdConfig2(Settings2 settings2) {
        this.settings = settings2;
    }

    public static final class Settings2 {
        public long loadTimeoutMillis;
        public final int mode;
        public boolean enabled;
        public SplashConfig frequencyCap;
        public InterstitialConfig loader;
        public boolean childDirected;
        public final String primaryKey;
        public final String secondaryKey;
        public TrackerConfig tracker;
        public BannerConfig bannerConfig;
        public NativeConfig nativeConfig;
        public RewardedConfig rewardedConfig;
        public AppOpenConfig appOpenConfig;
        public ExpiringAd interstitialConfig;
        public int maxContentRating;
        public boolean consentEnabled;
        public float scale;
        public final String tertiaryKey;
        public final String quaternaryKey;
        public final String quinaryKey;
        public long timeoutMillis;

        public Settings2() {
            this.loadTimeoutMillis = 6000;
            this.mode = 2;
            this.childDirected = false;
            this.enabled = false;
            this.maxContentRating = -1;
            this.primaryKey = core.flow.FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            this.secondaryKey = core.flow.FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            this.frequencyCap = null;
            this.scale = 1.0f;
            this.loader = null;
            this.tracker = null;
            this.bannerConfig = null;
            this.nativeConfig = null;
            this.rewardedConfig = null;
            this.appOpenConfig = null;
            this.interstitialConfig = null;
            this.consentEnabled = true;
            this.tertiaryKey = core.flow.FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            this.quaternaryKey = core.flow.FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            this.quinaryKey = core.flow.FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            this.timeoutMillis = 60000;
        }
    }
}
