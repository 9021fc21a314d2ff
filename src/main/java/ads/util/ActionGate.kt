/*
 * Holds one process-wide flag. skipAds() sets it, and @Volatile makes the new value visible to
 * every thread.
 */
package ads.util

/**
 * Marks that the user is leaving for a system settings page, so the next return to the app does
 * not show an app-open ad.
 */
object ActionGate {
    @Volatile
    @JvmField
    var adsSkipped = false

    @JvmStatic
    fun skipAds() {
        adsSkipped = true
    }
}
