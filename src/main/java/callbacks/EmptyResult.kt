/*
 * Holds one nullable value of any type; toString renders it as Empty[value], e.g. Empty[null].
 */
package callbacks

class EmptyResult(val value: Any?) {
    override fun toString() = "Empty[$value]"
}
