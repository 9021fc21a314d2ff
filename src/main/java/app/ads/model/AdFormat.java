/*
 * Lists the ad formats as enum constants.
 */
package app.ads.model;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED,
    BANNER
}
