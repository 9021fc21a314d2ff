package app.ui

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import java.util.LinkedList

/**
 * 这是一个在展示前检查是否有正在展示的弹窗的弹窗
 * 关闭时展示队列中等待的下一个弹窗
 **/
open class QueuedDialog(context: AppCompatActivity) : Dialog(context) {

    /** 全局的展示状态与等待队列 **/
    companion object {
        /**
         * Shared by all queued dialogs, so only one is treated as showing at a time.
         */
        @Volatile
        var isShowing = false

        /**
         * Holds every queued dialog back (while a permission flow runs); releasers poll the queue.
         */
        @Volatile
        var blocked = false

        /**
         * Not thread-safe; touched from show and detach callbacks on the UI thread.
         */
        val pending = LinkedList<QueuedDialog>()
    }

    /**
     * Skips the showing check and shows even while another dialog is up.
     */
    fun showNow() {
        QueuedDialog.isShowing = true
        super.show()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        QueuedDialog.isShowing = true
    }

    /**
     * Clearing the flag first lets the polled dialog pass its check in show.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        QueuedDialog.isShowing = false
        pending.poll()?.show()
    }

    /**
     * While another dialog is showing (or the queue is held), this dialog waits in the queue.
     */
    final override fun show() {
        if (!QueuedDialog.isShowing && !blocked) {
            QueuedDialog.isShowing = true
            try { super.show() } catch (e: Exception) { QueuedDialog.isShowing = false; e.printStackTrace() }
            // Removes this dialog from the queue if it was waiting there.
            pending.remove(this)
        } else if (!pending.contains(this)) {
            pending.add(this)
        }
    }

}
