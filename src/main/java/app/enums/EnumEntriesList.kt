/*
 * Wraps an enum constant array as a read-only serializable list that bounds-checks reads and finds
 * constants by ordinal.
 */
package app.enums

import java.io.Serializable

class EnumEntriesList<T: Enum<T>>(val entries: Array<out T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // Only the slot equal to the ordinal is checked, by identity: a constant with ordinal 2
        // counts only if entries[2] is that same object.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
