/*
 * Property delegate that, on first read, reflectively calls the binding class's static
 * inflate(LayoutInflater), sets its root as the activity's content view and caches it; later reads
 * return the cached binding.
 */
package app.ui

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * [Activity] 设置 [ViewBinding] 的快速写法
 **/
internal class ActivityViewBinding<T : ViewBinding>(
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Activity, T> {

    /**
     * Null until the first read, so setContentView runs only once.
     */
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(
        thisRef: Activity,
        property: KProperty<*>
    ): T {
        // Throws if the class has no public static inflate(LayoutInflater).
        return binding ?: bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater)
            .also {
                thisRef.setContentView((it as T).root)
                binding = it
            } as T

    }

}
