/*
 * Holds a kind number and two untyped arguments; run casts the arguments to the types that kind
 * expects and performs one action. Kind 18 logs an event and requests call-log permission again,
 * kind 19 opens a contact's detail screen, and kind 20 turns a push payload into a
 * reminder-service start or a notification. Callers must pair each kind with matching argument
 * types. Other kinds do nothing.
 */
package app.runner

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import appbase.AppContext
import com.google.firebase.messaging.RemoteMessage
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.CallLogFragment
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactDetailActivity
import com.syvetor.mobile.number.locationfinder.callerid.dialer.view.ContactFragment
import com.syvetor.mobile.number.locationfinder.callerid.location.MyFirebaseMessagingService
import com.syvetor.mobile.number.locationfinder.callerid.location.RemindService
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.FcmMessageBean
import app.model.ContactListItem
import java.util.ArrayList
import app.api.HttpClient
import utils.MessageNotifier

// Runs one of several deferred actions, selected by kind, with two captured arguments. The kinds
// below 18 and above 23 only called ad-SDK and library internals that no app code builds; they are cut.
// Kind 21 (the locator's my-location fix) is app/locator/listeners/MyLocationRunnable; kind 22 (the
// splash font) is SplashActivity.TypefaceCallback and kind 23 (place results) SearchAddressCallback.
class DispatchRunnable(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            18 -> {
                // These casts run before any work, so wrong argument types throw
                // ClassCastException before the event is logged.
                val fragment = arg1 as CallLogFragment
                val activity = arg2 as FragmentActivity
                EventTracker.logEvent("call_logs_page_click", "permission_allow")
                // Set before requestCallLogPermission is called, so that call already sees
                // allowPending as true.
                fragment.allowPending = true
                fragment.requestCallLogPermission(activity, false)
            }
            19 -> {
                val fragment: Fragment = arg1 as ContactFragment
                val model = arg2 as ContactListItem
                val intent = Intent(
                    fragment.activity,
                    ContactDetailActivity::class.java
                )
                // The key contains a space; the detail activity must read exactly this key to get
                // the entity.
                intent.putExtra("contact entity", model.entity)
                // The result returns to this fragment's onActivityResult, which must check for
                // request code 274.
                fragment.startActivityForResult(intent, 274)
            }
            20 -> {
                val context: Context = arg1 as MyFirebaseMessagingService
                val message = arg2 as RemoteMessage
                // An empty data map skips all handling; the inner size check tests the same map
                // again.
                if (message.data.size > 0) {
                    val data = message.data
                    if (data.size > 0) {
                        // Exceptions from the Gson round trip, the service start or the notifier
                        // are caught and ignored, so a malformed payload ends run quietly.
                        try {
                            // The map goes to JSON and back so that its entries fill DataBean
                            // fields by name; keys with no matching field are ignored.
                            val json = HttpClient.gson.toJson(data)
                            val bean = HttpClient.gson
                                .fromJson(json, FcmMessageBean.MessageBean.DataBean::class.java)
                            if (bean != null) {
                                // Known codes start the reminder service; any other code is passed on as a message
                                when (bean.code) {
                                    "1015" -> {
                                        // For example, code 1015 starts RemindService with
                                        // EXTRA_TYPE TYPE_LOCATION, 1016 gives TYPE_GPS and 1003
                                        // gives TYPE_SHARING.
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
        }
    }
}
