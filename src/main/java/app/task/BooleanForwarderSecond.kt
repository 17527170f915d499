package app.task

/**
 * Second instance of a tri-argument forwarder.
 * Same behavior as [BooleanForwarder]: forwards to [callback].
 */
class BooleanForwarderSecond internal constructor(private val callback: (Int, Boolean, Boolean) -> Unit) :
    (Int, Boolean, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) {
        // All three arguments pass through unchanged and in order.
        callback.invoke(p1, p2, p3)
    }
}
