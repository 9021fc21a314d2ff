/*
 * Implemented by activities that AdManager and PreDrawConsentCheck notify through onReady.
 */
package app.ads.consent;

public interface ConsentHost {

    void onReady();
}
