/*
 * Feeds the compass screen fake accelerometer and magnetometer readings and a GPS location, then
 * checks the heading text, the compass image's rotation, the coordinates and the geocoded address.
 * Both sensors are registered and the GPS provider enabled before the activity is built. The
 * geocoder's answer is set before the location arrives.
 */
package com.syvetor.mobile.number.locationfinder.callerid.compass

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun showsHeadingAndPlaceFedIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        shadowOf(sensors).addSensor(accelerometer)
        shadowOf(sensors).addSensor(magnetometer)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()

        // Lying flat, with magnetic north to the device's left: the top points east.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.81f)).build())
        // Gravity lies along z, so the device is flat. The horizontal field (-22, 0) points along
        // minus x, which gives an azimuth of 90 degrees, shown as "90° E".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, floatArrayOf(-22f, 0f, -40f)).build())
        assertEquals("90° E", activity.binding.tvBearing.text.toString())
        // The image turns by minus the azimuth, so its north mark points at magnetic north. The
        // assertion allows half a degree for rounding.
        assertEquals(-90f, activity.binding.ivCompass.rotation, 0.5f)

        val address = Address(Locale.US).apply { setAddressLine(0, "Champ de Mars, 75007 Paris, France") }
        // The address is set first, so the lookup that the simulated location leads to returns it.
        shadowOf(activity.geocoder).setFromLocation(listOf(address))
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8584; longitude = 2.2945; time = System.currentTimeMillis()
        })
        // The address shows only after the main looper runs the geocoder's result. This polls up
        // to 200 times at 10 ms each, and once the text is set the remaining turns do nothing.
        repeat(200) {
            if (activity.binding.tvAddress.text.isNotEmpty()) return@repeat
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Coordinates are shown with six decimals: 48.8584 becomes 48.858400.
        assertEquals("Latitude: 48.858400", activity.binding.tvLatitude.text.toString())
        assertEquals("Longitude: 2.294500", activity.binding.tvLongtitude.text.toString())
        assertEquals("Champ de Mars, 75007 Paris, France", activity.binding.tvAddress.text.toString())
    }
}
