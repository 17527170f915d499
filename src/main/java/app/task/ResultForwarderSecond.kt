package app.task

/**
 * When [p3] is true invokes [callback] with [original], [p1] and true; otherwise no-op.
 */
class ResultForwarderSecond internal constructor(
    private val callback: (Int, Int, Boolean) -> Unit,
    private val original: Int
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(p1: Int, p2: Boolean, p3: Boolean) {
        // p2 is ignored. When p3 is false the callback never runs.
        if (p3) {
            callback.invoke(original, p1, true)
        }
    }
}
