/*
 * Yields chars from first toward last by step, ending after the one equal to last.
 */
package range

import app.collection.CharIterator
import java.util.NoSuchElementException

class CharProgressionIterator(first: Char, last: Char, val step: Int) : CharIterator() {
    private val finalElement = last.toInt()
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        // Hitting last returns it and clears hasNext: 'a'..'c' with step 1 gives a, b, c, and an
        // empty range throws on the first call.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
