/*
 * Wraps a nullable Runnable so that run does nothing when it is null.
 */
package app.goldcoin

class SafeRunnable(private val delegate: Runnable?) : Runnable {
    override fun run() {
        delegate?.run()
    }
}
