package com.syvetor.mobile.number.locationfinder.callerid.route

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper as AdManager
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivitySearchPlaceSaBinding
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.AddressBasicBean
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.SearchPlaceEntity
import com.syvetor.mobile.number.locationfinder.callerid.util.AdCallbackWrapper
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.AddressSearcher
import com.syvetor.mobile.number.locationfinder.callerid.util.ListenerAdapter
import com.syvetor.mobile.number.locationfinder.callerid.util.NetworkCallback
import com.syvetor.mobile.number.locationfinder.callerid.util.NetworkClient
import database.ContactDao
import app.dialog.ConfirmDialog
import app.listener.OnItemClickListener
import okhttp3.Request
import app.ui.setOnClickAction
import ui.visible
import java.util.Collections

@SuppressLint("CheckResult")
class SearchPlacesActivity : BaseActivity(), AddressSearcher.Listener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val binding by lazy { ActivitySearchPlaceSaBinding.inflate(layoutInflater) }
    private val dao: ContactDao by lazy { ApplicationDatabase.getInstance().staredContactDao() }

    private lateinit var historyAdapter: SearchPlacesAdapter
    private val historyPlaces = ArrayList<SearchPlaceEntity>()

    private var addressEntered = false
    private var userLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The first listener picks a history entry and the second deletes one; picking also
        // deletes the row from the database before the place is used, so a picked entry leaves the
        // history.
        historyAdapter = SearchPlacesAdapter(historyPlaces, OnItemClickListener { position ->
                EventTracker.logEvent("search_page_click", "click_address_history")
                // The database delete runs on a background scheduler; the list is changed only
                // once it finishes, so position must still point at the same entry by then.
                y7.b_2<Int> { emitter ->
                    dao.removeAddressById(historyPlaces[position].id)
                    emitter.onNext(position)
                    emitter.onComplete()
                }.R(o8.a_2.a).N(q7.a_2.a())
                    .P(x7.b_2<Int> {
                        val place = historyPlaces.removeAt(position)
                        historyAdapter.notifyDataSetChanged()
                        updateHistoryVisibility(false)
                        onPlaceSelected(place)
                    })
            }, OnItemClickListener { position ->
                y7.b_2<Int> { emitter ->
                    dao.removeAddressById(historyPlaces[position].id)
                    // This emitter posts no item, so the list change is made directly on the UI
                    // thread instead of in a subscriber.
                    runOnUiThread {
                        historyPlaces.removeAt(position)
                        historyAdapter.notifyDataSetChanged()
                        updateHistoryVisibility(false)
                    }
                    emitter.onComplete()
                }.R(o8.a_2.a).O()
            }, true)

        binding.rvHistory.adapter = historyAdapter

        // History is read off the UI thread; a null result from the DAO leaves the list empty, and
        // the empty state is still shown.
        y7.b_2<MutableList<SearchPlaceEntity>> { emitter ->
            dao.getAllAddress()?.let { details ->
                historyPlaces.addAll(details)
            }

            emitter.onNext(historyPlaces)
            emitter.onComplete()
        }.R(o8.a_2.a).N(q7.a_2.a())
            .P(x7.b_2<MutableList<SearchPlaceEntity>> {
                historyAdapter.notifyDataSetChanged()
                // true marks this as the first display, so only this call logs whether history
                // exists.
                updateHistoryVisibility(true)
            })

        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val isEmpty = s.isEmpty()
                    if (isEmpty) {
                        binding.groupSearch.visible(false)
                        binding.rvSearch.visible(false)
                        binding.groupNoResult.visible(false)
                    } else {
                        // The enter-address event is logged once per activity instance, however
                        // often the text changes.
                        if (!addressEntered) {
                            addressEntered = true
                            EventTracker.logEvent("search_page_click", "enter_address")
                        }
                        binding.groupSearch.visible(true)
                    }
                }
            }
        })

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAddress()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                return@setOnFocusChangeListener
            }
            binding.groupSearch.visible(true)

            // Focus alone does not show the search group while the field is empty.
            val text = binding.etSearch.text.toString()
            if (TextUtils.isEmpty(text)) {
                binding.groupSearch.visible(false)
            }
        }

        binding.ivSearch.setOnClickAction { searchAddress() }

        binding.ivSearchClose.setOnClickAction {
                binding.etSearch.setText("")
            }

        binding.tvClear.setOnClickAction { EventTracker.logEvent(
                "search_page_click",
                "delete_all_history"
            )
                ConfirmDialog(activity, {
                    y7.b_2<Int> { emitter ->
                        dao.clearAllTo()
                        emitter.onNext(1)
                        emitter.onComplete()
                    }.R(o8.a_2.a).N(q7.a_2.a())
                        .P(x7.b_2<Int> { historyPlaces.clear()
                            historyAdapter.notifyDataSetChanged()
                            updateHistoryVisibility(false)
                        })
                }, "", "").show()
            }

        binding.ivBack.setOnClickAction { onBackPressed() }
    }

    override fun onSearchCleared() {}

    /**
     * A null list means nothing is updated and any previous results stay on screen.
     */
    override fun onAddressesLoaded(addresses: MutableList<AddressBasicBean>?) {
        if (addresses == null) {
            return
        }
        runOnUiThread {
            binding.groupNoResult.visible(addresses.isEmpty())
            binding.rvSearch.visible(addresses.isNotEmpty())
        }
        // The user's position is looked up once and kept; later searches reuse it even if it has
        // since moved.
        if (userLatLng == null) {
            val locationManager = getSystemService("location") as LocationManager
            var bestLocation: Location? = null
            for (provider in locationManager.getProviders(true)) {
                // Without any location permission no position is used at all.
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0
                ) {
                    bestLocation = null
                    break
                }
                val lastKnownLocation = locationManager.getLastKnownLocation(provider) ?: continue
                // Among providers with a last known fix, the one with the smallest accuracy radius
                // wins.
                if (bestLocation == null || lastKnownLocation.accuracy < bestLocation.accuracy) {
                    bestLocation = lastKnownLocation
                }
            }
            if (bestLocation != null) {
                userLatLng = LatLng(bestLocation.latitude, bestLocation.longitude)
            }
        }
        val latLng = userLatLng
        if (latLng != null) {
            // Results are sorted nearest-first by great-circle distance in metres; with no
            // position they keep the server's order.
            Collections.sort(addresses) { first, second ->
                val firstDistance = FloatArray(1)
                val secondDistance = FloatArray(1)
                Location.distanceBetween(latLng.latitude, latLng.longitude, first.lat, first.lon, firstDistance)
                Location.distanceBetween(latLng.latitude, latLng.longitude, second.lat, second.lon, secondDistance)
                firstDistance[0].compareTo(secondDistance[0])
            }
        }

        // The display name and the locality are joined by a separator that the adapter splits on.
        val places = addresses.map { addressBasicBean -> val text = StringBuilder()
            .append(addressBasicBean.display_name)
            .append("*+%/")
            .append(addressBasicBean.address?.let {
                // Locality parts are added in the order village, city, county, state, country,
                // skipping empty ones, e.g. "Springfield, Ohio, United States".
                val content = StringBuilder(if (!TextUtils.isEmpty(it.village)) {
                    it.village
                } else {
                    ""
                })
                if (TextUtils.isEmpty(it.city)) {
                    // Do nothing
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        content.append(", ")
                    }
                    content.append(it.city)
                }
                if (TextUtils.isEmpty(it.county)) {
                    // Do nothing
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        content.append(", ")
                    }
                    content.append(it.county)
                }
                if (TextUtils.isEmpty(it.state)) {
                    // Do nothing
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        content.append(", ")
                    }
                    content.append(it.state)
                }
                if (TextUtils.isEmpty(it.country)) {
                    // Do nothing
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        content.append(", ")
                    }
                    content.append(it.country)
                }
                return@let content.toString()
            } ?: "")
            .toString()

            SearchPlaceEntity(text, addressBasicBean.lat, addressBasicBean.lon)
        }

        val searchResults = ArrayList(places)

        // A new adapter is created per search, so click positions always index this search's
        // results.
        runOnUiThread {
            binding.rvSearch.adapter = SearchPlacesAdapter(searchResults, OnItemClickListener { position ->
                onPlaceSelected(searchResults[position])
            }, null, false)
        }
    }

    /**
     * Searching with empty text still sends a request; only the analytics event is skipped.
     */
    fun searchAddress() {
        val text = binding.etSearch.text.toString()
        if (!TextUtils.isEmpty(text)) {
            EventTracker.logEvent("search_page_click", "enter_address_search")
        }
        val searcher = AddressSearcher()
        searcher.listener = this
        val networkClient = NetworkClient()
        networkClient.callback = ListenerAdapter(searcher)
        // The query is URL-encoded, and at most 20 results with address details are requested as
        // JSON.
        val url = "https://nominatim.openstreetmap.org/search?format=json&q=" + Uri.encode(text) +
                "&addressdetails=1&limit=20"
        val request = Request.Builder().url(url).build()
        NetworkClient.client.newCall(request).enqueue(NetworkCallback(networkClient))
    }

    fun onPlaceSelected(place: SearchPlaceEntity) {
        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            // An extra of 3 fills the start place; any other value, including a missing extra,
            // fills the end place.
            if (3 == launchIntent.getIntExtra("FROM WHERE", 0)) {
                FindRoutesActivity.startPlace = place
            } else {
                FindRoutesActivity.endPlace = place
            }
        }
        // Once both ends are set and no route is being shown, the route screen is opened instead
        // of returning a result.
        if (FindRoutesActivity.startPlace != null && FindRoutesActivity.endPlace != null
            && !FindRoutesActivity.isShowingRoute
        ) {
            val currentActivity = activity!!
            val onAdClosed = { _: Boolean ->
                startActivity(Intent(currentActivity, FindRoutesActivity::class.java))
                finish()
            }
            // An interstitial is shown only when the counter is a multiple of four.
            val count = AdHelper.interstitialCount
            // With the counter at 0, 4, 8, ... the ad is shown and the counter is left unchanged
            // here; otherwise it is advanced and navigation happens at once.
            if (count % 4 == 0) {
                AdManager.showInterstitial(currentActivity, "Inter_RouteFinderInput", AdCallbackWrapper(onAdClosed))
            } else {
                AdHelper.interstitialCount = count + 1
                onAdClosed(false)
            }
        } else {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("key place", place)
            resultIntent.putExtras(bundle)
            // -1 is Activity.RESULT_OK; the place is returned under "key place".
            setResult(-1, resultIntent)
            finish()
        }
    }

    /**
     * calculated is true only for the initial load, so the display event is logged once and not
     * after each deletion.
     */
    fun updateHistoryVisibility(calculated: Boolean) {
        if (this.historyPlaces.isEmpty()) {
            binding.tvClear.visible(false)
            binding.tvLocationHistory.visible(false)
            binding.groupEmpty.visible(true)
            if (calculated) {
                EventTracker.logEvent("search_page_display", "without_history")
            }
        } else {
            binding.tvClear.visible(true)
            binding.tvLocationHistory.visible(true)
            binding.groupEmpty.visible(false)
            if (calculated) {
                EventTracker.logEvent("search_page_display", "with_history")
            }
        }
    }
}
