/*
 * Handles a tap on a water item in the step screen: selects its position in the adapter, then
 * shows the fragment's drink dialog for it.
 */
package com.velteZa.lucky.ui.fragment.home

import com.velteZa.lucky.ui.adapter.HealthyWaterAdapter
import kotlin.jvm.internal.Lambda
import ui.WaterBean

internal class StepWaterAddLambda(
    private val adapter: HealthyWaterAdapter,
    private val position: Int,
    private val fragment: StepFragment,
    private val item: WaterBean
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        this.adapter.selectItem(this.position)
        this.fragment.showWaterDrinkDialog(this.item)
    }
}
