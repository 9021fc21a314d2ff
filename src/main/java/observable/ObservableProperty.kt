/*
 * Delegated property that holds one value: each set first asks beforeChange, stores the new value
 * only if it returns true, then hands old and new values to afterChange.
 */
package observable

import reflect.KPropertyRef

abstract class ObservableProperty<V>(private var value: V) : PropertyDelegate<Any?, V> {
    open operator fun getValue(thisRef: Any?, property: KPropertyRef<*>): V = value

    override operator fun setValue(thisRef: Any?, property: KPropertyRef<*>, value: V) {
        val oldValue = this.value
        // A false result keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) return
        this.value = value
        afterChange(property, oldValue, value)
    }

    open fun beforeChange(property: KPropertyRef<*>, oldValue: V, newValue: V): Boolean = true

    open fun afterChange(property: KPropertyRef<*>, oldValue: V, newValue: V) {}

    override fun toString(): String = "ObservableProperty(value=$value)"
}
