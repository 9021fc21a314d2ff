/*
 * Subclasses supply raw int, long and bit draws, and nextLong(origin, bound) turns them into a
 * value in [origin, bound). The companion picks one shared implementation when the class loads,
 * and SerializedRandom forwards every call to it.
 */
package random

import guard.ClassGuard
import random2.ThreadLocalRandomSource
import runtime.Platform
import java.io.Serializable

abstract class AbstractRandom {
    abstract fun nextRawInt(): Int

    abstract fun nextRawLong(): Long

    abstract fun nextBits(bitCount: Int): Int

    open fun nextLong(origin: Long, bound: Long): Long {
        if (bound > origin) {
            val n = bound - origin
            if (n > 0) {
                var r: Long
                // Power-of-two width takes exactly the bits needed, e.g. n = 8 gives low = 8 and
                // nextBits(31 - 28) = nextBits(3), a value in 0..7.
                if ((n and -n) == n) {
                    val low = n.toInt()
                    val high = n.ushr(32).toInt()
                    r = when {
                        low != 0 -> nextBits(31 - low.countLeadingZeroBits()).toLong() and 0xffffffffL
                        // Widths of 2^33 or more take high bits from nextBits and the low 32 from
                        // a raw int; high == 1 means n is exactly 2^32, which one raw int covers.
                        high != 1 -> (nextBits(31 - high.countLeadingZeroBits()).toLong() shl 32) +
                            (nextRawInt().toLong() and 0xffffffffL)
                        else -> nextRawInt().toLong() and 0xffffffffL
                    }
                } else {
                    // For other widths, a draw is retried while bits - r + (n - 1) overflows,
                    // which drops the uneven top slice so the modulo stays uniform.
                    do {
                        val bits = nextRawLong().ushr(1)
                        r = bits % n
                    } while (bits - r + (n - 1) < 0)
                }
                return origin + r
            } else {
                // n overflowed, so the range is wider than Long.MAX_VALUE; raw longs are drawn
                // until one falls inside.
                var r: Long
                do {
                    r = nextRawLong()
                } while (r < origin || r >= bound)
                return r
            }
        }
        throw IllegalArgumentException("Random range is empty: [$origin, $bound).")
    }

    class SerializedRandom : AbstractRandom(), Serializable {
        override fun nextRawInt(): Int = implementation.nextRawInt()

        override fun nextRawLong(): Long = implementation.nextRawLong()

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

        override fun nextLong(origin: Long, bound: Long): Long = implementation.nextLong(origin, bound)
    }

    companion object {
        @JvmField
        val implementation: RandomBase

        init {
            // the guard instance must be present before an implementation is picked
            ClassGuard.instance.javaClass
            val sdkInt = Platform.Version.sdkInt
            // An unknown (null) SDK level also selects ThreadLocalRandomSource.
            val useThreadLocalRandom = sdkInt == null || sdkInt >= 34
            implementation = if (useThreadLocalRandom) ThreadLocalRandomSource() else ThreadLocalRandomImpl()
        }

        @JvmField
        val serialized = SerializedRandom()
    }
}
