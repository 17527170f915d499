@file:OptIn(InternalCoroutinesApi::class)

package analytics

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

/**
 * The Delay that i_2.getDelay falls back on when a context's dispatcher schedules no delays of
 * its own: one daemon thread that resumes each waiting continuation when its time is up.
 */
object f0_2 {
    @JvmField
    val a: Delay = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "DefaultDelay").apply { isDaemon = true }
    }.asCoroutineDispatcher() as Delay
}
