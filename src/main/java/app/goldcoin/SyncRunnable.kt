/*
 * Runnable that calls TodayTaskStateHelper.sync with the stored force flag and callback.
 */
package app.goldcoin

class SyncRunnable(
    private val force: Boolean,
    private val callback: Runnable?
) : Runnable {
    override fun run() {
        TodayTaskStateHelper.sync(SafeRunnable(callback), force)
    }
}
