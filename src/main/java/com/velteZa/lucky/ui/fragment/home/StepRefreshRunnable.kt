/*
 * A Runnable that calls the fragment's drinkNextWater when it runs.
 */
package com.velteZa.lucky.ui.fragment.home

internal class StepRefreshRunnable(
    private val fragment: StepFragment
) : Runnable {

    override fun run() {
        fragment.drinkNextWater()
    }
}
