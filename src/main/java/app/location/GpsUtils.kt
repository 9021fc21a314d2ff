/*
 * Reports whether location is on by checking the GPS and network providers.
 */
package app.location

import android.content.Context
import android.location.LocationManager

object GpsUtils {
    /** Whether the device's location service (GPS or network provider) is on. */
    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean {
        // A missing location service is treated as off.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        // Either provider being enabled is enough for true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
