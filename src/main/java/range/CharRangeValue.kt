package range

public class CharRangeValue(start: Char, endInclusive: Char) : CharRange(start, endInclusive), ClosedRange<Char> {
    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal whatever their bounds. hashCode gives them all -1 so it stays
     * consistent with equals.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRangeValue && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

    override val start: Char
        get() = first

    override val endInclusive: Char
        get() = last

    companion object {
        /**
         * Start 1 is above end 0, so isEmpty is true.
         */
        val EMPTY: CharRangeValue = CharRangeValue(1.toChar(), 0.toChar())
    }
}
