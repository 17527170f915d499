/*
 * Iterates chars from start to the computed last with step 1, handing each pass to a fresh
 * CharProgressionIterator.
 */
package range

import com.google.gson.internal.i_2

open class CharRange(start: Char, endInclusive: Char) : Iterable<Char> {
    val first: Char = start

    // Last element reachable from start with step 1
    val last: Char = i_2.wrapModulo(start.code, endInclusive.code, 1).toChar()
    val step: Int = 1

    final override fun iterator(): Iterator<Char> {
        return CharProgressionIterator(first, last, step);
    }
}
