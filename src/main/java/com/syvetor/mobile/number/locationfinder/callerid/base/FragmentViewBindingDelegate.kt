/*
 * Lazily builds a fragment's ViewBinding by calling the binding class's static bind(View) through
 * reflection, caches it, and clears the cache when the fragment's view is destroyed. The init
 * block observes the fragment's own lifecycle. Once the fragment is created, it watches each new
 * view lifecycle owner and puts a destroy observer on it, so a recreated view gets a fresh binding
 * the next time the property is read.
 */
package com.syvetor.mobile.number.locationfinder.callerid.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    clazz: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    /**
     * The [Method] used to create the [ViewBinding] instance.
     */
    private val bindMethod: Method = clazz.getMethod("bind", View::class.java)

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each view lifecycle owner gets its own observer, so every view instance clears
                // the binding it produced.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    /**
     * The current [ViewBinding] instance.
     */
    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            val lifecycle: Lifecycle = fragment.viewLifecycleOwner.lifecycle
            // Only a DESTROYED view lifecycle fails this check, because every other state is at
            // least INITIALIZED.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))
                error("Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!")

            // The null receiver means bind must be static, and requireView() throws if the
            // fragment has no view yet.
            val viewBinding: T = bindMethod.invoke(null, thisRef.requireView()) as T

            binding = viewBinding

            viewBinding
        }
    }

}
