/*
 * Shows a person's location history as a RecyclerView list of date headers, history rows and a
 * closing row, where each unfolded history row holds a small Google map with a marker drawn from
 * an avatar layout. MapViews created while binding are collected in mapViews, and an observer on
 * the activity's lifecycle passes each create, start, resume, pause, stop and destroy event to
 * every collected MapView. Binding moves each new map through onCreate, onStart and onResume
 * itself and then asks for the map asynchronously. HistoryViewHolder places the marker once the
 * map is ready. Recycling a row tears its MapView down and drops it, so the next unfold builds a
 * new one.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import app.ui.setVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemLocationHistoryBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemLocationHistoryDateBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ItemLocationHistoryLastBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.LocationHistoryMapAvatarBinding
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationHistoryActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationHistoryVO
import com.syvetor.mobile.number.locationfinder.callerid.location.vm.LocationMapViewModel
import handlers.HistoryClickListener
import appbase.AppContext
import common.HistoryMapCleanupListener
import common.IndexedClickListener

/**
 * items supplies each row's viewType and data. avatarColor and displayName are shared by the
 * marker of every history row, and lifecycleOwner is the activity whose lifecycle the map views
 * follow.
 */
class LocationHistoryAdapter(
    val items: List<LocationHistoryVO>,
    val listener: ItemClickListener<LocationHistoryVO>,
    val avatarColor: String,
    val displayName: String,
    private val lifecycleOwner: LocationHistoryActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * MapViews of the currently unfolded rows: added on bind, removed on recycle, and emptied
     * after the destroy event.
     */
    val mapViews = mutableListOf<MapView>()

    init {
        // Each callback loops over mapViews and catches exceptions per view, so one failing
        // MapView does not stop the others from getting the event.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                mapViews.forEach { mapView ->
                    try {
                        // Passing null means the MapView restores no saved state.
                        mapView.onCreate(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                mapViews.forEach { mapView ->
                    try {
                        mapView.onStart()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                mapViews.forEach { mapView ->
                    try {
                        mapView.onResume()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                mapViews.forEach { mapView ->
                    try {
                        mapView.onPause()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                mapViews.forEach { mapView ->
                    try {
                        mapView.onStop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                mapViews.forEach { mapView ->
                    try {
                        // After destroy the view is also detached from its row so no row keeps a
                        // dead map, and clearing the list afterwards drops every reference.
                        mapView.onDestroy()
                        (mapView.parent as? ViewGroup)?.removeView(mapView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                mapViews.clear()
            }
        })
    }

    /**
     * Holds one history row, whose marker is drawn with the adapter-wide avatar color and display
     * name.
     */
    class HistoryViewHolder(
        val binding: ItemLocationHistoryBinding,
        val avatarColor: String,
        val displayName: String
    ) : RecyclerView.ViewHolder(binding.root), OnMapReadyCallback {
        /**
         * mapView and googleMap stay null until the row is first unfolded and go back to null when
         * the holder is recycled. locationHistory is the entry whose position the marker shows.
         */
        var mapView: MapView? = null
        var avatarBinding: LocationHistoryMapAvatarBinding? = null
        var locationHistory: LocationHistoryVO? = null
        var googleMap: GoogleMap? = null

        /**
         * Called through getMapAsync once the map exists. The avatar layout is inflated once per
         * holder, filled in, measured with UNSPECIFIED specs so it takes its natural size, laid
         * out at that size and captured as the marker bitmap, since a view that has never been
         * laid out has no size to draw.
         */
        override fun onMapReady(map: GoogleMap) {
            googleMap = map
            val locationHistory = locationHistory
            if (locationHistory != null) {
                val context = binding.root.context
                if (avatarBinding == null) {
                    avatarBinding = LocationHistoryMapAvatarBinding.inflate(LayoutInflater.from(context))
                }
                avatarBinding?.apply {
                    val color = Color.parseColor(avatarColor)
                    // The acronym is the upper-cased first character of displayName, so
                    // displayName must not be empty. parseColor expects a string such as #RRGGBB.
                    tvAcronym.text = displayName.substring(0, 1).uppercase()
                    tvAcronym.setTextColor(color)
                    ivAvatar.setImageResource(LocationMapViewModel.getMarkerIconRes(avatarColor))
                    root.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    root.layout(0, 0, root.measuredWidth, root.measuredHeight)
                    val latLng = LatLng(locationHistory.latitude, locationHistory.longitude)
                    // anchor(0.5f, 1f) puts the bottom center of the bitmap on the point, and
                    // zIndex 1 draws it above markers left at the default z-index. The camera
                    // jumps without animation to zoom 15 on the point.
                    googleMap?.let { map ->
                        val markerOptions = MarkerOptions().icon(
                            BitmapDescriptorFactory.fromBitmap(
                                LocationMapViewModel.captureLayout(root)
                            )
                        ).position(latLng).zIndex(1f).anchor(0.5f, 1f)
                        map.addMarker(markerOptions)
                        map.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                latLng, 15f
                            )
                        )
                    }
                }
            }
            // Runs even when no entry is set, so the map in the list cannot be panned and shows no
            // toolbar.
            googleMap?.uiSettings?.run {
                isScrollGesturesEnabled = false
                isMapToolbarEnabled = false
            }
        }
    }

    class NoMoreViewHolder(binding: ItemLocationHistoryLastBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DateViewHolder(val binding: ItemLocationHistoryDateBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * viewType values other than the two constants fall through to the closing row in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_HISTORY -> {
                val binding = ItemLocationHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HistoryViewHolder(binding, avatarColor, displayName)
            }
            TYPE_DATE -> {
                val binding = ItemLocationHistoryDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DateViewHolder(binding)
            }
            else -> {
                val binding = ItemLocationHistoryLastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NoMoreViewHolder(binding)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val history = items[position]
        when (holder) {
            is HistoryViewHolder -> {
                holder.binding.apply {
                    tvDate.text = LocationMapViewModel.formatDate(history.endTime)
                    // A span of more than one minute shows a start-end range and a duration. A
                    // span of one minute or less, including equal times, shows only the end time
                    // and a fixed 1m. Example: 5,400,000 ms gives hours 1 and minutes 30, so 1h
                    // 30m, and 2,700,000 ms gives 0 and 45, so 45m. Seconds are cut off, so 90,000
                    // ms shows 1m.
                    if (history.endTime - history.startTime > 60_000L) {
                        tvTime.text =
                            "${LocationMapViewModel.formatTime(history.startTime)}-${
                                LocationMapViewModel.formatTime(history.endTime)
                            }"
                        val duration = history.endTime - history.startTime
                        val hours = duration / 3_600_000L
                        val minutes = duration % 3_600_000L / 60_000L
                        tvDuration.text = if (hours > 0L) {
                            String.format("%dh %dm", hours, minutes)
                        } else {
                            String.format("%dm", minutes)
                        }
                    } else {
                        tvTime.text = LocationMapViewModel.formatTime(history.endTime)
                        tvDuration.text = "1m"
                    }
                    val battery = history.batteryLevel
                    LocationMapViewModel.bindBatteryView(battery, tvPower, ivPower)
                    tvAddress.text = history.getFriendAddressOrCoordinate()
                    // A folded entry hides both map containers and builds no MapView. Its arrow
                    // click goes to HistoryClickListener with this position and the value 1.
                    if (history.isFold) {
                        ivArrow.setImageResource(R.mipmap.ic_history_expand)
                        cvMap.setVisible(false)
                        clMap.setVisible(false)
                        ivArrow.setOnClickListener(HistoryClickListener(history, this@LocationHistoryAdapter, position, 1))
                    } else {
                        ivArrow.setImageResource(R.mipmap.ic_history_fold)
                        cvMap.setVisible(true)
                        clMap.setVisible(true)
                        // Reuses the holder's MapView if it has one, otherwise makes one from the
                        // application context and stores it on the holder.
                        val mapView = holder.mapView ?: MapView(AppContext.context).apply {
                            holder.mapView = this
                        }
                        (mapView.parent as? ViewGroup)?.removeView(mapView)
                        // The view is first detached from any earlier parent, because a View can
                        // have only one parent and addView throws otherwise.
                        clMap.addView(mapView)
                        holder.locationHistory = history
                        // The contains check keeps a single entry per view when the same row is
                        // bound again.
                        if (!mapViews.contains(mapView)) {
                            mapViews.add(mapView)
                        }
                        // The MapView is brought to resumed here because the activity's earlier
                        // lifecycle events have already passed by the time the row appears.
                        // getMapAsync is called only while the holder has no map yet.
                        try {
                            mapView.onCreate(null)
                            mapView.onStart()
                            mapView.onResume()
                            if (holder.googleMap == null) {
                                mapView.getMapAsync(holder)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // While open, the arrow gets HistoryMapCleanupListener, which also
                        // receives the holder, in place of HistoryClickListener.
                        ivArrow.setOnClickListener(HistoryMapCleanupListener(history, holder, this@LocationHistoryAdapter, position))
                    }
                    // Position and entry are captured at bind time.
                    ivFullScreen.setOnClickListener(
                        IndexedClickListener(
                            this@LocationHistoryAdapter,
                            position, history
                        )
                    )
                }
            }
            is DateViewHolder -> {
                holder.binding.apply {
                    tvGroupDate.text = LocationMapViewModel.formatDate(history.endTime)
                }
            }
        }
    }

    /**
     * The MapView leaves mapViews and its parent, then is paused, stopped and destroyed in that
     * order. The holder's map and view are then cleared so a later unfold creates and requests a
     * new map.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HistoryViewHolder) {
            holder.mapView?.let {
                mapViews.remove(it)
                (holder.mapView?.parent as? ViewGroup)?.removeView(holder.mapView)
                try {
                    it.onPause()
                    it.onStop()
                    it.onDestroy()
                    holder.googleMap?.clear()
                    holder.googleMap = null
                    holder.mapView = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        /**
         * Values expected in LocationHistoryVO.viewType. Any other value shows the closing row.
         */
        const val TYPE_HISTORY = 0
        const val TYPE_DATE = 1
    }
}
