/*
 * Applies a country label to the settings screen on the UI thread. It logs a country_change event
 * only when the label differs from the text already shown.
 */
package app.ui3;

import analytics.EventTracker;

public final class CountryUpdateRunnable implements Runnable {
    public final String country;
    public final CountryLoadTask owner;

    public CountryUpdateRunnable(CountryLoadTask owner, String country) {
        this.owner = owner;
        this.country = country;
    }

    @Override
    public final void run() {
        CountryLoadTask owner = this.owner;
        if (!owner.activity.binding.tvCountryInfo.getText().toString().equals(this.country)) {
            EventTracker.logEvent("settings_page_click", "country_change");
        }
        // The text is set even when it is unchanged.
        owner.activity.binding.tvCountryInfo.setText(this.country);
    }
}
