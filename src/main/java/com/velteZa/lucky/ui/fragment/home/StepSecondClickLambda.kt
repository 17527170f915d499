/*
 * Simulates a click on tvWaterRun inside the healthyWater layout, so this runs that view's
 * existing click listener.
 */
package com.velteZa.lucky.ui.fragment.home

import com.velteZa.lucky.databinding.FragmentStepBinding
import kotlin.jvm.internal.Lambda

internal class StepSecondClickLambda(
    private val binding: FragmentStepBinding
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        this.binding.healthyWater.tvWaterRun.performClick()
    }
}
