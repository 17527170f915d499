/*
 * Step-1 integer range on IntProgression, adding value equality, a bounds check and an emptiness
 * test.
 */
package range

public class IntRange2(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int> {

    /**
     * All empty ranges are equal and hash to -1, so (3,1) equals (5,2); otherwise first 2 and last
     * 5 hash to 31*2+5 = 67.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange2 && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)


    override fun toString(): String = "$first..$last"

    override val start: Int
        get() = first
    override val endInclusive: Int
        get() = last

    companion object {
        val EMPTY = IntRange2(1, 0)
    }


    public operator fun contains(value: Int): Boolean = value in start .. endInclusive;

    public override fun isEmpty() : Boolean {
        return start > endInclusive;
    }
}
