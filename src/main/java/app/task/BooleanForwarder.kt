package app.task

/**
 * Forwards [p1], [p2], [p3] to [callback].
 */
class BooleanForwarder internal constructor(private val callback: (Int, Boolean, Boolean) -> Unit) :
    (Int, Boolean, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) {
        // Arguments pass through unchanged and in the same order.
        callback.invoke(p1, p2, p3)
    }
}
