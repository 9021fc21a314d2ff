/*
 * Lets the user search places by text and pick one, either from stored search history or from live
 * results, then hands the pick to the route screen. History rows are loaded from the database on
 * an io thread into historyPlaces. The history adapter holds that same list, so every change is a
 * list mutation followed by notifyDataSetChanged and updateHistoryVisibility. A search sends an
 * HTTP request, and this activity is registered as the AddressSearcher listener. onAddressesLoaded
 * sorts the results by distance from the device when a position is known, then builds a fresh
 * adapter. onPlaceSelected either fills the origin or destination of FindRoutesActivity and opens
 * it, or returns the place as the activity result.
 */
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
import com.syvetor.mobile.number.locationfinder.callerid.R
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
import app.db.room.ContactDao
import app.dialog.ConfirmDialog
import app.listener.OnItemClickListener
import okhttp3.Request
import app.ui.setOnClickAction
import app.ui.setVisible
import app.route.HistoryItemListener
import app.route.SearchAddressCallback
import app.route.SearchResultConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Collections

/**
 * Disposables returned by the subscribe calls here are dropped, and this annotation keeps lint
 * from flagging that.
 */
@SuppressLint("CheckResult")
class SearchPlacesActivity : BaseActivity(), AddressSearcher.Listener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created lazily on first use, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivitySearchPlaceSaBinding.inflate(layoutInflater) }
    /**
     * Resolved on first use, which happens on an io thread in the history load below.
     */
    val dao: ContactDao by lazy { ApplicationDatabase.getInstance().searchPlaceDao() }

    lateinit var historyAdapter: SearchPlacesAdapter
    /**
     * Backing list of the history adapter, which holds it by reference; it is edited only on the
     * main thread, after the database work has finished.
     */
    val historyPlaces = ArrayList<SearchPlaceEntity>()

    /**
     * Makes the enter_address event fire only for the first non-empty edit during this activity
     * instance.
     */
    var addressEntered = false
    /**
     * Cached device position from the most accurate last-known fix; once set, it is reused for
     * every later search and not refreshed.
     */
    private var userLatLng: LatLng? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The first listener picks a history entry and the second deletes one; picking puts the
        // row back (HistoryItemListener kind 0) and then uses the place, so it stays in the history.
        historyAdapter = SearchPlacesAdapter(historyPlaces, OnItemClickListener { position ->
                EventTracker.logEvent("search_page_click", "click_address_history")
                Observable.create(HistoryItemListener(this, position, 0))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SearchResultConsumer(this, position))
            }, OnItemClickListener { position ->
                Observable.create<Int> { emitter ->
                    dao.delete(historyPlaces[position])
                    // The database delete runs first on the io thread, and the list and UI change
                    // only after it returns.
                    runOnUiThread {
                        historyPlaces.removeAt(position)
                        historyAdapter.notifyDataSetChanged()
                        updateHistoryVisibility(false)
                    }
                    emitter.onComplete()
                }.subscribeOn(Schedulers.io()).subscribe()
            }, true)

        binding.rvHistory.adapter = historyAdapter

        // Reads all history rows off the main thread; a null from getAll yields an empty list, so
        // the observer still runs and shows the empty state and the without_history event.
        Observable.create<MutableList<SearchPlaceEntity>> { emitter ->
            val loaded = ArrayList<SearchPlaceEntity>()
            dao.getAll()?.let { details ->
                loaded.addAll(details)
            }

            emitter.onNext(loaded)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.rxjava3.functions.Consumer<MutableList<SearchPlaceEntity>> { loaded ->
                historyPlaces.addAll(loaded)
                historyAdapter.notifyDataSetChanged()
                // Passing true here is the only call that logs the display event; later deletions
                // pass false.
                updateHistoryVisibility(true)
            })

        binding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Empty text hides groupSearch, the result list and the no-result group; other text
            // only shows groupSearch, and the results themselves appear in onAddressesLoaded.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val isEmpty = s.isEmpty()
                    if (isEmpty) {
                        binding.groupSearch.setVisible(false)
                        binding.rvSearch.setVisible(false)
                        binding.groupNoResult.setVisible(false)
                    } else {
                        if (!addressEntered) {
                            addressEntered = true
                            EventTracker.logEvent("search_page_click", "enter_address")
                        }
                        binding.groupSearch.setVisible(true)
                    }
                }
            }
        })

        // Only the keyboard's search action starts a query and consumes the event; other actions
        // fall through to default handling.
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
            // On gaining focus, groupSearch is shown and then hidden again if the field is empty,
            // so it stays visible only when there is text; losing focus changes nothing.
            binding.groupSearch.setVisible(true)

            val text = binding.etSearch.text.toString()
            if (TextUtils.isEmpty(text)) {
                binding.groupSearch.setVisible(false)
            }
        }

        binding.ivSearch.setOnClickAction { searchAddress() }

        binding.ivSearchClose.setOnClickAction {
                // Clearing the text runs afterTextChanged with empty text, which hides the result
                // views.
                binding.etSearch.setText("")
            }

        binding.tvClear.setOnClickAction { EventTracker.logEvent(
                "search_page_click",
                "delete_all_history"
            )
                // Deleting all rows happens in the callback passed to ConfirmDialog; the database
                // work runs on an io thread, and the list is cleared on the main thread
                // afterwards.
                ConfirmDialog(currentActivity, {
                    Observable.create<Int> { emitter ->
                        dao.deleteAll()
                        emitter.onNext(1)
                        emitter.onComplete()
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(io.reactivex.rxjava3.functions.Consumer<Int> { historyPlaces.clear()
                            historyAdapter.notifyDataSetChanged()
                            updateHistoryVisibility(false)
                        })
                }, "", "").show()
            }

        binding.ivBack.setOnClickAction { onBackPressed() }
    }

    /**
     * Nothing to do when the searcher reports a cleared search.
     */
    override fun onSearchCleared() {}

    /**
     * A null list is ignored; an empty list shows the no-result group, hides the list and still
     * builds an empty adapter.
     */
    override fun onAddressesLoaded(addresses: MutableList<AddressBasicBean>?) {
        if (addresses == null) {
            return
        }
        runOnUiThread {
            binding.groupNoResult.setVisible(addresses.isEmpty())
            binding.rvSearch.setVisible(addresses.isNotEmpty())
        }
        if (userLatLng == null) {
            // The last-known fix is looked up only while no position is cached.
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
                // A smaller accuracy is a tighter radius, so the fix with the lowest value wins;
                // for example, fixes at 30 and 12 keep the 12 one.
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
            // Sorts nearest first, in place; with results 2000 m and 500 m away, the 500 m one
            // comes first. Without a position, the service order is kept.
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
                // Non-empty parts among village, city, county, state and country are joined with
                // commas in that order; for example, an empty village, city X, no county, state Y
                // and country Z give "X, Y, Z". A missing address object gives an empty second
                // part.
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

        // This copy is handed to both the new adapter and SearchAddressCallback, so both work on
        // the same rows.
        val searchResults = ArrayList(places)

        runOnUiThread {
            // The result adapter is replaced on every search rather than updated.
            binding.rvSearch.adapter = SearchPlacesAdapter(searchResults, SearchAddressCallback(this, searchResults), null, false)
        }
    }

    /**
     * An empty query still issues a request; only the analytics event is skipped.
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
        // A gazetteer.url system property overrides the host from resources; the query is
        // URL-encoded, results are capped at 20, and address details are requested.
        val host = System.getProperty("gazetteer.url") ?: getString(R.string.gazetteer_url)
        val url = host + "/search?format=json&q=" + Uri.encode(text) +
                "&addressdetails=1&limit=20"
        val request = Request.Builder().url(url).build()
        // enqueue returns at once, and the response is handled asynchronously through the callback
        // objects built above.
        NetworkClient.client.newCall(request).enqueue(NetworkCallback(networkClient))
    }

    fun onPlaceSelected(place: SearchPlaceEntity) {
        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            // An extra of 3 fills the origin; any other value fills the destination, including a
            // missing extra, which reads as 0.
            if (3 == launchIntent.getIntExtra("FROM WHERE", 0)) {
                FindRoutesActivity.originPlace = place
            } else {
                FindRoutesActivity.destinationPlace = place
            }
        }
        // When both ends are set and no route is being shown, this opens FindRoutesActivity and
        // closes the screen; otherwise it returns the place to the caller.
        if (FindRoutesActivity.originPlace != null && FindRoutesActivity.destinationPlace != null
            && !FindRoutesActivity.isShowingRoute
        ) {
            val currentActivity = currentActivity
            val onAdClosed = { _: Boolean ->
                startActivity(Intent(currentActivity, FindRoutesActivity::class.java))
                finish()
            }
            // An interstitial is shown only when the counter is a multiple of four.
            val count = AdHelper.interstitialCount
            // For example, a counter of 5 gives 5 % 4 = 1, so it becomes 6 and the route screen
            // opens at once; a counter of 8 shows the ad and leaves navigation to the callback
            // wrapper.
            if (count % 4 == 0) {
                AdHelper.showInterstitial(currentActivity, "Inter_RouteFinderInput", AdCallbackWrapper(onAdClosed))
            } else {
                AdHelper.interstitialCount = count + 1
                onAdClosed(false)
            }
        } else {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("key place", place)
            resultIntent.putExtras(bundle)
            // -1 is RESULT_OK; the place travels as a Parcelable under "key place".
            setResult(-1, resultIntent)
            finish()
        }
    }

    /**
     * calculated is true only on the initial load, so the with_history or without_history event is
     * logged once per screen open.
     */
    fun updateHistoryVisibility(calculated: Boolean) {
        if (this.historyPlaces.isEmpty()) {
            binding.tvClear.setVisible(false)
            binding.tvLocationHistory.setVisible(false)
            binding.groupEmpty.setVisible(true)
            if (calculated) {
                EventTracker.logEvent("search_page_display", "without_history")
            }
        } else {
            binding.tvClear.setVisible(true)
            binding.tvLocationHistory.setVisible(true)
            binding.groupEmpty.setVisible(false)
            if (calculated) {
                EventTracker.logEvent("search_page_display", "with_history")
            }
        }
    }
}
