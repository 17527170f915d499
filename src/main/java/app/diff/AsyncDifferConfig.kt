/*
 * Carries a per-instance DiffUtil item callback and main-thread executor, plus a lock and an I/O
 * executor that every instance shares.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class AsyncDifferConfig<T>(
    val diffCallback: DiffUtil.ItemCallback<T>
) {

    companion object {

        val lock: Any = Any()

        var ioExecutor: ExecutorService? = null
    }

    var mainThreadExecutor: Executor? = null

}
