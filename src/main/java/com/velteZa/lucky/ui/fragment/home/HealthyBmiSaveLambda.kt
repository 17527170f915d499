/*
 * Logs the BMI edit popup's save click, then asks the fragment's view model to reload the weight
 * list; the Boolean argument is ignored.
 */
package com.velteZa.lucky.ui.fragment.home

import analytics.AppAnalytics
import kotlin.jvm.internal.Lambda

internal class HealthyBmiSaveLambda(
    private val fragment: HealthyFragment
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        AppAnalytics.logEvent2("Health_BMI_EditPopup_Save_Click", false)
        this.fragment.mViewModel.loadWeightList()
    }
}
