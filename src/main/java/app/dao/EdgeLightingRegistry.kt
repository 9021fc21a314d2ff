/*
 * Holds the shared marquee view, whose context the settings reader and writer use, and listeners
 * told which key changed.
 */
package app.dao

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.base.edgelightinglibrary.view.MarqueeWithShapeView
import java.util.LinkedList

@SuppressLint("StaticFieldLeak")
object EdgeLightingRegistry {
    /**
     * Must be set before EdgeSettings or EdgeSettingsWriter run.
     */
    lateinit var instance: MarqueeWithShapeView

    init {
        // Both objects are built on load and never kept.
        ViewGroup.LayoutParams(-1, -1)
        LinkedList<Any>()
    }

    val listeners = LinkedList<(EdgeSettingKey) -> Unit>()

    fun notifyListeners(key: EdgeSettingKey) {
        if (listeners.isNotEmpty()) {
            // Listeners run in insertion order on the caller's thread; one that throws stops the
            // rest.
            for (listener in listeners) {
                listener(key)
            }
        }
    }

}
