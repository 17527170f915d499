package app.task

/**
 * Runs the given [callback] when invoked; no-op if null.
 */
class RunnableCallbackInvoker internal constructor(private val callback: Runnable?) : () -> Unit {
    override fun invoke() {
        // With a null callback, invoking does nothing.
        callback?.run()
    }
}
