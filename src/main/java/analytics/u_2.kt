package analytics

/**
 * The state of a coroutine outcome that ended with an exception; [a] is its cause. i_2 wraps a
 * thrown or failed result in it and rethrows [a] when the outcome is read.
 */
class u_2(@JvmField val a: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$a]"
}
