/*
 * Ascending comparator over Comparable values; reversed returns the ReverseOrder singleton rather
 * than a wrapper.
 */
package comparators

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
