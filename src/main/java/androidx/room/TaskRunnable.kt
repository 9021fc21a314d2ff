/*
 * A Runnable picks its work from an integer kind given at construction and casts its three untyped
 * slots to the types that kind expects. Kind 18 reads a stored ad string from app-private
 * preferences, decodes and parses it, then queues the items on the shared executor. Kind 15 shows
 * a friend dialog on the enter-code screen, and kind 8 forwards a float pair to a handle callback.
 * Callers must pass objects that match the kind, or the casts throw ClassCastException.
 */
package androidx.room

import app.ads.load.AdManager
import android.content.Context
import android.content.SharedPreferences
import appbase.AppContext
import codec.ByteCodec
import com.syvetor.mobile.number.locationfinder.callerid.R
import com.syvetor.mobile.number.locationfinder.callerid.location.activity.EnterCodeActivity
import com.syvetor.mobile.number.locationfinder.callerid.location.bean.AccountBean
import data.AdDataItem
import app.dialog.FriendInfoDialog
import executor.TaskExecutor
import app.location.sharing.EnterCodeRequestCallback.FriendAddedSuccessAction
import handle.HandleCallback
import kotlin.jvm.internal.Ref
import app.device.PackagePrefs

// The app kinds of a merged task class: 18 (house-ad list), 15 (already-friend dialog), 8 (edge-lighting
// handle position). The other kinds called ad-SDK, Room and Firebase internals that no app code builds; they are cut.
class b_2 : Runnable {
    @JvmField
    val a_5: Int
    @JvmField
    val c: Any?
    @JvmField
    val d: Any?
    @JvmField
    val b: Any?

    constructor(target: Any?, first: Any?, second: Any?, opcode: Int) {
        // Argument order differs from field order: target goes to c, first to b and second to d,
        // and run reads them by these field names.
        this.a_5 = opcode
        this.c = target
        this.b = first
        this.d = second
    }

    override fun run() {
        // A kind not listed here does nothing.
        when (a_5) {
            18 -> {
                val adManager = c as AdManager
                val appContext = b as AppContext?
                val loadCallback = d as AdManager.LoadCallback?
                ByteCodec.decode(byteArrayOf(), byteArrayOf())

                // Without a context no preferences can be read, so the load state is set to 2 and
                // the callback, if present, is told the load failed.
                if (appContext == null) {
                    adManager.loadState.set(2)
                    loadCallback?.onLoadFailed()
                } else {
                    val prefs: SharedPreferences = appContext.getSharedPreferences(
                        PackagePrefs.getPrefsName(appContext),
                        Context.MODE_PRIVATE
                    )
                    val logTag = adManager.logTag

                    // The preference key is the manager's log tag, and a missing key yields an
                    // empty string.
                    val adData = if (prefs.contains(logTag)) prefs.getString(logTag, "") else ""
                    val decodedStr = AdDataItem.decode(adData, appContext.packageName)

                    val items =
                        AdManager.parseAds(decodedStr, appContext)
                    val callbackBridge = app.ads.load.CallbackBridge(appContext, loadCallback)
                    // Parsing runs on this thread, while the items, context, callback and bridge
                    // go to the executor as a new task of kind 10.
                    TaskExecutor.getInstance().execute(tt(loadCallback, items, appContext, callbackBridge, 10))
                }
            }
            15 -> {
                val enterCodeActivity = c as EnterCodeActivity
                val accountBean = b as AccountBean
                // d may be null, and the dialog action then falls back to the account whose data
                // the dialog shows.
                val accountBean2 = d as AccountBean?
                val friendInfoDialog = FriendInfoDialog(
                    enterCodeActivity.currentActivity,
                    enterCodeActivity.getString(R.string.already_friend),
                    enterCodeActivity.getString(R.string.watch_friend_location_des),
                    enterCodeActivity.getString(R.string.have_a_look),
                    accountBean.data,
                    action = FriendAddedSuccessAction(
                        accountBean2 ?: accountBean,
                        enterCodeActivity
                    )
                )
                friendInfoDialog.show()
            }
            8 -> {
                val handleCallback = c as HandleCallback
                // FloatRef holds captured mutable floats, so the values passed on are those
                // current when run executes, not when the task was built.
                val xRef = b as Ref.FloatRef
                val yRef = d as Ref.FloatRef
                handleCallback.onPositionChanged(xRef.element, yRef.element)
            }
        }
    }
}
