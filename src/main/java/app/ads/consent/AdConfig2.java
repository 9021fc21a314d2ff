/*
 * Holds the ad settings that AdManager returns through getSettings. AdConfig2 only wraps one
 * mutable Settings2, whose public fields start with the defaults set in its constructor and are
 * read directly by AdManager, PreDrawConsentCheck, SplashAdWrapper and InterstitialLoadCallback.
 */
package app.ads.consent;

import ads.appopen.UpgradeContext;
import ads.interstitial.AppOpenAdRequest;
import app.ads.load.ExpiringAd;
import nativeads.NativeAdConfig;
import splash.SplashConfig;

public final class AdConfig2 {
    public Settings2 settings = null;

    public AdConfig2(Settings2 settings2) {
        this.settings = settings2;
    }

    public static final class Settings2 {
        public long loadTimeoutMillis;
        public final int mode;
        /**
         * Returned as-is by AdManager.isTestMode.
         */
        public boolean enabled;
        public SplashConfig frequencyCap;
        public AppOpenAdRequest loader;
        /**
         * When true, AdManager.initialize applies a child-directed request configuration, and
         * PreDrawConsentCheck marks the consent request as under the age of consent.
         */
        public boolean childDirected;
        public final String primaryKey;
        public final String secondaryKey;
        public UpgradeContext tracker;
        public ads.banner.AdConfig2 bannerConfig;
        public NativeAdConfig nativeConfig;
        public ExpiringAd interstitialConfig;
        public int maxContentRating;
        /**
         * Defaults to true; PreDrawConsentCheck asks for consent only when this is set and the
         * country check passes.
         */
        public boolean consentEnabled;
        public float scale;
        public final String tertiaryKey;
        public final String quaternaryKey;
        public final String quinaryKey;
        public long timeoutMillis;
        public long reloadIntervalMillis;

        /**
         * Object fields start null, so callers that dereference loader, tracker, bannerConfig or
         * nativeConfig need them assigned first; the long values are milliseconds.
         */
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
            this.interstitialConfig = null;
            this.consentEnabled = true;
            this.tertiaryKey = core.flow.FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            this.quaternaryKey = core.flow.FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            this.quinaryKey = core.flow.FlowUtils.xorToString(new byte[]{},
                    new byte[]{});
            this.timeoutMillis = 60000;
            this.reloadIntervalMillis = 10000;
        }
    }
}
