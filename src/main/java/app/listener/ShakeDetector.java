/*
 * Registers itself for accelerometer readings in its constructor. On each reading it compares the
 * total acceleration, in units of gravity, against a fixed limit and calls the current listener
 * when the limit is passed.
 */
package app.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from construction and tells its listener when the phone is shaken
 * (a reading above 2.7 g).
 */
public final class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;

    public final SensorManager sensorManager;
    public ShakeListener listener;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
    }

    @Override public void onSensorChanged(SensorEvent event) {
        // Dividing each axis by standard gravity turns m/s² into g; a phone at rest reads about 1
        // g in total.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        // Readings (20, 15, 9.81) give about 2.04, 1.53 and 1.0 g, for a total near 2.74 g, which
        // is above 2.7 and counts as a shake. Every reading over the limit fires again, and while
        // no listener is set readings are ignored.
        if (gForce > SHAKE_THRESHOLD_GRAVITY && listener != null) {
            listener.onShake();
        }
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface ShakeListener {
        void onShake();
    }
}
