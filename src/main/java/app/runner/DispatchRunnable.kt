package app.runner

import analytics.EventTracker
import android.app.ApplicationExitInfo
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.window.embedding.ExtensionEmbeddingBackend
import appbase.AppContext
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.e_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.RemoteMessage
import com.inmobi.ads.AdMetaInfo
import com.inmobi.media.a1_2
import com.inmobi.media.g6_2
import com.inmobi.media.ib
import com.inmobi.media.rb
import com.inmobi.media.s0_2
import com.inmobi.media.tb
import com.inmobi.media.zc
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallLogFragment
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactFragment
import com.syvetor.mobile.number.locationfinder.callerid.location.MyFirebaseMessagingService
import com.syvetor.mobile.number.locationfinder.callerid.location.RemindService
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FcmMessageBean
import com.syvetor.mobile.number.locationfinder.callerid.locator.NumbersLocatorActivity
import com.syvetor.mobile.number.locationfinder.callerid.main.SplashActivity
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesActivity
import com.syvetor.mobile.number.locationfinder.callerid.route.SearchPlacesAdapter
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.`BaseFullscreenAd$play$2`
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`
import com.vungle.ads.VungleError
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import com.vungle.ads.internal.VungleInitializer
import contacts.ContactItem
import futures.CallbackFuture
import java.util.ArrayList
import locating.LocationEmitter
import locating.LocationRequester
import observable.Observable
import org.json.JSONObject
import places.PlaceItemClickListener
import provider.ResultProvider
import schedulers.IoScheduler
import utils.GsonHolder
import utils.MessageNotifier

// Runs one of several deferred actions, selected by kind, with two captured arguments.
class DispatchRunnable(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {
    /**
     * The kind selects the branch and fixes the runtime types of arg1 and arg2; a mismatched pair
     * fails with ClassCastException at the cast, before any work is done.
     */
    override fun run() {
        when (kind) {
            0 -> FragmentStrictMode.a(arg1 as FragmentStrictMode.Policy, arg2 as Violation)
            1 -> DispatchQueue.a(arg1 as DispatchQueue, arg2 as Runnable)
            2 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(arg1 as ExtensionEmbeddingBackend.SplitListenerWrapper, arg2 as List<*>)
            3 -> AppLovinAdServiceImpl.c(arg1 as AppLovinAdServiceImpl, arg2 as p9_2)
            4 -> NativeCrashReporter.a(arg1 as NativeCrashReporter, arg2 as e_2.b_2)
            5 -> k_2.b(arg1 as k_2, arg2 as AppLovinBidTokenCollectionListener)
            6 -> {
                val view = arg1 as ImageView
                ImageViewUtils.e(arg2 as Uri, view)
            }
            7 -> {
                // The completer is resolved exactly once: with null when the runnable returns, or
                // with the exception it threw, so a waiter is never left pending.
                val r = arg1 as Runnable
                val completer = arg2 as CallbackFuture.Completer
                try {
                    r.run()
                    (completer as CallbackFuture.CompleterImpl).`this$0`.set(null)
                } catch (e: Exception) {
                    (completer as CallbackFuture.CompleterImpl).`this$0`.setException(e)
                }
            }
            8 -> {
                val provider = arg1 as ResultProvider
                val source = arg2 as TaskCompletionSource<Any?>
                // Any Exception from compute becomes a failed task instead of escaping the
                // runnable; errors that are not Exception subclasses still propagate.
                try {
                    source.setResult(provider.compute())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            9 -> com.inmobi.ads.controllers.a_2.c(arg1 as com.inmobi.ads.controllers.a_2, arg2 as ib)
            10 -> com.inmobi.ads.controllers.a_2.a(arg1 as com.inmobi.ads.controllers.a_2, arg2 as JSONObject)
            11 -> com.inmobi.ads.controllers.e_2.o(arg1 as com.inmobi.ads.controllers.e_2, arg2 as zc)
            12 -> com.inmobi.ads.controllers.e_2.m(arg1 as com.inmobi.ads.controllers.e_2, arg2 as AdMetaInfo)
            13 -> com.inmobi.ads.controllers.e_2.r(arg1 as com.inmobi.ads.controllers.e_2, arg2 as Map<*, *>)
            14 -> a1_2.b(arg1 as com.inmobi.media.g_2, arg2 as String)
            15 -> g6_2.b(arg1 as g6_2, arg2 as String)
            16 -> rb.a(arg1 as rb, arg2 as tb)
            17 -> s0_2.a(arg1 as s0_2, arg2 as ApplicationExitInfo)
            18 -> {
                val fragment = arg1 as CallLogFragment
                val activity = arg2 as FragmentActivity
                // The event is logged before the permission request, so the click is recorded even
                // if the request throws.
                EventTracker.logEvent("call_logs_page_click", "permission_allow")
                // Marks the request as pending so the fragment can tell a user-initiated request
                // apart when the result arrives.
                fragment.allowPending = true
                fragment.requestCallLogPermission(activity, false)
            }
            19 -> {
                val fragment: Fragment = arg1 as ContactFragment
                val model = arg2 as ContactItem
                val intent = Intent(
                    fragment.activity,
                    ContactDetailActivity::class.java
                )
                intent.putExtra("contact entity", model.entity)
                // The request code 274 is what the fragment must match in onActivityResult to
                // handle the detail screen's result.
                fragment.startActivityForResult(intent, 274)
            }
            20 -> {
                val context: Context = arg1 as MyFirebaseMessagingService
                val message = arg2 as RemoteMessage
                // An empty data map is ignored, so notification-only messages produce no action
                // here.
                if (message.data.size > 0) {
                    val data = message.data
                    if (data.size > 0) {
                        try {
                            // Round-trips the map through JSON so Gson can bind string keys onto
                            // the bean's fields; a malformed payload is swallowed by the catch
                            // below.
                            val json = GsonHolder.getGson().toJson(data)
                            val bean = GsonHolder.getGson()
                                .fromJson(json, FcmMessageBean.MessageBean.DataBean::class.java)
                            if (bean != null) {
                                // Known codes start the reminder service; any other code is passed on as a message
                                when (bean.code) {
                                    "1015" -> {
                                        val intent = Intent(context, RemindService::class.java)
                                        intent.putExtra("EXTRA_TYPE", "TYPE_LOCATION")
                                        context.startService(intent)
                                    }
                                    "1016" -> {
                                        val intent = Intent(context, RemindService::class.java)
                                        intent.putExtra("EXTRA_TYPE", "TYPE_GPS")
                                        context.startService(intent)
                                    }
                                    "1003" -> {
                                        val intent = Intent(context, RemindService::class.java)
                                        intent.putExtra("EXTRA_TYPE", "TYPE_SHARING")
                                        context.startService(intent)
                                    }
                                    else -> MessageNotifier.show(AppContext.instance, bean)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            21 -> {
                val callback = arg1 as LocationRequester.LocationObserver
                val location = arg2 as Location?
                val requester = callback.`this$0`
                // Updates are dropped once the activity is gone or when no fix is available, so no
                // map or view is touched after teardown.
                if (!requester.activity.isActivityGone && location != null) {
                    val activity: NumbersLocatorActivity = requester.activity
                    val map = activity.googleMap
                    map?.let {
                        val latLng = LatLng(location.latitude, location.longitude)
                        // The marker is created once and then moved, so repeated fixes never stack
                        // markers on the map.
                        if (activity.currentMarker == null) {
                            activity.currentMarker = it.addMarker(
                                MarkerOptions()
                                    .icon(activity.markerIcon)
                                    .position(latLng)
                                    .anchor(0.5f, 0.5f)
                            )
                        }
                        activity.currentMarker!!.position = latLng
                        activity.currentMarker!!.zIndex = 5f
                        // Zoom 15 frames roughly street level around the current fix.
                        it.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
                    }
                    // Only one lookup runs at a time: the previous subscription is disposed before
                    // a new one starts for the latest location.
                    if (activity.contactDisposable != null && !activity.contactDisposable!!.isDisposed()) {
                        activity.contactDisposable!!.dispose()
                    }
                    val emitter = LocationEmitter(
                        callback,
                        location
                    )
                    // The emitter work runs on the IO scheduler, off the thread that delivered the
                    // location.
                    activity.contactDisposable = Observable(emitter).subscribeOn(IoScheduler.instance).subscribe()
                }
            }
            22 -> {
                val callback = arg1 as SplashActivity.TypefaceCallback
                val typeface = arg2 as Typeface?
                val activity = callback.`this$0`
                // Skips the typeface update if the font arrives after the activity is gone.
                if (!activity.isActivityGone) {
                    activity.binding.tvCaller.typeface = typeface
                }
            }
            23 -> {
                val activity = arg1 as SearchPlacesActivity
                val list = arg2 as ArrayList<*>
                // The click listener captures the same list as the adapter, so a clicked position
                // maps to the item that was shown.
                val adapter = SearchPlacesAdapter(
                    list,
                    PlaceItemClickListener(activity, list),
                    null,
                    false
                )
                activity.binding.rvSearch.adapter = adapter
            }
            24 -> ShowOperationState.a(arg1 as ShowOperationState, arg2 as UnityAds.UnityAdsShowCompletionState)
            25 -> Store.a(arg1 as Int, arg2 as String)
            26 -> `BaseFullscreenAd$play$2`.f(arg1 as BaseFullscreenAd, arg2 as VungleError)
            27 -> `NativeAd$adPlayCallback$1`.b(arg1 as NativeAd, arg2 as VungleError)
            28 -> `BannerAdImpl$adPlayCallback$1`.e(arg1 as BannerAdImpl, arg2 as VungleError)
            else -> VungleInitializer.c(arg1 as VungleInitializer, arg2 as VungleError)
        }
    }
}
