/*
 * Shows a detail screen for one phone contact or a bare number: a header, call, SMS and block
 * buttons, and a paged call log for that number. onCreate reads either a contact entity or a raw
 * number from the intent, binds the star, edit, avatar and rename actions and the ads, and starts
 * the call log. Each onResume works out on the IO dispatcher which contact the screen means,
 * either by looking up the raw number or by re-reading a known contact id from the contacts
 * provider, then switches to the main thread to bind either the number-only layout or the contact
 * header. The contact header loads the name, photo, a blurred half-size copy of the photo and the
 * first phone number off the main thread before showing them. The fields phoneNumber,
 * contactEntity, contactName and contactId are shared state: onCreate seeds them, onResume
 * rewrites them, and a contactId below zero means no contact.
 */
package com.syvetor.mobile.number.locationfinder.callerid.dialer.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.syvetor.mobile.number.locationfinder.callerid.ad.AdHelper
import com.syvetor.mobile.number.locationfinder.callerid.base.BaseActivity
import com.syvetor.mobile.number.locationfinder.callerid.databinding.ActivityContactDetailBinding
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.dialer.adapter.CallLogFromNumberAdapter
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallHistoryViewModel
import com.syvetor.mobile.number.locationfinder.callerid.dialer.viewmodel.CallLogViewModel
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import com.syvetor.mobile.number.locationfinder.callerid.util.PhoneUtils
import com.syvetor.mobile.number.locationfinder.callerid.R
import callback.AdLoadCallback
import app.ads.AdResult
import analytics.EventTracker
import app.device.DisplayUtil
import app.dialer.handlers.AvatarClickAction
import app.dialer.handlers.BlockNumberAction
import app.dialer.handlers.CallClickAction
import app.dialer.handlers.lookupCarrier
import app.dialer.handlers.ContactEditPermissionCallback
import app.dialer.handlers.EditContactAction
import app.dialer.handlers.loadContact
import app.dialer.handlers.LoadContactTask
import app.dialer.handlers.RenameContactAction
import app.dialer.handlers.SmsClickAction
import app.dialer.handlers.StarEventLauncher
import app.ui.setOnClickAction
import app.ui.isVisible
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ContactDetailActivity : BaseActivity() {
    /**
     * Inflated on first access; onCreate hands its root to setContentView, and the companion
     * helpers reach the views through this public property.
     */
    val binding: ActivityContactDetailBinding by lazy { ActivityContactDetailBinding.inflate(layoutInflater) }
    /**
     * NONE skips locking; loadCallLog first reads it on the main thread, before the IO coroutines
     * launched there use it.
     */
    private val callHistoryViewModel: CallHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(CallHistoryViewModel::class.java)
    }

    /**
     * Number shown when no contact is known; it comes from the "phone number" extra, or onResume
     * sets it from contactName or the reloaded entity's number.
     */
    private var phoneNumber: String? = null
    private var contactEntity: ContactsEntity? = null
    /**
     * Holds the entity's number, as onCreate assigns it; onResume copies it into the reloaded
     * entity and falls back to it as phoneNumber.
     */
    private var contactName: String? = null
    /**
     * -1 means no contact; bindContactOrNumber picks its layout by the sign of this value.
     */
    private var contactId: Long = -1L

    fun loadCallLog(number: String) {
        // A new adapter on each call, so the scroll listener and observer below capture this
        // instance and no rows from an earlier number are kept.
        val adapter = CallLogFromNumberAdapter()
        // Both onCreate and bindContactOrNumber call this method, and bindContactOrNumber runs on
        // every resume, so earlier scroll listeners and observers are removed before new ones are added.
        binding.rvCallLog.clearOnScrollListeners()
        callHistoryViewModel.callLogs.removeObservers(currentActivity)
        binding.rvCallLog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager?
                    if (lm != null && lm.findLastVisibleItemPosition() >= adapter.itemCount * 0.8f) {
                        EventTracker.logClick("call_logs_page_click", "upload_more")
                        // loadMoreCallLogs runs off the main thread; its results reach the adapter
                        // only through the callLogs observer below.
                        lifecycleScope.launch(Dispatchers.IO) {
                            callHistoryViewModel.loadMoreCallLogs(currentActivity, number)
                        }
                    }
                }
            }
        })

        binding.rvCallLog.adapter = adapter
        callHistoryViewModel.callLogs
            .observe(currentActivity, Observer { callHistoryDTOS ->
                if (callHistoryDTOS.isEmpty()) {
                    binding.clCallLog.isVisible = false
                } else {
                    binding.clCallLog.isVisible = true
                    // With more than five entries the container is fixed at 300dp and the list
                    // gets height 0, so the parent's layout rules size it and it scrolls instead
                    // of growing.
                    if (callHistoryDTOS.size> 5){
                        val lpRecyclerView = binding.rvCallLog.layoutParams
                        lpRecyclerView.height = 0
                        binding.rvCallLog.layoutParams = lpRecyclerView
                        val lpRoot = binding.clCallLog.layoutParams
                        lpRoot.height = DisplayUtil.dpToPx(300F)
                        binding.clCallLog.layoutParams = lpRoot

                    }else{
                        // Five or fewer entries: both views wrap their content, so the section is
                        // only as tall as its rows.
                        val lpRecyclerView = binding.rvCallLog.layoutParams
                        lpRecyclerView.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.rvCallLog.layoutParams = lpRecyclerView
                        val lpRoot = binding.clCallLog.layoutParams
                        lpRoot.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        binding.clCallLog.layoutParams = lpRoot
                    }
                    // The adapter's items are replaced wholesale with the latest list, and every
                    // row is redrawn.
                    adapter.displayedItems.clear()
                    adapter.displayedItems.addAll(callHistoryDTOS)
                    adapter.notifyDataSetChanged()
                }
            })

        // reloadCallLogs runs on IO for this number; the observer above receives the result.
        lifecycleScope.launch(Dispatchers.IO) {
            callHistoryViewModel.reloadCallLogs(currentActivity, number)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventTracker.logEvent("contact_detail_page_display")

        intent?.let {
            // The key contains a space; the same key is used when an entity is passed to
            // NumberLocationActivity.
            contactEntity = it.getParcelableExtra("contact entity")
            if (contactEntity != null) {
                contactName = contactEntity!!.number
                contactId = contactEntity!!.contactId.toLong()
                contactEntity?.let { contact ->
                    binding.ivSave.isSelected = contact.isStarred
                    loadCallLog(contact.number)

                    // An unstarred contact gets a StarEventLauncher click action; a starred one
                    // instead runs loadContact on IO and gets no click action here.
                    if (!contact.isStarred) {
                        binding.ivSave.setOnClickAction(StarEventLauncher(this@ContactDetailActivity, contact.contactId.toLong()))
                    } else{
                        lifecycleScope.launch(Dispatchers.IO) { loadContact(this@ContactDetailActivity, contact) }
                    }
                    binding.bgEdit.setOnClickAction(EditContactAction(this@ContactDetailActivity, contact))
                    binding.ivCamera.setOnClickAction(AvatarClickAction(this@ContactDetailActivity, contact))
                    binding.tvName.setOnClickAction(RenameContactAction(this@ContactDetailActivity, contact))
                }
            } else {
                // Without an entity only the raw number is kept and contactId stays -1, so
                // onResume takes the number lookup path.
                phoneNumber = it.getStringExtra("phone number")
            }
        }

        binding.ivBack.setOnClickAction { onBackPressed() }

        // native ad
        AdHelper.initSmallNativeAd(currentActivity, binding.nativeAd.root, "zero8_Locator_Rectangle_ContactsDetail")


        //banner
        AdHelper.initRectangleBannerAd(
            currentActivity, binding.banner,
            "Rectangle_ContactsDetail",
            AdLoadCallback {
                // When this callback runs the native ad is made INVISIBLE, which keeps its space
                // in the layout.
                binding.nativeAd.root.visibility = View.INVISIBLE
            })
    }

    override fun onResume() {
        super.onResume()

        // Contact resolution runs on IO because it queries the contacts provider and the database.
        lifecycleScope.launch(Dispatchers.IO) {
            var continueLoading = true

            // Raw-number path: spaces are removed, so "+1 555 0100" becomes "+15550100"; the
            // lookup result sets contactId or -1, and the reload branch below is skipped.
            phoneNumber?.let { number ->
                contactEntity = CallLogViewModel.ContactLookup.findContact(currentActivity, number.replace(" ", ""))
                contactId = contactEntity?.contactId?.toLong() ?: -1L
                continueLoading = false
            }

            if (continueLoading) {
                // The contact is reloaded by id only if READ_CONTACTS is granted and contactId is
                // not negative; otherwise contactEntity becomes null.
                contactEntity = if (ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && contactId >= 0) {
                    loadContactDetails(currentActivity, contactId)
                } else null
                // The number from the intent entity is copied into the reloaded entity.
                contactEntity?.number = contactName
                // A failed reload switches to number-only mode, with contactName used as the
                // number.
                if (contactEntity == null) {
                    contactId = -1L
                    phoneNumber = contactName
                } else {
                    phoneNumber = contactEntity?.number
                }
            }

            // Views are bound on the main thread once resolution is done.
            withContext(Dispatchers.Main) {
                bindContactOrNumber()
            }
        }

    }

    /**
     * Picks the number-only layout when contactId is negative and the contact header otherwise,
     * and rebinds the click actions each time it runs after a resume.
     */
    private fun bindContactOrNumber() {
        if (contactId < 0) {
            phoneNumber?.let { number ->
                binding.tvEdit.text = getString(R.string.common_add)
                // With no contact, the edit button becomes an "add" button that runs
                // LoadContactTask with the number.
                binding.bgEdit.setOnClickAction(LoadContactTask(this@ContactDetailActivity, number))
                binding.tvName.text = number
                binding.tvNumber.text = number
            }

            // Hides the star and camera icons left over from a contact layout and shows the
            // default round avatar.
            resetHeaderViews(this)
            Glide.with(currentActivity)
                .load(R.mipmap.ic_call_default_avatar)
                .circleCrop()
                .into(binding.ivAvatar)

            phoneNumber?.let{number ->
                loadCallLog(number)
                binding.tvName.text = number
                bindActionButtons(this, number)
                binding.ivLocation.setOnClickAction {
                    EventTracker.logClick("contact_detail_page_click","find_location")
                    val intent = Intent(currentActivity, NumberLocationActivity::class.java)
                        .apply {
                            // The entity for the location screen is looked up by the space-free
                            // number when the button is clicked, not when it is bound.
                            putExtra("contact entity", ContactsEntity.lookupByNumber(currentActivity, number.replace(" ","")))
                        }
                    // Request code 275; onActivityResult only calls super, so the result is not
                    // handled here.
                    startActivityForResult(intent, 275)
                }
            }
        } else {
                // Contact layout: star and camera are shown and the header loads asynchronously;
                // loadCallLog is not called in this branch.
                contactEntity?.let { contact ->
                    binding.ivSave.isVisible = true
                    binding.ivCamera.isVisible = true
                    binding.tvEdit.text = getString(R.string.edit)
                    lifecycleScope.launch(Dispatchers.IO) { loadContactHeader(contact) }
                } ?: run {
                    resetHeaderViews(this)
                    Glide.with(currentActivity)
                        .load(R.mipmap.ic_call_default_avatar)
                        .circleCrop()
                        .into(binding.ivAvatar)

                    phoneNumber?.let{number ->
                        loadCallLog(number)
                        binding.tvName.text = number
                        bindActionButtons(this, number)
                        binding.ivLocation.setOnClickAction {
                            EventTracker.logClick("contact_detail_page_click","find_location")
                            val intent = Intent(currentActivity, NumberLocationActivity::class.java)
                                .apply {
                                    putExtra("contact entity", ContactsEntity.lookupByNumber(currentActivity, number.replace(" ","")))
                                }
                            startActivityForResult(intent, 275)
                        }
                    }
            }

        }

    }

    /**
     * Reads display_name, photo_id and starred for one contact id; the contact counts as starred
     * if the provider says 1 or the local starred-contact table has the id, so starred 0 with a
     * stored id still gives true. Any exception gives null, and the finally block closes the
     * cursor on both paths.
     */
    private fun loadContactDetails(context: Context, contactId: Long): ContactsEntity? {
        val contentResolver = context.contentResolver
        val contactDao = ApplicationDatabase.getInstance().staredContactDao()
        var cursor: Cursor? = null
        return try {
            cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf("display_name", "photo_id", "starred"),
                "_id = ?",
                arrayOf(contactId.toString()),
                null
            )
            if (cursor != null && cursor.moveToNext()) {
                val name = cursor.getString(0)
                val photoId = cursor.getLong(1)
                val starred = cursor.getInt(2)
                ContactsEntity(name, "", contactId, photoId, "", starred == 1 || contactDao.hasContact(contactId))
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Runs on IO: the display name (null without READ_CONTACTS), photo, blurred photo and first
     * phone number are gathered first, and then all of them go to the main thread together.
     */
    private suspend fun loadContactHeader(contact: ContactsEntity) {
        val context: Context = currentActivity
        val id = contact.contactId
        val name: String? = if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            null
        } else {
            val cursor = context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                arrayOf("display_name"),
                "_id = ?",
                arrayOf("$id"),
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // display_name is the only column requested, so getColumnIndex finds it.
                val displayName = cursor.getString(cursor.getColumnIndex("display_name"))
                cursor.close()
                displayName
            } else {
                cursor?.close()
                null
            }
        }
        val photoBitmap = PhoneUtils.loadContactPhoto(currentActivity, contact.contactId)

        val blurBitmap = photoBitmap?.let {
            // The photo is halved before blurring, so 400x300 becomes 200x150, a quarter of the
            // pixels; Math.round rounds odd halves up, so 201 becomes 101.
            blurBitmap(
                Bitmap.createScaledBitmap(it, Math.round(it.width * 0.5f), Math.round(it.height * 0.5f), false)
            )
        }

        // The number is stored on the entity so the location button later passes an entity that
        // carries it.
        val number = queryPhoneNumber(currentActivity, contact.contactId.toString())
        contact.number = number

        withContext(Dispatchers.Main) {
            showContactHeader(number, photoBitmap, blurBitmap, name, contact)
        }
    }

    /**
     * Returns data1 of the first phone row for the contact, or null when there is none or the
     * query throws; the cursor is closed in finally.
     */
    private fun queryPhoneNumber(context: Context, contactId: String): String? {
        val contentResolver = context.contentResolver
        var cursor: Cursor? = null
        return try {
            cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf("data1"),
                "contact_id = ?",
                arrayOf(contactId),
                null
            )
            if (cursor != null && cursor.moveToFirst()) cursor.getString(cursor.getColumnIndex("data1")) else null
        } catch (e: Exception) {
            e.message
            null
        } finally {
            cursor?.close()
        }
    }

    // Stack blur with a radius of 25 on a mutable copy of the bitmap
    private fun blurBitmap(source: Bitmap): Bitmap {
        // Works on a mutable copy so the input bitmap is left unchanged.
        val bitmap = source.copy(source.config, true)
        val radius = 25
        val width = bitmap.width
        val height = bitmap.height
        val size = width * height
        // ARGB pixels in row-major order.
        val pixels = IntArray(size)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val widthMax = width - 1
        val heightMax = height - 1
        // Results of the horizontal pass, one value per pixel and channel, which the vertical pass
        // reads.
        val red = IntArray(size)
        val green = IntArray(size)
        val blue = IntArray(size)
        // Caches the clamped index of the pixel entering the window; it is filled during the first
        // row or column and reused after that.
        val vmin = IntArray(max(width, height))
        // The window has 51 slots, with weights rising from 1 at the edges to 26 at the centre;
        // the weights sum to 26*26 = 676 = divSum.
        val div = radius * 2 + 1
        val r1 = radius + 1
        val divSum = r1 * r1
        // Lookup table for dividing by 676; the largest weighted sum is 255*676, which fits in
        // 256*676 entries, so a sum of 128*676 maps to 128.
        val dv = IntArray(256 * divSum)
        for (i in dv.indices) {
            dv[i] = i / divSum
        }
        // Ring buffer of the 51 RGB triples currently in the window.
        val stack = Array(div) { IntArray(3) }

        var yi = 0
        var yw = 0
        for (y in 0 until height) {
            var rSum = 0; var gSum = 0; var bSum = 0
            var rOutSum = 0; var gOutSum = 0; var bOutSum = 0
            var rInSum = 0; var gInSum = 0; var bInSum = 0
            // Fills the window for a row: positions left of the edge repeat pixel 0 and positions
            // right of it clamp to the last column; the left half and centre go to the out sums
            // and the right half to the in sums.
            for (i in -radius..radius) {
                val p = pixels[yi + min(widthMax, max(i, 0))]
                val sir = stack[i + radius]
                sir[0] = (p and 0xff0000) shr 16
                sir[1] = (p and 0xff00) shr 8
                sir[2] = p and 0xff
                val rbs = r1 - abs(i)
                rSum += sir[0] * rbs
                gSum += sir[1] * rbs
                bSum += sir[2] * rbs
                if (i > 0) {
                    rInSum += sir[0]; gInSum += sir[1]; bInSum += sir[2]
                } else {
                    rOutSum += sir[0]; gOutSum += sir[1]; bOutSum += sir[2]
                }
            }
            var stackPointer = radius
            for (x in 0 until width) {
                // Each step writes the average, removes the left half's weight, replaces the
                // oldest slot with the pixel 26 to the right, adds the right half and then moves
                // the new centre from the in sums to the out sums.
                red[yi] = dv[rSum]
                green[yi] = dv[gSum]
                blue[yi] = dv[bSum]
                rSum -= rOutSum; gSum -= gOutSum; bSum -= bOutSum
                var sir = stack[(stackPointer - radius + div) % div]
                rOutSum -= sir[0]; gOutSum -= sir[1]; bOutSum -= sir[2]
                if (y == 0) {
                    // With width 100 and x 80 the entering index is min(106, 99) = 99.
                    vmin[x] = min(x + radius + 1, widthMax)
                }
                val p = pixels[yw + vmin[x]]
                sir[0] = (p and 0xff0000) shr 16
                sir[1] = (p and 0xff00) shr 8
                sir[2] = p and 0xff
                rInSum += sir[0]; gInSum += sir[1]; bInSum += sir[2]
                rSum += rInSum; gSum += gInSum; bSum += bInSum
                stackPointer = (stackPointer + 1) % div
                sir = stack[stackPointer % div]
                rOutSum += sir[0]; gOutSum += sir[1]; bOutSum += sir[2]
                rInSum -= sir[0]; gInSum -= sir[1]; bInSum -= sir[2]
                yi++
            }
            yw += width
        }

        // The vertical pass works column by column on the horizontal results and writes into
        // pixels.
        for (x in 0 until width) {
            var rSum = 0; var gSum = 0; var bSum = 0
            var rOutSum = 0; var gOutSum = 0; var bOutSum = 0
            var rInSum = 0; var gInSum = 0; var bInSum = 0
            // The column window starts 25 rows above the top, and max(0, yp) clamps those rows to
            // row 0.
            var yp = -radius * width
            for (i in -radius..radius) {
                yi = max(0, yp) + x
                val sir = stack[i + radius]
                sir[0] = red[yi]
                sir[1] = green[yi]
                sir[2] = blue[yi]
                val rbs = r1 - abs(i)
                rSum += red[yi] * rbs
                gSum += green[yi] * rbs
                bSum += blue[yi] * rbs
                if (i > 0) {
                    rInSum += sir[0]; gInSum += sir[1]; bInSum += sir[2]
                } else {
                    rOutSum += sir[0]; gOutSum += sir[1]; bOutSum += sir[2]
                }
                // yp stops at the last row, so in short images the rows below are clamped there;
                // with height 10 it stops at row 9.
                if (i < heightMax) {
                    yp += width
                }
            }
            yi = x
            var stackPointer = radius
            for (y in 0 until height) {
                // Keeps each pixel's alpha byte and replaces only RGB.
                pixels[yi] = (pixels[yi] and 0xffffff.inv()) or (dv[rSum] shl 16) or (dv[gSum] shl 8) or dv[bSum]
                rSum -= rOutSum; gSum -= gOutSum; bSum -= bOutSum
                var sir = stack[(stackPointer - radius + div) % div]
                rOutSum -= sir[0]; gOutSum -= sir[1]; bOutSum -= sir[2]
                if (x == 0) {
                    // Stores a row offset, already multiplied by width, and not a row number.
                    vmin[y] = min(y + r1, heightMax) * width
                }
                val p = x + vmin[y]
                sir[0] = red[p]
                sir[1] = green[p]
                sir[2] = blue[p]
                rInSum += sir[0]; gInSum += sir[1]; bInSum += sir[2]
                rSum += rInSum; gSum += gInSum; bSum += bInSum
                stackPointer = (stackPointer + 1) % div
                sir = stack[stackPointer]
                rOutSum += sir[0]; gOutSum += sir[1]; bOutSum += sir[2]
                rInSum -= sir[0]; gInSum -= sir[1]; bInSum -= sir[2]
                yi += width
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * Fills the header on the main thread with the values loadContactHeader gathered, then rebinds
     * the action and location buttons to that number.
     */
    private fun showContactHeader(
        number: String?,
        photo: Bitmap?,
        blur: Bitmap?,
        displayName: String?,
        entity: ContactsEntity
    ) {
        binding.tvNumber.text = number
        binding.tvAcronym.isVisible = false


        Glide.with(currentActivity)
            .load(photo)
            .circleCrop()
            .into(binding.ivAvatar)

        blur?.let { binding.ivBlur.setImageBitmap(it) }
        binding.tvName.text = displayName

        // Without a photo the header shows the uppercased first letter of the name, so "anna"
        // gives "A"; a name starting with a digit or '+' gets the default avatar instead.
        if (photo == null) {
            run {
                if (!TextUtils.isEmpty(displayName)) {
                    val firstChar = displayName!!.substring(0, 1)
                    val phonePattern = Pattern.compile("[0-9]|\\+")
                    if (!phonePattern.matcher(firstChar).matches()) {
                        binding.tvAcronym.text = displayName.substring(0, 1).uppercase(Locale.getDefault())
                        binding.tvAcronym.visibility = View.VISIBLE
                        // Leaves the run block and skips the default avatar once the letter is
                        // shown.
                        return@run
                    }
                }
                binding.tvAcronym.visibility = View.GONE

                Glide.with(currentActivity)
                    .load(R.mipmap.ic_call_default_avatar)
                    .circleCrop()
                    .into(binding.ivAvatar)
            }
        }

        // The buttons use the queried number, which may be null.
        bindActionButtons(this, number)

        binding.ivLocation.setOnClickAction {
            EventTracker.logClick("contact_detail_page_click","find_location")
            val intent = Intent(currentActivity, NumberLocationActivity::class.java)
                .apply {
                    // Passes the entity whose number was set in loadContactHeader.
                    putExtra("contact entity", entity)
                }
            startActivityForResult(intent, 275)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /** After a number went into the block list. */
    fun onBlacklistAdded() {
        // Returns early when isActivityGone reports true, so no toast is shown for an ended
        // screen.
        if (isActivityGone()) return
        Toast.makeText(currentActivity, R.string.util_block_number_insert_one_ok, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gives BaseActivity a transparent status bar color.
     */
    override fun getStatusBarColorRes(): Int {
        return R.color.color_transparent
    }

    companion object {
        const val NO_EXTRA = 0

        /**
         * Puts the header in number-only state: star and camera hidden, "add" label on the edit
         * button, and no compound drawables on the name.
         */
        fun resetHeaderViews(activity: ContactDetailActivity) {
            activity.binding.ivSave.isVisible = false
            activity.binding.ivCamera.isVisible = false
            activity.binding.tvEdit.text = activity.getString(R.string.common_add)
            activity.binding.tvName.setCompoundDrawables(null, null, null, null)
        }

        /**
         * Asks for READ_CONTACTS through BaseActivity.requestPermission; the default id -1 and
         * empty phone match the no-contact state.
         */
        fun requestContactPermission(activity: ContactDetailActivity, contactId: Long = -1L, phone: String = "") {
            activity.requestPermission(
                arrayOf(Manifest.permission.READ_CONTACTS),
                true,
                ContactEditPermissionCallback(contactId, activity, phone)
            )
        }

        fun bindActionButtons(activity: ContactDetailActivity, phoneNumber: String?) {
            // Carrier lookup runs on IO, and the three buttons are bound right away with the same
            // number, which may be null.
            activity.lifecycleScope.launch(Dispatchers.IO) { lookupCarrier(activity, phoneNumber) }

            activity.binding.bgBlock.setOnClickAction(BlockNumberAction(activity, phoneNumber))
            activity.binding.bgCall.setOnClickAction(CallClickAction(activity, phoneNumber))
            activity.binding.bgSms.setOnClickAction(SmsClickAction(activity, phoneNumber))
        }
    }
}
