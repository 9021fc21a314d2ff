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
        @JvmStatic
        var isShowing = false

        /** While true (a permission flow is running), show() leaves queued dialogs waiting. */
        @Volatile
        @JvmField
        var blocked = false

        /**
         * Not thread-safe; touched from show and detach callbacks on the UI thread.
         */
        @JvmField
        val pending = LinkedList<QueuedDialog>()
    }

    /**
     * Skips the showing check and shows even while another dialog is up.
     */
    fun showNow() {
        Companion.isShowing = true
        super.show()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Companion.isShowing = true
    }

    /**
     * Clearing the flag first lets the polled dialog pass its check in show.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Companion.isShowing = false
        Companion.isShowing = false
        pending.poll()?.show()
    }

    /**
     * While another dialog is showing, or while [blocked], this call does nothing and adds
     * nothing to the queue.
     */
    final override fun show() {
        if (!Companion.isShowing && !blocked) {
            Companion.isShowing = true
            try { super.show() } catch (e: Exception) { e.printStackTrace() }
            // Removes this dialog from the queue if it was waiting there.
            pending.remove(this)
        }
    }

}
