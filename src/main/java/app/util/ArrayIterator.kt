/*
 * Walks an array from front to back, with index as the next slot to read.
 */
package app.util

class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment so a failed next() leaves index unchanged, then reports
            // exhaustion the way Iterator requires.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
