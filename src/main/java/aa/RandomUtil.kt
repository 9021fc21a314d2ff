/*
 * Turns two map coordinates and a travel mode into a Google Maps directions link; it keeps no
 * state, and Java calls it as a static method.
 */
package aa

import com.google.android.gms.maps.model.LatLng

object RandomUtil {
    /**
     * A Google Maps directions URL from origin to destination. The route screen's "cycling" is
     * the Maps travel mode "bicycling"; walking and driving are passed as they are.
     */
    @JvmStatic
    fun getRouteUrlByLatLng(origin: LatLng, destination: LatLng, mode: String): String {
        val travelMode = if (mode == "cycling") "bicycling" else mode
        // Coordinates use Kotlin's default Double text, e.g. latitude 48.5 and longitude 2.25 give
        // origin=48.5,2.25.
        return "https://www.google.com/maps/dir/?api=1&origin=${origin.latitude},${origin.longitude}" +
            "&destination=${destination.latitude},${destination.longitude}&travelmode=$travelMode"
    }
}
