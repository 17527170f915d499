/*
 * Yields ints from first toward last by step, deciding emptiness once when built.
 */
package range

import app.collection.IntIterator
import java.util.NoSuchElementException

class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    private val finalElement = last.toInt()
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
        var next = if (hasNext) first.toInt() else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Last is returned once, then hasNext turns false: 5 to 1 with step -2 gives 5, 3, 1.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toInt()
    }
}
