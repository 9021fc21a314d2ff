/*
 * Orders addresses by straight-line distance in metres from a fixed origin, nearer first when used
 * for ascending sorts.
 */
package app.route

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.AddressBasicBean

class DistanceComparator(
    val origin: LatLng,
) : (AddressBasicBean, AddressBasicBean) -> Int {

    override fun invoke(addressA: AddressBasicBean, addressB: AddressBasicBean): Int {
        val resultA = FloatArray(1)
        Location.distanceBetween(
            addressA.lat, addressA.lon, origin.latitude, origin.longitude, resultA
        )
        val resultB = FloatArray(1)
        Location.distanceBetween(
            addressB.lat, addressB.lon, origin.latitude, origin.longitude, resultB
        )
        // The metre difference is truncated toward zero, so 120.7 against 120.2 gives 0 and the
        // two addresses compare equal.
        return (resultA[0] - resultB[0]).toInt()
    }
}
