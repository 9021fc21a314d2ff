/*
 * Handles a dialog dismissal in one of two modes chosen by kind: 0 advances a shared queue of
 * dialogs, and any other value treats target as a ForceUpdateDialog and tears down its manager's
 * state, throwing ClassCastException if target is anything else.
 */
package app.location.sharing

import android.content.DialogInterface
import app.ui.QueuedDialog
import app.config.ForceUpdateDialog
import core.flow.FlowUtils

internal class DismissListener(
  private val target: Any,
  private val kind: Int
) : DialogInterface.OnDismissListener {
  override fun onDismiss(dialog: DialogInterface) {
    // 0: a queued dialog was dismissed, show the next one; otherwise the update dialog was dismissed
    when (kind) {
      0 -> {
        QueuedDialog.isShowing = false
        // The flag is cleared before polling; on an empty queue poll returns null and no further
        // dialog is shown.
        val next = QueuedDialog.pending.poll()
        next?.show()
      }
      else -> {
        val updateManager = (target as ForceUpdateDialog).manager
        updateManager.busy.set(false)
        FlowUtils.xorToString(byteArrayOf(), byteArrayOf())
        val loader = updateManager.loader
        if (loader != null) {
          loader.stop()
          loader.release()
        }
        val pending = updateManager.pendingLoader
        if (pending != null) {
          pending.stop()
          pending.release()
        }
        // Both references are nulled even when already null, so no stopped loader or dialog stays
        // reachable from the manager.
        updateManager.pendingLoader = null
        updateManager.dialog = null
      }
    }
  }
}
