/*
 * Shows lookup results for one phone number: the contact's photo and name, a region and carrier
 * line, and a map marker at the place the number resolves to. onCreate reads the number from the
 * intent, wires the buttons to listener objects and asks for the map. onMapReady stores the map
 * and starts queryNumber, which runs three independent jobs on the io scheduler. Those jobs write
 * shared fields (avatar, contactName, region, carrier, latLng, address, bounds) and then push
 * results to the main thread. showSearchNumber renders the add or edit state and the avatar
 * marker, and onResume starts a fresh SearchDataCallback job whenever a number is pending.
 */
package com.syvetor.mobile.number.locationfinder.callerid.locator

import analytics.EventTracker
import callback.AdLoadCallback
import app.ads.AdResult
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActDetailBinding
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ViewMarkerAvatarBinding
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import app.dialog.ReadCallLogPermissionDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.locator.listeners.ContactsClickListener
import app.locator.listeners.BackClickListener
import app.locator.listeners.AddBlackListClickListener
import app.locator.listeners.LocatorContactsPermissionCallback
import app.locator.listeners.CopyNumberClickListener
import app.locator.listeners.LocationPermissionCallback
import app.locator.listeners.SearchNoResultToastRetryTask
import app.locator.listeners.CopyLongClickListener
import app.locator.listeners.SearchDataCallback
import app.locator.listeners.SearchResultsUpdateTask
import app.locator.listeners.SearchPermissionCallback
import app.locator.listeners.SmsClickListener
import app.locator.listeners.SearchNoLocationToastTask
import app.locator.listeners.SearchNoResultToastTask
import app.locator.listeners.SearchAddMarkerTask

class SearchResultsActivity : BaseActivity(), OnMapReadyCallback {
    @JvmField
    var contactHelper: Disposable? = null
    /**
     * Holds the current onResume refresh, so the next refresh can dispose it before starting
     * another.
     */
    @JvmField
    var disposable: Disposable? = null
    /**
     * Inflated in initViews; onCreate uses its views right after super.onCreate, so initViews must
     * already have run by then.
     */
    lateinit var binding: ActDetailBinding
    @JvmField
    var mapFragment: SupportMapFragment? = null
    /**
     * Read from the "extra search number" intent extra and stays null if the extra is absent; it
     * is only queried once the map is ready.
     */
    @JvmField
    var searchNumber: String? = null
    /**
     * Null until onMapReady; while it is null, showSearchNumber skips the marker part.
     */
    @JvmField
    var googleMap: GoogleMap? = null
    /**
     * latitude and longitude are reset to 0.0 at the start of each location lookup, then copied
     * from latLng on success.
     */
    @JvmField
    var latitude = 0.0
    @JvmField
    var longitude = 0.0
    @JvmField
    var address: String? = null
    /**
     * Set only on the country-level fallback path, from two corner points; it stays null when a
     * city point is found.
     */
    @JvmField
    var bounds: LatLngBounds? = null

    @Volatile
    @JvmField
    var avatar: Bitmap? = null

    /**
     * Set to "" before each lookup; null or "" puts the screen into add mode, and any other value
     * puts it into edit mode.
     */
    @Volatile
    @JvmField
    var contactName: String? = null
    /**
     * Holds the result of PhoneUtils.getCarrierName, while carrier holds getNumberType; both go
     * into tvType as "region - carrier".
     */
    @JvmField
    var region: String? = null
    @JvmField
    var carrier: String? = null
    /**
     * True while the add button shows the add label and icon, false when it shows edit.
     */
    @JvmField
    var isAddMode = false
    @JvmField
    var regionCode: String? = null
    @JvmField
    var locationResolver: DataOriginDatabase? = null
    /**
     * The point where the number resolves; a marker is attempted only when both this and googleMap
     * are non-null.
     */
    @JvmField
    var latLng: LatLng? = null
    /**
     * Dismissed in onActivityResult once CALL_PHONE is granted after request code 1124.
     */
    @JvmField
    var permissionDialog: ReadCallLogPermissionDialog? = null
    /**
     * Set on every showSearchNumber call; a non-empty value makes onResume run a refresh.
     */
    @JvmField
    var pendingNumber: String? = null
    /**
     * Inflated without a parent and measured and laid out by hand in onCreate, so it has a real
     * size even though it is never attached to the window.
     */
    lateinit var markerView: View
    @JvmField
    var marker: Marker? = null
    @JvmField
    var markerIcon: BitmapDescriptor? = null

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun showSearchNumber(activity: SearchResultsActivity, number: String?) {
            activity.pendingNumber = number
            if (activity.googleMap != null && activity.latLng != null) {
                val markerBinding = ViewMarkerAvatarBinding.bind(activity.markerView)
                // Returns before Glide is started for an activity that is already gone.
                if (activity.isActivityGone()) {
                    return
                }
                if (activity.avatar != null) {
                    val context = activity.currentActivity
                    Glide.with(context).load(activity.avatar).circleCrop()
                        .into(markerBinding.ivContact)
                } else {
                    markerBinding.ivContact.setImageResource(R.mipmap.icon_locator_head_default)
                }
                // The marker is added by SearchAddMarkerTask 200 ms later rather than here, while
                // Glide's load into ivContact is still asynchronous.
                Handler().postDelayed(SearchAddMarkerTask(activity), 200L)
                activity.markerView.destroyDrawingCache()
            }
            if (activity.contactName == null || "" == activity.contactName) {
                activity.binding.tvNumber.text = number
                activity.binding.ivAdd.setImageResource(R.mipmap.icon_locator_add)
                activity.binding.tvAdd.setText(R.string.common_func_add)
                activity.isAddMode = true
                return
            }
            // pendingNumber was set to number on entry, so this shows the same text as the add
            // branch.
            activity.binding.tvNumber.text = activity.pendingNumber
            activity.binding.ivAdd.setImageResource(R.mipmap.icon_locator_edit)
            activity.binding.tvAdd.setText(R.string.common_func_edit)
            activity.isAddMode = false
        }
    }

    override fun initViews() {
        binding = ActDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEvent("caller_locator_result_page_display")
        val incomingNumber = CustomApp.incomingNumber
        // A null parent means the root's layout params are not applied; measuring with UNSPECIFIED
        // gives the view's natural size, and layout then fixes its bounds.
        markerView = layoutInflater.inflate(R.layout.view_marker_avatar, null)
        markerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        if (intent != null) {
            searchNumber = intent.getStringExtra("extra search number")
        }
        // The !! throws if R.id.frgMap is not a SupportMapFragment in this layout; the lookup only
        // starts from the map callback.
        mapFragment = supportFragmentManager.findFragmentById(R.id.frgMap) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        // Add mode is the default until the photo job finds a contact name.
        isAddMode = true
        binding.tvNumber.setOnLongClickListener(CopyLongClickListener(this))
        binding.tvCopy.setOnClickListener(CopyNumberClickListener(this))
        binding.bgSms.setOnClickListener(SmsClickListener(this))
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.bgAdd.setOnClickListener(ContactsClickListener(this))
        binding.bgBlock.setOnClickListener(AddBlackListClickListener(this))
        requestPermission(arrayOf(Manifest.permission.READ_CONTACTS), true, LocatorContactsPermissionCallback(this))
        binding.ivMyLocation.visibility = View.VISIBLE
        binding.ivMyLocation.setOnClickListener {
            EventTracker.logEventWithValue("caller_locator_result_page_click", "my_location")
            requestPermission(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.ACCESS_COARSE_LOCATION"),
                true,
                LocationPermissionCallback(this)
            )
        }
        // The call action goes through a CALL_PHONE request; SearchPermissionCallback handles the
        // result.
        binding.bgCall.setOnClickListener {
            requestPermission(arrayOf(Manifest.permission.CALL_PHONE), true, SearchPermissionCallback(this))
        }
        binding.lavGuide.setOnClickListener {
            binding.lavGuide.visibility = View.GONE
        }
        AdHelper.loadNativeAd(currentActivity, binding.nativeAdBig.root, "zero8_Locator_Adaptive_B_NumLocatorResult")
        // Any banner result, even a null one, hides the big native ad root.
        AdHelper.loadBannerAd(currentActivity, binding.bigBanner, "Adaptive_NumLocatorResult", object : AdLoadCallback {
            override fun onResult(result: AdResult<AdView>?) {
                binding.nativeAdBig.adRoot.visibility = View.INVISIBLE
            }
        })
    }

    // Hides the copy popup when a touch starts outside the copy button.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (binding.groupCopy.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
            val view: View = binding.tvCopy
            // Raw coordinates are screen-relative, which matches getLocationOnScreen. Example:
            // tvCopy at (100,200) sized 80x40 spans x 100..180, so a touch at x 190 is outside and
            // hides the popup.
            val rawX = event.rawX.toInt()
            val rawY = event.rawY.toInt()
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = view.measuredWidth + left
            val bottom = view.measuredHeight + top
            val inside = top <= rawY && rawY <= bottom && rawX >= left && rawX <= right
            if (!inside) {
                binding.groupCopy.visibility = View.GONE
                binding.tvNumber.isSelected = false
            }
        }
        // The event is always passed on, so the tap that closes the popup still reaches its
        // target.
        return super.dispatchTouchEvent(event)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0 is PackageManager.PERMISSION_GRANTED; the dialog closes only if the grant really
        // happened.
        if (requestCode == 1124 && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == 0) {
            val dialog: Dialog? = permissionDialog
            if (dialog != null && dialog.isShowing) {
                permissionDialog!!.dismiss()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.logEventWithValue("caller_locator_result_page_click", "back")
    }

    /**
     * queryNumber starts only here, so no lookup runs until the map exists and the marker icon is
     * loaded.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location_marker)
        queryNumber(searchNumber)
    }

    public override fun onPause() {
        binding.lavGuide.pauseAnimation()
        super.onPause()
    }

    public override fun onResume() {
        val lavGuide: LottieAnimationView = binding.lavGuide
        lavGuide.resumeAnimation()
        super.onResume()
        // Refreshes only after showSearchNumber has stored a non-empty number, which means not on
        // the first resume before the lookup finishes.
        if (!TextUtils.isEmpty(pendingNumber)) {
            if (avatar != null) {
                avatar!!.recycle()
            }
            // Disposes an unfinished previous refresh so two SearchDataCallback jobs do not run at
            // once.
            val current = disposable
            if (current != null && !current.isDisposed) {
                current.dispose()
            }
            // Subscribed on io with no observeOn, so SearchDataCallback runs off the main thread;
            // it is also added to disposables.
            val refreshDisposable = Observable.create(SearchDataCallback(this)).subscribeOn(Schedulers.io()).subscribe()
            disposable = refreshDisposable
            disposables.add(refreshDisposable)
        }
    }

    /**
     * Starts three jobs (photo and name, type text, location) that run in parallel on io, so their
     * results can arrive in any order.
     */
    fun queryNumber(number: String?) {
        if (avatar != null) {
            avatar!!.recycle()
        }
        contactName = ""
        val photoSource = ObservableOnSubscribe<Any> { emitter ->
            avatar = PhoneUtils.loadPhotoByNumber(currentActivity, number)
            contactName = PhoneUtils.lookupContactName(currentActivity, number)
            emitter.onNext(1)
        }
        val ioScheduler: Scheduler = Schedulers.io()
        val photoObservable = Observable.create(photoSource).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        val photoObserver = photoObservable.subscribe {
            // Skips the UI work if the activity finished while the job was running.
            if (!isActivityGone()) {
                showSearchNumber(this, number)
            }
        }
        disposables.add(photoObserver)
        region = ""
        carrier = ""
        val typeSource = ObservableOnSubscribe<Any> { emitter ->
            CountryPrefs(currentActivity)
            regionCode = CountryPrefs.getDefaultCountryCode()
            region = PhoneUtils.getCarrierName(currentActivity, number, regionCode)
            carrier = PhoneUtils.getNumberType(currentActivity, number, regionCode)
            emitter.onNext(1)
        }
        val typeObservable = Observable.create(typeSource).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        val typeObserver = typeObservable.subscribe {
            if (!isActivityGone()) {
                // Each missing half becomes the unknown string. Example: region "X" with empty
                // carrier gives "X - " followed by the unknown text.
                var typeText = ""
                if (region != null && "" != region) {
                    typeText = typeText + region
                } else {
                    typeText = typeText + getString(R.string.common_unknown)
                }
                if (carrier != null && "" != carrier) {
                    typeText = typeText + " - " + carrier
                } else {
                    typeText = typeText + " - " + getString(R.string.common_unknown)
                }
                if ("" != typeText) {
                    binding.tvType.text = typeText
                } else {
                    binding.tvType.setText(R.string.common_unknown)
                }
            }
        }
        disposables.add(typeObserver)
        // This source never emits; it reports to the UI through runOnUiThread tasks instead.
        val locationSource = ObservableOnSubscribe<Any> {
            CountryPrefs(currentActivity)
            regionCode = CountryPrefs.getDefaultCountryCode()
            var phoneNumber = number
            // The localized location name; null or the unknown string skips the map work and shows
            // SearchNoLocationToastTask.
            val locationText = PhoneUtils.getNumberLocation(this, phoneNumber, regionCode)
            if (locationText != null && locationText != getString(R.string.common_unknown)) {
                try {
                    latitude = 0.0
                    longitude = 0.0
                    address = ""
                    bounds = null
                    CountryPrefs(this)
                    val countryCode = CountryPrefs.getDefaultIsdCode()
                    val phoneUtil = PhoneNumberUtil.getInstance()
                    // A number without "+" gets "+" and the default ISD code. Example: "5551234"
                    // with code 1 becomes "+15551234" before parsing.
                    if (!phoneNumber!!.startsWith("+")) {
                        phoneNumber = "+" + countryCode + phoneNumber
                    }
                    val parsedNumber: Phonenumber.PhoneNumber = phoneUtil.parse(phoneNumber, regionCode)
                    val callingCode = parsedNumber.countryCode
                    locationResolver = DataOriginDatabase.getInstance()
                    // The English location name is the key used for the city coordinate lookup.
                    val lookupName = PhoneUtils.getNumberLocationEnglish(this, phoneNumber, regionCode)
                    val resolvedLatLng = locationResolver!!.findCityLatLng(callingCode, lookupName)
                    val locale = resources.configuration.locale
                    // The localized text is kept when the calling code's language matches the
                    // device locale; otherwise the English name is used.
                    if (locationResolver!!.isLanguageMatch(callingCode, locale.language)) {
                        address = locationText
                    } else {
                        address = lookupName
                    }
                    if (lookupName == getString(R.string.common_unknown)) {
                        runOnUiThread(SearchNoResultToastTask(this))
                    } else {
                        // A city-level point is preferred; otherwise getIsdLatLngs gives the
                        // country center at index 0 and two corner points at indices 1 and 2.
                        if (resolvedLatLng != null) {
                            latLng = resolvedLatLng
                        } else {
                            val countryLatLngs = locationResolver!!.getIsdLatLngs(parsedNumber.countryCode)
                            val center = countryLatLngs[0]
                            if (center == null) {
                                // No country center means a retry toast and no new latLng from
                                // this path.
                                runOnUiThread(SearchNoResultToastRetryTask(this))
                            } else {
                                latitude = center.latitude
                                longitude = center.longitude
                                latLng = LatLng(latitude, longitude)
                                bounds = LatLngBounds.builder().include(countryLatLngs[1]).include(countryLatLngs[2]).build()
                            }
                        }
                        address = locationText
                        val currentLatLng = latLng
                        latitude = currentLatLng!!.latitude
                        longitude = currentLatLng.longitude
                        // The map and text update is posted to the main thread only after
                        // latitude, longitude and address are all set.
                        runOnUiThread(SearchResultsUpdateTask(this))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                runOnUiThread(SearchNoLocationToastTask(this))
            }
        }
        // Subscribed with no handler and no stored Disposable; the job's effects come only through
        // its field writes and posted tasks.
        Observable.create(locationSource).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }
}
