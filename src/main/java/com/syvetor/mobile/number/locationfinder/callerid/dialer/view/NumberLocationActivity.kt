/*
 * Shows where a phone number is located. The number comes from the ContactsEntity in the launching
 * intent, and a Google map is loaded asynchronously. Once the map is ready, three background
 * lookups (contact info, address, location) are started for that number, and each one is given
 * this activity. Their results are handled on the main thread. The public @JvmField fields are
 * mutable state reachable from those tasks. The contact icon either opens ContactDetailActivity
 * or, after a contacts permission request, opens an insert-contact screen whose result comes back
 * through onActivityResult. A long press on the number shows a copy popup, and any touch outside
 * the copy button closes it.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActContactLocationBinding
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import com.syvetor.mobile.number.locationfinder.callerid.util.CountryPrefs
import com.syvetor.mobile.number.locationfinder.callerid.util.DataOriginDatabase
import com.syvetor.mobile.number.locationfinder.callerid.util.PermissionHelper
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import app.dialer.handlers.ContactLoadConsumer
import app.dialer.handlers.LoadAddressTask
import app.dialer.handlers.LoadContactInfoTask
import app.dialer.handlers.LocationLookupTask
import app.dialer.handlers.UpdateTypeText
import app.dialog.ReadCallLogPermissionDialog
import analytics.EventTracker
import callback.AdLoadCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class NumberLocationActivity : BaseActivity(), OnMapReadyCallback {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ActContactLocationBinding
    lateinit var mapFragment: SupportMapFragment
    /**
     * Set from the contact's number in onCreate and again after the insert screen returns.
     * onMapReady reads it once, so it is null there if the intent carried no contact.
     */
    var phoneNumber: String? = null
    @JvmField var contact: ContactsEntity? = null

    lateinit var googleMap: GoogleMap
    @JvmField var latitude: Double = 0.0
    @JvmField var longitude: Double = 0.0
    @JvmField var label: String? = null

    @JvmField var bounds: LatLngBounds? = null
    @JvmField var avatarBitmap: Bitmap? = null
    @JvmField var areaName: String? = null
    @JvmField var cityName: String? = null
    @JvmField var provinceName: String? = null
    /**
     * Filled on first use by getCachedRegion and then kept for the activity's lifetime.
     */
    @JvmField var cachedRegion: String? = null

    @JvmField var pendingRecord: DataOriginDatabase? = null
    @JvmField var position: LatLng? = null
    @JvmField var pendingNumber: String? = null
    lateinit var markerView: View

    /**
     * Every touch passes through here before any child sees it, so the copy popup can be closed by
     * a tap anywhere on screen. The event is always handed on to super afterwards, so the touched
     * view still gets it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (binding.groupCopy.visibility == View.VISIBLE && event.action == MotionEvent.ACTION_DOWN) {
            val view: View = binding.tvCopy
            // Raw coordinates are screen-relative, matching getLocationOnScreen. For example, a
            // button at (100,400) measuring 80x40 keeps the popup open only for x in 100..180 and
            // y in 400..440.
            val x = event.rawX.toInt()
            val y = event.rawY.toInt()
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = view.measuredWidth + left
            val bottom = view.measuredHeight + top
            // A touch outside the copy button closes the copy popup
            if (!(top <= y && y <= bottom && x >= left && x <= right)) {
                binding.groupCopy.visibility = View.GONE
                binding.tvNumber.isSelected = false
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 87 is the request code that the contact-icon handler passes to insertContactForResult.
        // The contact is looked up again by number because the insert screen may have created it.
        // A contactId of 1 or more then switches the icon and opens the detail page at once.
        if (requestCode == 87) {
            contact = ContactsEntity.lookupByNumber(currentActivity, contact!!.number)
            phoneNumber = contact!!.number
            if (contact!!.contactId < 1) {
                binding.ivContact.setImageResource(R.mipmap.ic_location_add)
            } else {
                binding.ivContact.setImageResource(R.mipmap.ic_contact_location_detail)
                val intent =
                    Intent(currentActivity, ContactDetailActivity::class.java)
                intent.putExtra("contact entity", contact)
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.logEventWithValue("contact_location_page_click", "back")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActContactLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventTracker.logEvent("contact_location_page_display")

        markerView = layoutInflater.inflate(R.layout.view_marker_avatar, null)
        // The marker view has no parent, so no window ever measures it. It is measured here with
        // UNSPECIFIED specs and laid out at 0,0 so that it takes its content's natural size.
        markerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)

        if (intent != null) {
            // A missing extra leaves contact null, phoneNumber stays null and the icon keeps its
            // layout default. The contact-icon click handler still asserts that contact is
            // non-null.
            contact = intent.getParcelableExtra("contact entity")
            if (contact != null) {
                phoneNumber = contact!!.number
                // A contactId below 1 (lookupByNumber gives 0 for an unknown number) means the
                // number has no saved contact, so the add-contact icon is shown.
                if (contact!!.contactId < 1) {
                    binding.ivContact.setImageResource(R.mipmap.ic_location_add)
                } else {
                    binding.ivContact.setImageResource(R.mipmap.ic_contact_location_detail)
                }
            }
        }
        // The fragment is declared in the inflated layout, so it exists once setContentView has
        // run. getMapAsync later calls onMapReady on the main thread.
        mapFragment =
            supportFragmentManager.findFragmentById(com.syvetor.mobile.number.locationfinder.callerid.R.id.frgMap) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Returning true consumes the long press, so no ordinary click follows. The selected state
        // on tvNumber marks the number while the popup is open.
        binding.tvNumber.setOnLongClickListener {
            binding.groupCopy.visibility = View.VISIBLE
            binding.tvNumber.isSelected = true
            true
        }
        binding.tvCopy.setOnClickListener {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is exactly what tvNumber shows. The popup is then hidden the same
            // way an outside touch hides it.
            clipboardManager.text = binding.tvNumber.text.toString()
            Toast.makeText(
                currentActivity,
                com.syvetor.mobile.number.locationfinder.callerid.R.string.copy_successfully,
                Toast.LENGTH_SHORT
            ).show()
            binding.groupCopy.visibility = View.GONE
            binding.tvNumber.isSelected = false
        }
        binding.ivBack.setOnClickListener { onBackPressed() }

        AdHelper.initSmallNativeAd(
            currentActivity,
            binding.nativeAd.root,
            "zero8_Locator_Rectangle_ContactsLocation"
        )
        // When the banner callback fires and the activity is still alive, the small native ad
        // container is made INVISIBLE. INVISIBLE keeps its space in the layout, whereas GONE would
        // not.
        AdHelper.initRectangleBannerAd(
            currentActivity, binding.banner,
            "Rectangle_ContactsLocation",
            AdLoadCallback { result ->
                if (isActivityGone()) return@AdLoadCallback

                binding.nativeAd.root.visibility = View.INVISIBLE
            }
        )

        binding.ivContact.setOnClickListener {
            EventTracker.logEventWithValue("contact_location_page_click", "contact")
            // This is the same contactId < 1 test as in onCreate. It chooses between adding the
            // number as a new contact and opening the detail page of the existing one.
            if (contact!!.contactId < 1) {
                // No contact exists
                requestPermission(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    true,
                    object : PermissionHelper.PermissionCallback {
                        override fun onPermissionGranted() {
                            // Request code 87 links this call to onActivityResult, which reloads
                            // the contact when the insert screen returns.
                            PhoneUtils.insertContactForResult(
                                currentActivity, contact!!.number,
                                87
                            )
                        }

                        override fun onPermissionDenied(permissions: Array<String>) {
                            Toast.makeText(
                                currentActivity,
                                com.syvetor.mobile.number.locationfinder.callerid.R.string.please_open_read_contact_permission,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        override fun onPermissionPermanentlyDenied(permissions: Array<String>) {
                            ReadCallLogPermissionDialog(
                                currentActivity,
                                getString(com.syvetor.mobile.number.locationfinder.callerid.R.string.common_title_contacts),
                                false
                            ).show()
                        }
                    })
            } else {
                val intent =
                    Intent(currentActivity, ContactDetailActivity::class.java)
                intent.putExtra("contact entity", contact)
                startActivity(intent)
            }
        }

        binding.lavGuide.setOnClickListener {
            binding.lavGuide.visibility = View.GONE
        }
    }

    /**
     * Stores the map and starts the lookups for the phoneNumber captured at this moment. Each
     * task's body runs on the io scheduler, and results are delivered on the main thread.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val number = phoneNumber

        // Clean up any existing avatar bitmap
        val oldBitmap = avatarBitmap
        if (oldBitmap != null) {
            // Releases the pixel memory of an avatar bitmap left from an earlier call before the
            // contact info is loaded again.
            oldBitmap.recycle()
        }

        areaName = ""

        LoadContactInfoTask(this, number).also { task ->
            val observer = Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContactLoadConsumer(this, number))
            // Adding the subscription to disposables keeps it with the activity's other
            // subscriptions.
            disposables.add(observer)
        }

        // City and province start empty on each map-ready call, just as areaName does before the
        // contact lookup.
        cityName = ""
        provinceName = ""

        LoadAddressTask(this, number).also { task ->
            val observer = Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateTypeText(this))
            disposables.add(observer)
        }

        // This subscription has no consumer, so only the task's own work matters. It is not added
        // to disposables.
        LocationLookupTask(this, number).also { task ->
            Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    /**
     * Reads the default country code on first call and keeps it. The CountryPrefs instance is
     * created with this activity and then dropped; only the static getDefaultCountryCode result is
     * used. A null result is not cached, so it is read again on the next call.
     */
    fun getCachedRegion(): String? {
        if (cachedRegion == null) {
            CountryPrefs(this)
            cachedRegion = CountryPrefs.getDefaultCountryCode()
        }
        return cachedRegion
    }

    override fun getStatusBarColorRes(): Int {
        // Overrides BaseActivity's status bar colour with transparent for this screen.
        return com.syvetor.mobile.number.locationfinder.callerid.R.color.transparent
    }
}
