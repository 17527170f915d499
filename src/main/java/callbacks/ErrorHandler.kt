package callbacks

// Hands a null payload to the callback whatever the error was.
class ErrorHandler(val callback: ValueSource) : (Throwable) -> Unit {
    /**
     * Fixed at null, so consume never receives the error itself.
     */
    val payload: Any? = null
    override fun invoke(it: Throwable) {
        callback.consume(payload)
    }
}
