/*
 * Immutable record of one ad unit: placement id, priority, markup, label and URL, all set in the
 * constructor. The constructor takes priority second, before the markup, which differs from the
 * field order.
 */
package app.ads.model;

public final class AdUnit {

    public final String placementId;
    public final String adMarkup;
    public final String label;
    public final String url;
    public final Integer priority;

    public AdUnit(String placementId, Integer priority, String adMarkup, String label, String url) {
        this.placementId = placementId;
        this.adMarkup = adMarkup;
        this.label = label;
        this.url = url;
        this.priority = priority;
    }

    public final String getUrl() {
        return url;
    }
}
