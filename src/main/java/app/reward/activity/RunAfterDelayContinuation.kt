/*
 * Suspends for 100 ms, then has SplashActivity request permission, passing the task along.
 */
package app.reward.activity

import kotlinx.coroutines.delay

internal suspend fun SplashActivity.runAfterDelay(task: Runnable) {
            delay(100L)
            requestActivityPermission(task)
        }
