/*
 * Removes elements by logical position from a circular array by shifting whichever side of the gap
 * is shorter. Both size and removal cast this to ArrayRingBuffer and use its head, count and
 * elements, so any other subclass fails the cast.
 */
package app.collection

import java.util.AbstractList
import markers.IndexedSource

abstract class RingBuffer<T> : AbstractList<T>(), IndexedSource {

    final override val size: Int
        get() = (this as ArrayRingBuffer<T>).count

    @Suppress("UNCHECKED_CAST")
    final override fun removeAt(index: Int): T {
        this as ArrayRingBuffer<T>
        BaseList.checkElementIndex(index, size)
        return when (index) {
            lastIndex -> removeLast()
            0 -> removeFirst()
            else -> {
                // Physical element index
                val elementIndex = toPhysicalIndex(head + index)
                val element = elements[elementIndex] as T

                // Example: with size 10, index 3 is below 5, so the 3 elements in front move right
                // instead of the 6 behind moving left.
                if (index < (size shr 1)) {
                    // Closer to the head: right shift head part [0..physicalIndex) by one position
                    if (elementIndex >= head) {
                        elements.copyInto(elements, head + 1, head, elementIndex)
                    } else {
                        // The front part wraps past the array end, so slots before the gap shift
                        // first, the last slot moves into slot 0, and then the run from head
                        // shifts.
                        elements.copyInto(elements, 1, 0, elementIndex)
                        elements[0] = elements[elements.size - 1]
                        elements.copyInto(elements, head + 1, head, elements.size - 1)
                    }
                    elements[head] = null
                    head = nextIndex(head)
                } else {
                    // Closer to the tail: left shift tail part (physicalIndex..rear] by one position
                    val tailIndex = toPhysicalIndex(head + lastIndex)
                    if (elementIndex <= tailIndex) {
                        elements.copyInto(elements, elementIndex, elementIndex + 1, tailIndex + 1)
                    } else {
                        // The tail wraps, so the run up to the array end shifts, slot 0 moves into
                        // the last slot, and then the start up to the tail shifts.
                        elements.copyInto(elements, elementIndex, elementIndex + 1, elements.size)
                        elements[elements.size - 1] = elements[0]
                        elements.copyInto(elements, 0, 1, tailIndex + 1)
                    }
                    elements[tailIndex] = null
                }
                count--
                element
            }
        }
    }
}
