// Stand-in for Google User Messaging Platform (UMP consent): consent is never required; no form is shown.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final boolean underAge;

    ConsentRequestParameters(boolean underAge) { this.underAge = underAge; }

    public boolean isTagForUnderAgeOfConsent() { return underAge; }

    /**
     * Lacks UMP's debug-settings option; only the under-age tag is kept.
     */
    public static class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) { this.underAge = underAge; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(underAge); }
    }
}
