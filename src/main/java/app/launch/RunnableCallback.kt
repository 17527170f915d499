package app.launch

import callback.Callbacks

/**
 * Adapts a Runnable to Callbacks.Callback2 and runs it directly on the calling thread.
 */
class RunnableCallback(private val runnable: Runnable) : Callbacks.Callback2 {
    override fun run() {
        runnable.run()
    }
}
