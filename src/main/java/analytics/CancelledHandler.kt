package analytics

/**
 * A successful result that carries the handler to call if the continuation is cancelled before
 * the result is delivered (see i_2.wrapResult and ResumeDispatcher).
 */
class CancelledHandler(@JvmField val result: Any?, @JvmField val onCancellation: Function1<Any?, Any?>) {
    override fun toString(): String = "CompletedWithCancellation[$result]"
}
