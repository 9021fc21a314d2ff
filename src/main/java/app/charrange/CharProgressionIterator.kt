/*
 * Steps through character codes from first toward last by step and stops once the value equals
 * last, which is returned as the final character.
 */
package app.charrange

import java.util.NoSuchElementException
import kotlin.collections.CharIterator

class CharProgressionIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
    private val end = last
    private var finished = if (step > 0) first > last else first < last
    private var next = if (finished) end.code else first.code

    override fun hasNext() = !finished

    override fun nextChar(): Char {
        val value = next
        // Reaching the end code returns it once and marks the iterator finished. An empty range
        // starts already finished, so calling nextChar on it throws NoSuchElementException.
        if (value == end.code) {
            if (!finished) finished = true else throw NoSuchElementException()
        } else {
            next += step
        }
        return value.toChar()
    }
}
