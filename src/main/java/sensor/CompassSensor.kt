/*
 * A sensor listener that keeps the latest accelerometer and magnetometer readings. After each new
 * reading, once both exist, it builds a rotation matrix, takes the azimuth, passes it to the
 * heading callback and then tells the compass listener an update happened. An unreliable-accuracy
 * report asks the listener to reset, and the sensor fields are public so the caller can register
 * this listener for both sensors.
 */
package sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.listener.FloatCallback
import support.CompassListener

/**
 * Heading from the accelerometer and the magnetometer (the screen registers it for both): each
 * reading, once both are known, gives the azimuth in degrees clockwise from magnetic north
 * (0..360) to [headingCallback].
 */
class CompassSensor(
    context: Context,
    private val listener: CompassListener,
    private val headingCallback: FloatCallback,
) : SensorEventListener {
    @JvmField
    val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    @JvmField
    val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    @JvmField
    val magnetometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // The values are cloned because the framework may reuse the event's array for later
            // events.
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.clone()
            else -> return
        }
        val g = gravity ?: return
        val m = geomagnetic ?: return
        val rotation = FloatArray(9)
        // getRotationMatrix returns false when the two vectors give no usable orientation, for
        // example in free fall, and that reading is skipped.
        if (!SensorManager.getRotationMatrix(rotation, null, g, m)) return
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        // orientation[0] is in radians within -pi..pi. Adding 360 and taking the remainder maps
        // -90 degrees to 270, while 45 stays 45.
        val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
        headingCallback.onProgress(azimuth)
        listener.onCompassUpdate()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) listener.onCompassReset()
    }
}
