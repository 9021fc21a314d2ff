/*
 * Shows a full-screen map of the latest history point. Once getMapAsync delivers the map,
 * onMapReady observes LocationHistoryVM.latestLocationLive. For each non-null value it moves the
 * camera there and adds a marker drawn from an inflated avatar layout. The marker's initial and
 * colour come from the statics lastTabLabel and lastTabDate, set by LocationHistoryActivity. The
 * back arrow, the scale-down button and system back all close the screen, and only system back
 * logs the fold_map event.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.activity

import analytics.EventTracker
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityLocationHistoryDetailBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.LocationHistoryMapAvatarDetailBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationHistoryVM
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel

class LocationHistoryDetailActivity : BaseActivity(), OnMapReadyCallback {
    companion object {
        const val ZERO = 0
    }

    private val binding by lazy {
        ActivityLocationHistoryDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A status bar colour of 0 is fully transparent in ARGB.
        window?.statusBarColor = 0
        binding.ivBack.setOnClickListener { finish() }
        binding.ivScaleDown.setOnClickListener { finish() }
        (supportFragmentManager.findFragmentById(R.id.frgMap) as SupportMapFragment).getMapAsync(this)
        EventTracker.track("location_history_map_full_screen_display")
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                EventTracker.track("location_history_page_click", "fold_map")
                finish()
            }

        })
    }

    /**
     * Observation starts only here, so a value set before the map was ready is delivered once the
     * observer is active, and each later value adds another marker without removing earlier ones.
     */
    override fun onMapReady(map: GoogleMap) {
        LocationHistoryVM.latestLocationLive.observe(
            this
        ) { vo: LocationHistoryVO? ->
            vo?.let {
                // parseColor throws if lastTabDate is not a valid colour string; a null value keeps
                // the layout's text colour. It holds the avatar colour set by the history screen.
                val parseColor = LocationHistoryVM.lastTabDate?.let { Color.parseColor(it) }
                val color = parseColor
                // A null label falls back to a space so the acronym has a character. An empty
                // non-null label gives an empty acronym.
                val acronym =
                    (LocationHistoryVM.lastTabLabel ?: " ").take(1)
                        .uppercase()
                val sydney = LatLng(it.latitude, it.longitude)
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15f))
                val remoteViews = LocationHistoryMapAvatarDetailBinding.inflate(layoutInflater)
                remoteViews.tvAcronym.text = acronym
                color?.let { remoteViews.tvAcronym.setTextColor(it) }
                // An empty colour string is passed when lastTabDate is null, leaving the icon
                // choice to getMarkerIconRes.
                remoteViews.ivAvatar.setImageResource(
                    LocationMapViewModel.getMarkerIconRes(
                        LocationHistoryVM.lastTabDate ?: ""
                    )
                )
                remoteViews.tvAddress.text = it.getFriendAddressOrCoordinate()
                // Measuring with UNSPECIFIED on both axes lets the layout take its natural size;
                // the layout call then gives it bounds, so captureLayout has a sized view to turn
                // into the marker bitmap.
                remoteViews.root.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        ZERO,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        ZERO,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                remoteViews.root.layout(
                    ZERO,
                    ZERO,
                    remoteViews.root.measuredWidth,
                    remoteViews.root.measuredHeight
                )
                // Anchor (0.5, 1) puts the bubble's bottom centre on the point, and zIndex 1 draws
                // it above markers with a lower zIndex.
                map.addMarker(
                    MarkerOptions()
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                LocationMapViewModel.captureLayout(remoteViews.root)
                            )
                        )
                        .position(sydney).zIndex(1f).anchor(0.5f, 1f)
                )
            }
        }
    }
}
