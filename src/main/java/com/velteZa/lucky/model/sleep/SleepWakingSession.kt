/*
 * One waking interval; startTime is fixed, while endTime is var and can be updated later.
 */
package com.velteZa.lucky.model.sleep

data class SleepWakingSession(val startTime: Long, var endTime: Long)
