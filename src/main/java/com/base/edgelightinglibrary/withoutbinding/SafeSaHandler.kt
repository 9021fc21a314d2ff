/*
 * Main-thread Handler tied to an activity's lifecycle. It registers itself as an observer when
 * created and holds the context only weakly. It drops messages once the activity is finishing,
 * destroyed or collected, and clears its queue on ON_DESTROY.
 */
package com.base.edgelightinglibrary.withoutbinding

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

open class SafeSaHandler(context: AppCompatActivity, callback: Handler.Callback?) : Handler(context.mainLooper, callback), LifecycleObserver {

    private val contextRef = WeakReference<Context>(context.also { it.lifecycle?.addObserver(this) })

    // Drops messages once the owning activity is gone or finishing
    final override fun dispatchMessage(msg: Message) {
        // The activity is found directly or as the base context of a ContextWrapper; for any other
        // context, only the reference check below applies.
        val context = contextRef.get()?.let {
            if (it is Activity) {
                return@let it
            } else if (it is ContextWrapper) {
                return@let (it.baseContext as? Activity)
            }
            null
        }
        if (context != null && (context.isFinishing || context.isDestroyed)) {
            return
        }
        contextRef.get() ?: return
        super.dispatchMessage(msg)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onActivityDestroy() {
        // A null token removes every pending callback and message.
        removeCallbacksAndMessages(null)
    }
}
