/*
 * Holds doubles in an array that grows on demand; size counts the leading entries toArray copies
 * out.
 */
package app.buffer

import java.util.Arrays

class GrowableDoubleArray(bufferWithData: DoubleArray) : ResizableBuffer<DoubleArray>() {
    var buffer: DoubleArray = bufferWithData
    public override var size = buffer.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(capacity: Int) {
        val oldCapacity = buffer.size
        if (oldCapacity < capacity) {
            // Grows to double the old length unless that falls short: old 4, asked 10 gives 10;
            // old 8 gives 16.
            val newCapacity = if (capacity < oldCapacity * 2) (oldCapacity * 2) else capacity
            buffer = Arrays.copyOf(buffer, newCapacity)
        }
    }

    override fun toArray(): DoubleArray {
        return Arrays.copyOf(buffer, size)
    }
}
