/*
 * Calls the fragment view model's drinkWater with null; the WaterEvent passed to the constructor
 * is kept but never read in invoke.
 */
package com.velteZa.lucky.ui.fragment.home

import event.WaterEvent
import kotlin.jvm.internal.Lambda

internal class HealthyFragmentModelClearLambda(
    private val fragment: HealthyFragment,
    private val waterEvent: WaterEvent
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        this.fragment.mViewModel.drinkWater(null)
    }
}
