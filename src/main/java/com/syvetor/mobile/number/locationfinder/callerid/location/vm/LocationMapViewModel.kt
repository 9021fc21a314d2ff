/*
 * Holds the tracker screen's state as LiveData that activities observe. loadFriends seeds this
 * user's info from preferences, then fetches the friend list on the app executor. It posts either
 * the filtered answer, which also replaces the local cache, or the cached list on failure. Push
 * handlers sort incoming reports into per-kind LiveData. The companion holds process-wide state
 * and helpers: the selected marker, the refresh signal, counters, date formatting, battery text,
 * marker bitmaps and saving the last fix.
 */
package com.syvetor.mobile.number.locationfinder.callerid.location.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.api.HttpClient
import app.api.PrefUtils
import app.api.myUserId
import app.ui.PermissionState
import appbase.AppContext
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FcmMessageBean
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendBean
import com.syvetor.mobile.number.locationfinder.callerid.location.db.LocationDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import utils.MessageNotifier

/**
 * State of the real-time tracker: this user, the friends (from the backend, cached in the
 * friend_list table for offline use), live reports pushed by friends, and the permission/GPS state.
 */
class LocationMapViewModel : ViewModel() {
    /**
     * Replaced as a whole by loadFriends; saveLocationToPrefs later edits the same object in
     * place, which does not notify observers.
     */
    val myInfo = MutableLiveData<AccountBean.DataDTO?>()
    val myLocation = MutableLiveData<Location>()
    /**
     * Holds either the backend list after filtering or the cached list after a failure; both
     * arrive through postValue.
     */
    val friendsLiveData = MutableLiveData<List<FriendBean.DataDTO>>()
    val friendLocation = MutableLiveData<FcmMessageBean.MessageBean.DataBean?>()
    val friendNoPermission = MutableLiveData<FcmMessageBean.MessageBean.DataBean?>()
    val friendGpsOff = MutableLiveData<FcmMessageBean.MessageBean.DataBean?>()
    val disconnectedTokens = MutableLiveData<List<String>>()
    val friendStatus = MutableLiveData<FriendBean.DataDTO?>()
    val selectedFriendLiveData = MutableLiveData<FriendBean.DataDTO?>()
    val gpsEnabled = MutableLiveData<Boolean>()
    val locationPermissionState = MutableLiveData<PermissionState>()
    val requestPermissionEvent = MutableLiveData<Boolean>()
    val notificationRefresh = MutableLiveData<Boolean>()

    /** Fetches the friend list; without network the cached list is shown. */
    fun loadFriends(activity: AppCompatActivity?) {
        // A null activity falls back to the application context, which then also opens the
        // database.
        val context = activity ?: AppContext.context
        myInfo.value = AccountBean.DataDTO().apply {
            // A user ID that is not a number leaves userId null.
            userId = myUserId().toIntOrNull()
            userName = PrefUtils.getString(context, "account", "")
            fcmToken = PrefUtils.getString(context, "save_token", "")
            val prefs = PrefUtils.prefs(context)
            // Saved as Float, so the Double fields carry only float precision; with no saved fix,
            // both read 0.0.
            latitude = prefs.getFloat("SAVE_LATITUDE", 0f).toDouble()
            longitude = prefs.getFloat("SAVE_LONGITUDE", 0f).toDouble()
            address = prefs.getString("SAVE_ADDRESS", "")
        }
        val client = ApiClient()
        client.listener = object : ApiClient.ResultListener {
            override fun onSuccess(result: Any?) {
                // The raw answer must be a String; a code other than 1, or a null bean, takes the
                // same path as a network error.
                val bean = HttpClient.gson.fromJson(result as String, FriendBean::class.java)
                if (bean?.code != 1) {
                    onError()
                    return
                }
                // A missing data list counts as empty; only entries marked isFriend are kept and
                // cached.
                val list = (bean.data ?: emptyList()).filter { it.isFriend }
                val dao = LocationDatabase.getInstance(context).friendDao()
                // Clearing before inserting makes the cache an exact copy of the latest answer, so
                // an empty answer empties it.
                dao.deleteAll()
                dao.insertAll(list)
                // postValue works from any thread and delivers on the main thread; posts made
                // before delivery collapse into the last one.
                friendsLiveData.postValue(list)
            }

            override fun onError() {
                // Counts every failure, including answers with a code other than 1, in the
                // process-wide counter.
                requestCount++
                friendsLiveData.postValue(LocationDatabase.getInstance(context).friendDao().findAll())
            }
        }
        // The request runs on the app executor, so loadFriends returns at once and the result
        // arrives only through the callbacks.
        CustomApp.getExecutor().execute { client.post("friend/list", mapOf("userId" to myUserId())) }
    }

    /** A friend's status report pushed to this device (see [MessageNotifier]). */
    fun onFriendStatus(bean: FcmMessageBean.MessageBean.DataBean) {
        // Reports with any other code are ignored.
        when (bean.code) {
            MessageNotifier.CODE_LOCATION -> friendLocation.postValue(bean)
            MessageNotifier.CODE_NO_PERMISSION -> friendNoPermission.postValue(bean)
            MessageNotifier.CODE_GPS_OFF -> friendGpsOff.postValue(bean)
        }
    }

    /** A friendship push ("1001" added, "1020" deleted): reload the friends and the notices. */
    fun onFriendMessage(bean: FcmMessageBean.MessageBean.DataBean) {
        // The message content is not read; the shared refresh flag makes observers reload the
        // list, and the second flag reloads the notices.
        refreshFriends.postValue(true)
        notificationRefresh.postValue(true)
    }

    companion object LocationUtils {
        /** Token of the selected friend, or "myMarkerTag75757575757" for this user. */
        @JvmField
        val selectedToken = MutableLiveData<String?>()

        /** Set true to reload the friend list (after adding a friend, on refresh). */
        @JvmField
        val refreshFriends = MutableLiveData<Boolean>()

        /**
         * Plain counters with no locking, shared by every screen in the process and never reset
         * here.
         */
        @JvmField
        var pageOpenCount = 0

        @JvmField
        var requestCount = 0

        @JvmField
        var retryCount = 0

        @JvmField
        var detailEntryType = 0

        /**
         * The pattern is fixed, but the locale is taken once, when the companion is first used.
         */
        @JvmField
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

        /** The backend's time format ("friendLocationSubmitTime"). */
        @JvmField
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        @JvmField
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        /** "Now" within a minute, else "N min", "N h" or the date. */
        @JvmStatic
        fun formatRelativeTime(ms: Long): String {
            // Example: 150,000 ms ago gives "2 min" and 7,200,000 ms gives "2 h", as the divisions
            // round down; a time in the future gives a negative diff and shows as now.
            val diff = System.currentTimeMillis() - ms
            return when {
                diff < 60_000L -> AppContext.context.getString(R.string.now)
                diff < 3_600_000L -> "${diff / 60_000L} min"
                diff < 86_400_000L -> "${diff / 3_600_000L} h"
                else -> formatDate(ms)
            }
        }

        @JvmStatic
        fun formatDate(ms: Long): String = dateFormat.format(ms)

        @JvmStatic
        fun formatTime(ms: Long): String = timeFormat.format(ms)

        /**
         * Moves by offsetDays first, then clears the time fields, so dayStart(1) is the coming
         * local midnight and dayStart(-1) is the previous day's.
         */
        private fun dayStart(offsetDays: Int): Long = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, offsetDays)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        /**
         * Half-open range: exactly midnight counts as today, but the next midnight does not.
         */
        @JvmStatic
        fun isToday(ms: Long): Boolean = ms >= dayStart(0) && ms < dayStart(1)

        @JvmStatic
        fun isYesterday(ms: Long): Boolean = ms >= dayStart(-1) && ms < dayStart(0)

        @JvmStatic
        fun bindBatteryView(level: Double, text: TextView, icon: ImageView) {
            // Truncates rather than rounds, so 87.9 shows as "87%".
            text.text = "${level.toInt()}%"
        }

        /**
         * Widens a Float level and reuses the Double formatting.
         */
        @JvmStatic
        fun bindBatteryView(level: Float, text: TextView, icon: ImageView) = bindBatteryView(level.toDouble(), text, icon)

        /** Draws a measured and laid out view into a bitmap (for map markers). */
        @JvmStatic
        fun captureLayout(view: View): Bitmap {
            // Each side is raised to at least 1 pixel because createBitmap rejects a zero width or
            // height, which an unmeasured view would give.
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))
            return bitmap
        }

        /**
         * Any other value, null included, gets the blue bubble.
         */
        @JvmStatic
        fun getMarkerIconRes(color: String?): Int = when (color) {
            "#00B031" -> R.mipmap.ic_bubble_green_small
            "#FF7629" -> R.mipmap.ic_bubble_orange_small
            "#8638EA" -> R.mipmap.ic_bubble_purple_small
            else -> R.mipmap.ic_bubble_blue_small
        }

        /** Keeps this user's last fix, read back by LoadLocalLocation when no fix is at hand. */
        @JvmStatic
        fun saveLocationToPrefs(vm: LocationMapViewModel, context: Context, lat: Float, lng: Float, address: String?) {
            // commit writes synchronously, so the fix is on disk before this returns; a null
            // address is stored as an empty string.
            PrefUtils.getEditor(context)
                .putFloat("SAVE_LATITUDE", lat)
                .putFloat("SAVE_LONGITUDE", lng)
                .putLong("SAVE_LOCATION_TIME", System.currentTimeMillis())
                .putString("SAVE_ADDRESS", address ?: "")
                .commit()
            // Updates the object already held, if any, so the next reader sees the new fix; a null
            // address stays null in memory.
            vm.myInfo.value?.let {
                it.latitude = lat.toDouble()
                it.longitude = lng.toDouble()
                it.address = address
            }
        }
    }
}
