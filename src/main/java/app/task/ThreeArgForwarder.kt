package app.task

/**
 * Forwards [p1] and [p3] to [callback], with its first parameter fixed at 0.
 */
class ThreeArgForwarder internal constructor(private val callback: (Int, Int, Boolean) -> Unit) :
    (Int, Boolean, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) {
        // p2 is dropped, and p1 becomes the callback's second argument.
        callback.invoke(0, p1, p3)
    }
}
