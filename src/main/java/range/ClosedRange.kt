package range

/**
 * A range of values of type `T` that is closed on both ends (the start and [endInclusive] end).
 *
 * The range contains all values between the range's [start] and [endInclusive] values, including the range's end.
 */
public interface ClosedRange<T: Comparable<T>> {
    /**
     * The end value of the range (inclusive).
     */
    val endInclusive: T
    /**
     * Included in the range. A start above endInclusive means the range holds no values.
     */
    val start: T
}
