/*
 * Adds isClosed and isEmpty queries on top of ClosedRange's two bounds.
 */
package range

public interface ClosedRangeSpec<T : Comparable<T>> : ClosedRange<T> {
    public fun isClosed(): Boolean;
    public fun isEmpty(): Boolean;
}
