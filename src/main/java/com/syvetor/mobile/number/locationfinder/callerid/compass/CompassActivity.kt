/*
 * Compass screen. CompassSensor is registered for the accelerometer and magnetometer while the
 * screen is resumed, and reports each heading through onProgress, which turns the dial and writes
 * the degrees and compass point. Once location permission is granted, startLocation shows the
 * newest last known fix at once and then follows updates. Each fix writes the coordinates and
 * looks up its address on a worker thread.
 */
package com.syvetor.mobile.number.locationfinder.callerid.compass

import android.Manifest
import android.annotation.SuppressLint
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import app.listener.FloatCallback
import app.ui.setOnClickAction
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActCompassBinding
import com.syvetor.mobile.number.locationfinder.callerid.streetview.CompassNoOpListener
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import sensor.CompassSensor
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Compass: the dial turns against the heading from CompassSensor, and the current fix's latitude,
 * longitude and address (Geocoder) are shown once location is granted.
 */
class CompassActivity : BaseActivity(), FloatCallback {

    val binding by lazy { ActCompassBinding.inflate(layoutInflater) }
    /**
     * Created in onCreate, which must run before onResume registers it.
     */
    lateinit var compassSensor: CompassSensor
    /**
     * Stays null until permission is granted, so onDestroy only removes updates that were actually
     * requested.
     */
    private var locationManager: LocationManager? = null
    private val locationListener = LocationListener { showLocation(it) }
    val geocoder by lazy { Geocoder(this, Locale.getDefault()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivBack.setOnClickAction { onBackPressed() }
        // This activity is passed as the FloatCallback, so headings arrive in onProgress.
        compassSensor = CompassSensor(this, CompassNoOpListener(), this)
        requestPermission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            true,
            object : PermissionHelper.PermissionCallback {
                override fun onPermissionGranted() = startLocation()
                // A refusal leaves coordinates and address unset; the compass still turns.
                override fun onPermissionDenied(permissions: Array<String>) {}
                override fun onPermissionPermanentlyDenied(permissions: Array<String>) {}
            }
        )
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        locationManager = manager
        val providers = manager.getProviders(true)
        // Of the last fixes from all enabled providers, the one with the latest time is shown
        // first; if there are none, nothing shows until an update arrives.
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { showLocation(it) }
        for (provider in providers) {
            // The passive provider only relays other providers' fixes, so only the others are
            // asked, every 2000 ms with no minimum distance. Callbacks arrive on the main looper,
            // so showLocation can touch views.
            if (provider == LocationManager.PASSIVE_PROVIDER) continue
            manager.requestLocationUpdates(provider, 2000L, 0f, locationListener, Looper.getMainLooper())
        }
    }

    private fun showLocation(location: Location) {
        // Locale.US keeps a dot as the decimal mark, and six decimals are shown: 48.8583701
        // becomes "48.858370".
        binding.tvLatitude.text = getString(R.string.compass_latitude, String.format(Locale.US, "%.6f", location.latitude))
        binding.tvLongtitude.text = getString(R.string.compass_longitude, String.format(Locale.US, "%.6f", location.longitude))
        // Geocoder can block on the network, so it runs on its own thread; any exception, or no
        // result, shows the unknown text.
        Thread {
            val address = try {
                @Suppress("DEPRECATION")
                geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()?.getAddressLine(0)
            } catch (e: Exception) {
                null
            }
            runOnUiThread {
                // The lookup may finish after the screen has closed, in which case the views are
                // left alone.
                if (!isActivityGone()) binding.tvAddress.text = address ?: getString(R.string.common_unknown)
            }
        }.start()
    }

    /** A new heading, degrees clockwise from north. */
    override fun onProgress(azimuth: Float) {
        // The dial turns by the negative heading, so it counter-rotates as the device turns.
        binding.ivCompass.rotation = -azimuth
        val degrees = azimuth.roundToInt() % 360
        val points = resources.getStringArray(R.array.compass_points)
        // Adding 22.5 centres eight 45-degree sectors on the points: azimuth 100 gives 122.5/45 =
        // 2.72, index 2; azimuth 350 gives 8.27, and 8 % 8 = 0, the sector of 0 degrees. For
        // degrees, 359.6 rounds to 360, and % 360 gives 0.
        binding.tvBearing.text = getString(R.string.compass_heading, degrees, points[((azimuth + 22.5f) / 45f).toInt() % 8])
    }

    override fun onResume() {
        super.onResume()
        compassSensor.sensorManager.registerListener(compassSensor, compassSensor.accelerometer, SensorManager.SENSOR_DELAY_GAME)
        compassSensor.sensorManager.registerListener(compassSensor, compassSensor.magnetometer, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onPause() {
        // One unregister call removes both sensors, matching the two registrations in onResume.
        compassSensor.sensorManager.unregisterListener(compassSensor)
        super.onPause()
    }

    override fun onDestroy() {
        locationManager?.removeUpdates(locationListener)
        super.onDestroy()
    }
}
