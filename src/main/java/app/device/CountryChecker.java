/*
 * Decides whether the device belongs to a fixed set of country codes. It tries the SIM code, then
 * the network code, then the default locale's country, stopping at the first non-empty one.
 */
package app.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Whether the device's country is one where ad consent must be asked (EEA, UK, Switzerland). */
public final class CountryChecker {
    /**
     * Upper-case two-letter codes; the lookup upper-cases its input first.
     */
    private static final Set<String> LISTED = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"));

    /** The SIM country, else the network country, else the locale's country. */
    public static boolean isListedCountry(Context context) {
        String country = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            country = tm.getSimCountryIso();
            // An empty SIM code, as with no SIM, falls through to the network code.
            if (TextUtils.isEmpty(country)) country = tm.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(country)) country = Locale.getDefault().getCountry();
        // Casing with Locale.ROOT keeps the code the same under any default locale, so a SIM code
        // "de" becomes "DE" and matches.
        return country != null && LISTED.contains(country.toUpperCase(Locale.ROOT));
    }

    private CountryChecker() {
    }
}
