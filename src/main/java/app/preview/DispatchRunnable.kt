package app.preview

import android.app.Activity
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.room.f_2
import app.ads.consent.ConsentHost
import app.ads.load.AdManager
import app.device.PackagePrefs
import codec.StringDecoder
import data.AdDataItem
import executor.TaskExecutor

// Runs one of several deferred actions on [target]; [kind] selects which one. Kind 0 (start the
// call listener after "Apply it") is split out as ListenServiceStartAction; kinds 1-8 only called
// Unity/Vungle internals that no app code builds, and are cut.
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            9 -> ((target as Activity) as ConsentHost).onReady()
            else -> {
                // Reads the stored value; reports when it is missing, otherwise posts the parsed list.
                val callbackBridge = target as AdManager.CallbackBridge
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val context = callbackBridge.context
                val sharedPreferences: SharedPreferences =
                    context.getSharedPreferences(PackagePrefs.getPrefsName(context), 0)
                val storedValue = AdDataItem.decode(
                    if (sharedPreferences.contains(key)) sharedPreferences.getString(key, "") else "",
                    context.packageName
                )
                if (TextUtils.isEmpty(storedValue)) {
                    val callback = callbackBridge.callback
                    if (callback != null) {
                        (callback as AdManager.LoadCallback).onNoConfig()
                    }
                    callbackBridge.callback = null
                } else {
                    val list = AdManager.parseList(storedValue, context)
                    TaskExecutor.getInstance().post(f_2(28, callbackBridge, list))
                }
            }
        }

    }

}
