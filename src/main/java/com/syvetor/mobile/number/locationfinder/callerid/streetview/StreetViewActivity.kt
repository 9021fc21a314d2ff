/*
 * Shows a Google map next to a WebView that loads the Google Maps street-view panorama for a
 * chosen point. The start point comes from the "LOCATION" intent extra or from a location fetch.
 * It and the user's selected point live as LiveData in StreetViewViewModel. Each time the map
 * camera stops, its centre is posted as the selected point; that observer reloads the WebView and
 * calls refreshMarkers. Markers need both the icons, loaded on an IO coroutine, and the map from
 * onMapReady, so refreshMarkers is called from each path and returns until both are ready. Compass
 * sensor listeners are registered in onResume and removed in onPause and onDestroy.
 */
package com.syvetor.mobile.number.locationfinder.callerid.streetview

import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope

import analytics.EventTracker
import app.listener.FloatCallback
import app.location.FusedLocationSource
import app.location.GpsLocationSource
import app.location.LocationUtils
import sensor.CompassSensor
import app.streetview.CameraBearingListener
import app.streetview.FullScreenStateHandler
import support.MyLocationListener
import support.StreetViewInterstitialListener
import app.streetview.StreetViewWebClient
import app.ui.setOnClickAction
import app.ui.setVisible

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.gyf.immersionbar.ImmersionBar
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityStreetViewBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StreetViewActivity : BaseActivity(), OnMapReadyCallback, FloatCallback {

    companion object {
        /**
         * Lives in the companion, so every instance shares it for the life of the process. When it
         * is odd, onCreate shows the interstitial and does not change it. When it is even,
         * onCreate only increments it. For example, 2 becomes 3, so the next opening shows the ad.
         */
        var adCounter = 1
    }

    /**
     * Built on first access without locking, which holds as long as it is only touched from the
     * main thread; setContentView in onCreate is that first access.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStreetViewBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<StreetViewViewModel>()

    var googleMap: GoogleMap? = null
    lateinit var mCompassSensor: CompassSensor

    var currentLocationMarker: Marker? = null
    var selectedMarker: Marker? = null
    lateinit var currentIcon: BitmapDescriptor
    lateinit var markerIcon: BitmapDescriptor

    var pendingId: Int? = null
    /**
     * Camera zoom used by every animateToLocation call.
     */
    val zoomLevel = 15f

    /**
     * The 8 s loading timeout: it shows the same failure group as showFailure but always tracks
     * it as "no_street_view".
     */
    val delayedRunnable = Runnable {
        binding.groupFailAsv.setVisible(true)
        binding.btnFullScreenSwitcherAsv.setVisible(false)
        EventTracker.track("street_view_page_display", "no_street_view")
    }

    /**
     * Bound to the looper of the thread that creates the activity; onDestroy removes all its
     * pending callbacks and messages.
     */
    val handler = Handler()

    /**
     * Lets the selectedLocation observer skip the "change_places" event for the first selected
     * point and track it for every later one.
     */
    var isInitialPosition = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Dark status bar text, with the title bar container passed to ImmersionBar as the title
        // bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.titleBarContainerAsv).init()

        // The icons are loaded off the main thread and assigned on it; refreshMarkers skips until
        // they are set and runs again once they are.
        lifecycleScope.launch(Dispatchers.IO) {
            val loadedCurrentIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location_marker)
            val loadedMarkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_street_view_position)
            withContext(Dispatchers.Main) {
                currentIcon = loadedCurrentIcon
                markerIcon = loadedMarkerIcon
                refreshMarkers()
            }
        }

        // Null when the extra is absent, which selects the current-location branch below.
        val startLocation = intent.getParcelableExtra<LatLng>("LOCATION")

        val originalTitle = intent.getStringExtra("LOCATION_NAME")
        // A missing or empty name falls back to the generic street view title.
        val title = if (originalTitle.isNullOrEmpty()) {
            getString(R.string.street_view_new)
        } else {
            originalTitle
        }

        if (startLocation != null) {
            binding.titleAsv.text = title
            // postValue sets the value on a later main-loop pass, so startLocation.value can still
            // be null when other code reads it right after this.
            viewModel.startLocation.postValue(startLocation)

        } else {
            binding.titleAsv.text = getString(R.string.my_current_location)
            // Without a start extra, a location fetch is started with MyLocationListener, and the
            // my-location button is shown only in this branch.
            LocationUtils.fetchLocation(1000, this, MyLocationListener(this))
            binding.ivMyLocation.visibility = View.VISIBLE
        }

        // The cast throws if the container does not hold a SupportMapFragment; onMapReady runs
        // once the map is available.
        val mapSupportFrag = supportFragmentManager.findFragmentById(binding.mapContainerAsv.id) as SupportMapFragment
        mapSupportFrag.getMapAsync(this)

        binding.btnBackAsv.setOnClickListener { onBackPressed() }

        // Only constructed here; its sensor listeners are registered in onResume.
        mCompassSensor = CompassSensor(this, CompassNoOpListener(), this)

        viewModel.fullScreenEnabledData.observe(this, Observer(FullScreenStateHandler(this)))

        // Recentres on the start point and selects it. If startLocation is still null, the camera
        // goes to 0,0 and the null selection is ignored by the observer.
        binding.ivMyLocation.setOnClickAction {
            animateToLocation(viewModel.startLocation.value)
            viewModel.selectedLocation.postValue(viewModel.startLocation.value)
        }

        // Swallow clicks so they do not reach the views underneath
        binding.bgErrorAsv.setOnClickListener { }
        binding.bgLoading.setOnClickListener { }

        // With adCounter 1 the ad is shown and the counter stays 1; with 2 it becomes 3 and no ad
        // is shown.
        if (adCounter % 2 == 1) {
            AdHelper.showInterstitialAd(this, "Inter_StreetViewDetails", StreetViewInterstitialListener())
        } else {
            // Zvýšit počitadlo
            adCounter++
        }
    }

    override fun onDestroy() {
        // mCompassSensor is always set in onCreate, so this lateinit access cannot fail here.
        mCompassSensor.sensorManager.unregisterListener(mCompassSensor)

        // The location sources are singletons; removing updates and clearing their callbacks stops
        // them holding or calling into this activity after it is destroyed.
        val fusedLocationSource = FusedLocationSource.getInstance()
        fusedLocationSource.client?.removeLocationUpdates(fusedLocationSource.locationCallback)
        fusedLocationSource.callback = null
        val gpsLocationSource = GpsLocationSource.getInstance()
        // The GPS callback is cleared only when that source has a location manager.
        gpsLocationSource.locationManager?.let { manager ->
            manager.removeUpdates(gpsLocationSource.listener)
            gpsLocationSource.callback = null
        }

        // Tear down the WebView before destroying it
        val webview = binding.webview
        webview.loadUrl("about:blank")
        webview.stopLoading()
        webview.settings.javaScriptEnabled = false
        webview.webViewClient = BlankWebViewClient()
        webview.clearHistory()
        webview.removeAllViews()
        (webview.parent as? ViewGroup)?.removeView(webview)
        releaseInstance()
        // Destroyed last, after it has been detached from its parent.
        webview.destroy()

        binding.lavLoading.cancelAnimation()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val uiSettings = googleMap.uiSettings
        uiSettings.isMapToolbarEnabled = false // 关闭地图下方的一些工具条
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isCompassEnabled = false

        // Every camera stop turns the map centre into the selected point, so panning the map picks
        // a new panorama through the selectedLocation observer.
        googleMap.setOnCameraIdleListener {
            val cameraPosition = googleMap.cameraPosition
            val target = cameraPosition.target
            viewModel.selectedLocation.postValue(target)
        }

        // Returning true consumes marker clicks, so the map does not run its default marker-click
        // handling.
        googleMap.setOnMarkerClickListener {
            true
        }

        googleMap.setOnMapClickListener {
            EventTracker.track("street_view_page_click", "change_places")
        }

        // Prefers the start point; while it is still unknown, it falls back to the selected point,
        // and animateToLocation maps null to 0,0.
        if (viewModel.startLocation.value != null) {
            animateToLocation(viewModel.startLocation.value)
        } else {
            animateToLocation(viewModel.selectedLocation.value)
        }

        // LiveData delivers the current value to a new observer, so a start point posted before
        // the map was ready still triggers refreshMarkers here.
        viewModel.startLocation.observe(this) {
            if (it != null) {
                refreshMarkers()
            }
        }

        viewModel.selectedLocation.observe(this) {
            if (it != null) {

                if (!isInitialPosition) {
                    EventTracker.track("street_view_page_click", "change_places")
                }
                isInitialPosition = false

                // The coordinates go straight into the viewpoint query, e.g. 48.85,2.29 gives
                // viewpoint=48.85,2.29.
                val location = "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=${it.latitude},${it.longitude}"

                // JavaScript and the client are set again on each selection; onDestroy turns both
                // back off before destroying the WebView.
                binding.webview.settings.javaScriptEnabled = true
                binding.webview.webViewClient = StreetViewWebClient(this)
                binding.webview.loadUrl(location)

                refreshMarkers()
            }
        }

        // zoomLevelData is the same object that onProgress writes, and distinctUntilChanged keeps
        // repeated equal values from reaching CameraBearingListener.
        viewModel.zoomLevelData.distinctUntilChanged().observe(this, Observer(CameraBearingListener(this)))
    }

    override fun onProgress(progress: Float) {
        // Uses setValue, so this must run on the main thread.
        viewModel.zoomLevel.value = progress
    }

    fun refreshMarkers() {
        // Nothing to draw until the icons are loaded.
        if (!::currentIcon.isInitialized || !::markerIcon.isInitialized) {
            return
        }

        // Neither point is known yet, so there is nothing to place.
        if (viewModel.startLocation.value == null && viewModel.selectedLocation.value == null) {
            return
        }

        // Only the start is known, so it is copied into the selection and the camera recentres.
        // The posted value then fires the selectedLocation observer, which calls refreshMarkers
        // again to draw.
        if (viewModel.selectedLocation.value == null && viewModel.startLocation.value != null) {
            viewModel.selectedLocation.postValue(viewModel.startLocation.value)
            animateToLocation(viewModel.startLocation.value)
            return
        }

        // True only when a start exists and the selection differs from it. For example, start
        // 10,20 with selection 10,21 differs in longitude, so the start marker is shown. With both
        // at 10,20, it is removed.
        val showFromLocation =
            (viewModel.selectedLocation.value?.latitude != viewModel.startLocation.value?.latitude || viewModel.selectedLocation.value?.longitude != viewModel.startLocation.value?.longitude)
                    && viewModel.startLocation.value != null

        if (showFromLocation) {
            if (currentLocationMarker == null) {
                val markerOptions = MarkerOptions()
                    .position(viewModel.startLocation.value ?: LatLng(0.0, 0.0))
                    .icon(currentIcon)
                    .anchor(0.5f, 0.5f)
                    .zIndex(1f)
                // If the map is not ready, the marker stays null and creation is retried on the
                // next call.
                currentLocationMarker = googleMap?.addMarker(markerOptions)
            }

            currentLocationMarker?.let {
                val latLng = viewModel.startLocation.value ?: LatLng(0.0, 0.0)
                it.position = latLng
            }
        } else {
            currentLocationMarker?.remove()
            currentLocationMarker = null
        }

        // The selected marker is created once, above the start marker by zIndex 10 against 1, and
        // afterwards only moved.
        if (selectedMarker == null) {
            val markerOptions = MarkerOptions()
                .position(viewModel.selectedLocation.value ?: LatLng(0.0, 0.0))
                .icon(markerIcon)
                .anchor(0.5f, 0.5f)
                .zIndex(10f)
            selectedMarker = googleMap?.addMarker(markerOptions)
        }
        selectedMarker?.let {
            val latLng = viewModel.selectedLocation.value ?: LatLng(0.0, 0.0)
            it.position = latLng
        }
    }

    fun animateToLocation(latLng: LatLng?) {
        // Before onMapReady this does nothing; onMapReady recentres once the map exists.
        if (googleMap == null) {
            return
        }

        var location = latLng
        if (location == null) {
            location = LatLng(0.0, 0.0)
        }

        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(location, zoomLevel)
        googleMap?.animateCamera(
            update,
            object : GoogleMap.CancelableCallback {
                override fun onCancel() {
                }

                override fun onFinish() {
                }
            }
        )
    }

    /**
     * Shows the failure group with its texts and tracks whether the cause was a network error or a
     * missing panorama.
     */
    fun showFailure(isNetworkError: Boolean) {
        binding.groupFailAsv.setVisible(true)
        binding.btnFullScreenSwitcherAsv.setVisible(false)
        binding.tvFailAsv.setText(R.string.no_street_view_here)
        binding.tvHintSelectOtherAsv.setText(R.string.try_clicking_on_the_map_to_adjust_the_position)

        if (isNetworkError) {
            EventTracker.track("street_view_page_display", "network_error")
        } else {
            EventTracker.track("street_view_page_display", "no_street_view")
        }
    }

    /**
     * True shows the map and clears FLAG_FULLSCREEN; false hides the map and sets FLAG_FULLSCREEN.
     */
    fun setMapVisibility(isFullScreen: Boolean) {
        binding.mapContainerAsv.setVisible(isFullScreen)

        if (isFullScreen) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onBackPressed() {
        val isFullScreen = viewModel.fullScreenEnabledData.value
        // Only an explicit false intercepts back: it restores the map and toggles the flag to true
        // instead of leaving. True or null leaves normally.
        if (isFullScreen == false) {
            setMapVisibility(true)
            viewModel.toggleFullScreen()
            return
        }

        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        val sensorManager = mCompassSensor.sensorManager
        // Registers for both accelerometer and magnetometer at game rate; onPause unregisters both
        // together.
        sensorManager.registerListener(mCompassSensor, mCompassSensor.accelerometer, SensorManager.SENSOR_DELAY_GAME)
        sensorManager.registerListener(mCompassSensor, mCompassSensor.magnetometer, SensorManager.SENSOR_DELAY_GAME)
        binding.webview.onResume()
    }

    override fun onPause() {
        mCompassSensor.sensorManager.unregisterListener(mCompassSensor)
        binding.webview.onPause()
        super.onPause()
    }
}
