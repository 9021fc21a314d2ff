/*
 * Holds one house ad parsed from JSON: headline, body, image URL, call-to-action, an enabled flag
 * and an extras list. AdManager.parseAds fills the fields one by one.
 */
package app.ads.load;

import ads.util.ListUtils;
import core.flow.FlowUtils;

public final class AdItem {
    public final ListUtils extras = new ListUtils();
    public String headline;
    public String body;
    public String imageUrl;
    public String callToAction;
    public boolean enabled;

    @Override
    public final String toString() {
        // Builds a debug string that joins FlowUtils label strings with each field. Each text
        // field is followed by a single quote, and the string ends with a closing brace.
        return FlowUtils.xorToString(new byte[0], new byte[0]) +
                enabled +
                FlowUtils.xorToString(new byte[0], new byte[0]) + headline + '\'' +
                FlowUtils.xorToString(new byte[0], new byte[0]) + body + '\'' +
                FlowUtils.xorToString(new byte[0], new byte[0]) + imageUrl + '\'' +
                FlowUtils.xorToString(new byte[0], new byte[0]) + callToAction + '\'' +
                FlowUtils.xorToString(new byte[0], new byte[0]) + extras +
                '}';
    }
}
