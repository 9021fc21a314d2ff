/*
 * Runs a route finder screen where the user picks an origin and a destination and opens the route
 * between them in Google Maps. The two tapped fields start SearchPlacesActivity with request codes
 * 77 and 78. onActivityResult stores each returned place in the companion fields, shows its name
 * and refreshes the find button. The find button turns both places into LatLng points and builds a
 * maps URL with the current travel mode string. A result with code 1124 starts fused location
 * updates if either location permission is granted.
 */
package com.syvetor.mobile.number.locationfinder.callerid.route

import aa.RandomUtil
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import app.ui.setOnClickAction

import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.model.LatLng
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActRouteNewBinding
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity

import app.location.FusedLocationSource
import app.location.LocationSourceHolder
import app.location.QuickLocationCallback

import app.ads.AdResult

import analytics.EventTracker

import app.route.LoadAdAction
import app.route.NoOpAction
import app.route.PermissionResultCallback
import app.route.ShowLocationDialogAction
import app.route.TravelModeListener

import callback.AdLoadCallback as BannerAdCallback

class FindRoutesActivity : BaseActivity() {

    companion object {
        /**
         * Kept in the companion, so the chosen places outlive this activity instance, and a later
         * FindRoutesActivity starts with the old choices; both must be non-null before a route can
         * open.
         */
        var originPlace: SearchPlaceEntity? = null
        var destinationPlace: SearchPlaceEntity? = null
        /** True while a route screen is open, so the search hands its place back to it. */
        var isShowingRoute = false
    }

    val binding by lazy { ActRouteNewBinding.inflate(layoutInflater) }


    var isDrivingMode = true
    /**
     * Passed as the mode argument to RandomUtil.getRouteUrlByLatLng; its default "driving" matches
     * the drive button checked in onCreate.
     */
    var travelMode = "driving"

    @SuppressLint("MissingPermission", "WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        isShowingRoute = true

        EventTracker.logEvent("route_finder_page_display")
        // Request location permission
        requestPermission(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            true,
            PermissionResultCallback(
                LoadAdAction(this),
                NoOpAction,
                ShowLocationDialogAction(this)
            )
        )

        // The listener is added before the check below, so checking the drive button also goes
        // through TravelModeListener.
        binding.bgMode.addOnButtonCheckedListener(TravelModeListener(this))

        binding.bgMode.check(R.id.iv_drive)

        binding.tvFindRoute.setOnClickAction {
            if (originPlace != null && destinationPlace != null) {
                EventTracker.logEvent("route_finder_page_click", "find_route_with_address")
                // The enclosing check ensures both places were set when the click began, so the !!
                // unwraps below only throw if a companion field is cleared in between.
                val mapMode = this.travelMode
                val origin = LatLng(originPlace?.latitude!!, originPlace?.longitude!!)
                val dest = LatLng(destinationPlace?.latitude!!, destinationPlace?.longitude!!)
                // setPackage restricts the intent to Google Maps, so if that app is missing the
                // start call throws; the catch turns that, or any failure building the URL, into a
                // toast.
                try {
                    val routeUrlByLatLng = RandomUtil.getRouteUrlByLatLng(origin, dest, mapMode)
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(routeUrlByLatLng))
                    intent.setPackage("com.google.android.apps.maps")
                    // Code 66 has no branch in onActivityResult, so whatever Maps returns is
                    // ignored.
                    currentActivity.startActivityForResult(intent, 66)

                } catch (e: Exception) {

                    Toast.makeText(
                        currentActivity,
                        R.string.please_install_google_map,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                EventTracker.logEvent("route_finder_page_click", "find_route_without_address")
                Toast.makeText(
                    currentActivity,
                    getString(R.string.choose_location_des),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Click event of START LOCATION
        binding.tvStart.setOnClickAction {
            EventTracker.logEvent("route_finder_page_click", "origin")
            // The "FROM WHERE" extra (3 here, 4 for the destination) tells the search screen which
            // field is being picked. The request code decides where onActivityResult stores the
            // reply.
            val intent = Intent(currentActivity, SearchPlacesActivity::class.java).apply {
                putExtra("FROM WHERE", 3)
            }
            startActivityForResult(intent, 77)
        }

        // Click event of END LOCATION
        binding.tvEnd.setOnClickAction {
            EventTracker.logEvent("route_finder_page_click", "destination")
            val intent = Intent(currentActivity, SearchPlacesActivity::class.java).apply {
                putExtra("FROM WHERE", 4)
            }
            startActivityForResult(intent, 78)
        }

        // Click event of change START and END LOCATION
        binding.ivSwitch.setOnClickAction {
            EventTracker.logEvent("route_finder_page_click", "change")
            // Swapping both fields leaves the ready state unchanged, because it needs both to be
            // non-null. If one side is empty, its label is set from a null name.
            val temp = originPlace
            originPlace = destinationPlace
            destinationPlace = temp
            binding.tvStart.text = originPlace?.displayName
            binding.tvEnd.text = destinationPlace?.displayName
        }

        binding.ivBack.setOnClickAction {
            onBackPressed()
        }

        AdHelper.initSmallNativeAd(currentActivity, binding.nativeAd.root, "zero8_Locator_Collapsed_route_finder")

        // Hide the native ad once the collapsible banner reports back
        AdHelper.showCollapsibleBanner(currentActivity, binding.banner, "Collapsed_RouteFinder", object : BannerAdCallback {
            override fun onResult(result: AdResult<AdView>) {
                binding.nativeAd.adRoot.isVisible = false
            }
        })
    }

    override fun onDestroy() {
        // Cleared before super so the flag is already false while the activity finishes tearing
        // down.
        isShowingRoute = false
        super.onDestroy()
    }

    fun updateFindRouteButton() {
        // Only the visual state changes; the find button still takes clicks when this is false and
        // answers them with the choose-location toast.
        binding.tvFindRoute.isSelected = originPlace != null && destinationPlace != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are read whatever the resultCode is, as long as the data carries a "key place"
        // extra. A value of another type makes the cast throw ClassCastException.
        when (requestCode) {
            77 -> {
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val place = extras.get("key place")
                        if (place != null) {
                            val selectedPlace = place as SearchPlaceEntity
                            EventTracker.logEvent("route_finder_page_click", "origin_enter")
                            originPlace = selectedPlace
                            binding.tvStart.text = selectedPlace.displayName
                            updateFindRouteButton()
                        }
                    }
                }
            }

            // Same handling as 77, but the place is stored as the destination and shown in the end
            // field.
            78 -> {
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        val place = extras.get("key place")
                        if (place != null) {
                            val selectedPlace = place as SearchPlaceEntity
                            EventTracker.logEvent("route_finder_page_click", "destination_enter")
                            destinationPlace = selectedPlace
                            binding.tvEnd.text = selectedPlace.displayName
                            updateFindRouteButton()
                        }
                    }
                }
            }

            // Either coarse or fine permission is enough. The consumer lambda is empty, so the
            // updates are requested but their locations are not used here.
            1124 -> {
                // Start location updates if a location permission is granted
                if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    val locationCallback = QuickLocationCallback(this, LocationSourceHolder.LocationConsumer { })
                    val locationSource = FusedLocationSource.getInstance()
                    // Set on the singleton before requesting, so this source polls every 2000 ms.
                    locationSource.intervalMs = 2000
                    locationSource.requestLocation(this, locationCallback)
                }
            }
        }
    }

}
