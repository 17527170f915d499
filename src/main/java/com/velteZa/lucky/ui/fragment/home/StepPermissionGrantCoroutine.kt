/*
 * After a 100 ms delay, requests step permission through the fragment and passes the runnable on.
 */
package com.velteZa.lucky.ui.fragment.home

import kotlinx.coroutines.delay

internal suspend fun StepPermissionGrantCoroutine(fragment: StepFragment, runnable: Runnable?) {
	delay(100)
	fragment.requestStepPermission(runnable)
}
