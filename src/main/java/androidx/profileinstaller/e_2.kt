package androidx.profileinstaller

import analytics.EventTracker
import android.content.Context
import android.location.Location
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.room.QueryInterceptorDatabase
import app.api.ApiClient
import app.api.LocationUploader
import appcheck.ExpiringToken
import appcheck.TokenManager
import appchecktoken.IssuedToken
import com.applovin.impl.gc
import com.applovin.impl.mg
import com.applovin.impl.q1_2
import com.applovin.impl.qr
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.s_2
import com.applovin.impl.wm
import com.applovin.impl.wq
import com.applovin.impl.x1_2
import com.applovin.impl.xq
import com.applovin.impl.yp
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.b2_2
import com.inmobi.media.g6_2
import com.inmobi.media.ib
import com.inmobi.media.n6_2
import com.syvetor.mobile.number.locationfinder.callerid.CustomApp
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.contact.ContactActivity
import com.syvetor.mobile.number.locationfinder.callerid.db.ApplicationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.db.entity.LocationHistoryDB
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallLogFragment
import com.syvetor.mobile.number.locationfinder.callerid.enity.ContactsEntity
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.LocationSharingActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FriendNotificationBean
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.LocationUploadEntity
import com.syvetor.mobile.number.locationfinder.callerid.location.db.LocationDatabase
import com.syvetor.mobile.number.locationfinder.callerid.service.LocationHistoryService
import com.syvetor.mobile.number.locationfinder.callerid.util.BatteryUtils
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.vungle.ads.BaseAd
import com.vungle.ads.VungleError
import com.vungle.ads.internal.util.ImageLoader
import app.dialog.FriendInfoDialog
import app.ui.QueuedDialog
import geocoding.LocationSearch
import appbase.AppContext
import listener.FriendDialogShowListener
import java.lang.ref.WeakReference
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import tasks.DeferredAction
import upload.UploadResultCallback

// Runs one of several two-argument task bodies, selected by [kind].
class e_2 : Runnable {
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Any kind above 27 falls to the image loader; kind 11 takes its context from argument and its
     * string from target, the reverse of the other kinds.
     */
    override fun run() {
        when (kind) {
            0 -> ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, argument as Context)
            1 -> QueryInterceptorDatabase.i(target as QueryInterceptorDatabase, argument as String)
            2 -> gc.G(target as AppLovinBidTokenCollectionListener, argument as String)
            3 -> mg.e(target as mg, argument as String)
            4 -> q1_2.a_2.h(target as q1_2.a_2, argument as Exception)
            5 -> qr.c(target as qr, argument as WebView)
            6 -> j_2.l(target as j_2, argument as String)
            7 -> s_2.d(target as s_2, argument as List<*>)
            8 -> wm.m(target as wm, argument as MaxError)
            9 -> wq.a_2.h(target as wq.a_2, argument as xq)
            10 -> x1_2.a(target as x1_2, argument as Runnable)
            11 -> yp.g(argument as Context, target as String)
            12 -> {
                val manager = target as TokenManager
                val token = argument as IssuedToken
                val storage = manager.storage
                val isExpiring = token is ExpiringToken
                val preferences = storage.preferences
                // Expiring tokens are stored as JSON with their receipt time and lifetime; any
                // other token stores only its raw value with the unknown type marker.
                if (isExpiring) {
                    val editor = preferences.get().edit()
                    val expiringToken = token as ExpiringToken
                    val serialized: String? = try {
                        val jsonObject = JSONObject()
                        jsonObject.put("token", expiringToken.token)
                        jsonObject.put("receivedAt", expiringToken.receivedAt)
                        jsonObject.put("expiresIn", expiringToken.expiresIn)
                        jsonObject.toString()
                    } catch (e: JSONException) {
                        // On a serialization failure the message is discarded and a null token
                        // string is written, while the type is still recorded as default.
                        e.message
                        null
                    }
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN").apply()
                } else {
                    preferences.get().edit().putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.value())
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN").apply()
                }
            }
            13 -> (target as DeferredAction).perform()
            14 -> com.inmobi.ads.controllers.a_2.b(target as com.inmobi.ads.controllers.a_2, argument as ib)
            15 -> com.inmobi.ads.controllers.`a_2$k`.b(
                target as com.inmobi.ads.controllers.a_2,
                argument as WeakReference<*>
            )
            16 -> com.inmobi.ads.controllers.d_2.A(target as com.inmobi.ads.controllers.d_2, argument as AdMetaInfo)
            17 -> com.inmobi.ads.controllers.e_2.j(
                target as com.inmobi.ads.controllers.e_2,
                argument as InMobiAdRequestStatus
            )
            18 -> com.inmobi.ads.controllers.e_2.k(target as com.inmobi.ads.controllers.e_2, argument as String)
            19 -> g6_2.c(target as g6_2, argument as String)
            20 -> n6_2.a(target as n6_2, argument as b2_2)
            21 -> (target as ContactActivity).run {
                val contactAdapter = adapter
                // The list is assigned without copying, so later changes to the caller's list show
                // through the adapter.
                contactAdapter.items = argument as MutableList<ContactsEntity>
                contactAdapter.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
            }
            22 -> (target as CallLogFragment).run {
                EventTracker.log("call_logs_page_click", "permission_allow")
                isAllowPending = true
                requestCallLogPermission(argument as FragmentActivity, false)
            }

            23 -> (target as LocationSharingActivity).run {
                val dto = argument as FriendNotificationBean.DataDTO
                val onShown = LocationSharingActivity.ResetMarkerTagAction
                val friendInfoDialog = FriendInfoDialog(
                    activity,
                    getString(R.string.deleted_by_friend),
                    getString(R.string.deleted_by_friend_des),
                    getString(R.string.ok),
                    null,
                    dto
                )
                friendInfoDialog.setOnShowListener(FriendDialogShowListener(onShown, dto))
                // The dialog is queued before it is shown so it is tracked even if showing fails.
                QueuedDialog.pending.add(friendInfoDialog)
                friendInfoDialog.show()
                // The friend is removed from the adapter only when an adapter exists.
                friendAdapter?.removeByToken(dto.friendFcmToken)
            }

            24 -> (target as LocationHistoryService).run {
                val location = argument as Location
                val address = LocationSearch().getAddressSync(this, location.latitude, location.longitude)
                val time = System.currentTimeMillis()
                val latitude = location.latitude
                val longitude = location.longitude
                val batteryLevel = BatteryUtils.getBatteryLevel(this)
                val dateString = dateFormat.format(Date(time))
                // The formatted date loses its hyphens and becomes an integer, so "2020-01-31"
                // yields 20200131; a pattern with other separators would make toInt throw.
                val date = dateString.replace("-", "").toInt()
                val db = LocationHistoryDB(
                    latitude = latitude,
                    longitude = longitude,
                    time = time,
                    batteryLevel = batteryLevel,
                    address = address,
                    date = date
                )
                val insert = ApplicationDatabase.getInstance().searchPlaceDao().insert(db)
                // The returned row id is copied back so the in-memory record matches the stored
                // row.
                db.setId(insert)
                // Upload the stored history only when friends exist and no upload is in progress.
                if (LocationDatabase.getInstance(AppContext.application).friendDao().count() > 0 && !running) {
                    running = true
                    try {
                        // Every stored history row is uploaded, not just the one inserted above.
                        val locationHistoryList: List<LocationHistoryDB> =
                            ApplicationDatabase.getInstance().searchPlaceDao().getAll()
                        val locationUploadEntityList = ArrayList<LocationUploadEntity>()
                        for (locationHistory in locationHistoryList) {
                            // A null session id throws inside the try and resets running to false.
                            locationUploadEntityList.add(
                                LocationUploadEntity(
                                    sessionId!!.toLong(),
                                    locationHistory.longitude,
                                    locationHistory.latitude,
                                    locationHistory.time - 1000 * 60,
                                    locationHistory.time,
                                    locationHistory.batteryLevel,
                                    locationHistory.address,
                                    LocationHistoryService.isoDateFormat.format(locationHistory.time)
                                )
                            )
                        }
                        val apiClient = ApiClient()
                        apiClient.listener = UploadResultCallback(this, locationHistoryList)
                        // With no rows nothing is submitted, yet running stays true because only
                        // an exception clears it here.
                        if (!locationUploadEntityList.isEmpty()) {
                            CustomApp.getExecutor().execute(LocationUploader(apiClient, locationUploadEntityList))
                        }
                    } catch (e: Exception) {
                        running = false
                    }
                }
            }

            25 -> CommonInitAwaitingGetHeaderBiddingToken.b(
                target as CommonInitAwaitingGetHeaderBiddingToken,
                argument as String
            )
            26 -> ShowOperationState.b(target as ShowOperationState, argument as String)
            27 -> BaseAd.a(target as BaseAd, argument as VungleError)
            else -> ImageLoader.a(target as String, argument as (Any?) -> Unit)
        }
    }

    /**
     * Fixes the kind at 11; the context goes into argument and the string into target, matching
     * how kind 11 unpacks them.
     */
    constructor(context: Context, tokenData: String) {
        kind = 11
        argument = context
        target = tokenData
    }
}
