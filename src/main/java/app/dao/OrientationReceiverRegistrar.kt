/*
 * Creates an OrientationChangeReceiver, registers it on the application context for
 * ACTION_CONFIGURATION_CHANGED, and returns it. Each call registers another receiver, so
 * CallUiHelper calls it once from its initializer.
 */
package app.dao

import appbase.AppContext

import android.content.Intent
import android.content.IntentFilter

object OrientationReceiverRegistrar :() -> OrientationChangeReceiver{
    override fun invoke(): OrientationChangeReceiver {
      val receiver = OrientationChangeReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_CONFIGURATION_CHANGED)
        }
        AppContext.context.registerReceiver(receiver, intentFilter)
        return receiver
    }

}
