/*
 * Sleep task state; startTime, sleepWakingSessions and passTime are nullable, unlike status and
 * gcoin.
 */
package com.velteZa.lucky.model.sleep

import com.google.gson.b_2

data class SleepData(
    val status: SleepStatus,
    val startTime: Long?,
    val sleepWakingSessions: List<SleepWakingSession>?,
    val passTime: Long?,
    val gcoin: Int,
) {
    companion object {
        const val SLEEP_TASK_DURATION_H = 8
        /**
         * 8 * 60 * 60 = 28800 as Int, then * 1000L gives 28,800,000 ms as a Long.
         */
        const val SLEEP_TASK_DURATION_MS: Long = SLEEP_TASK_DURATION_H * 60 * 60 * 1000L
    }

    init {
        b_2.w("SleepData = $this")
    }
}
