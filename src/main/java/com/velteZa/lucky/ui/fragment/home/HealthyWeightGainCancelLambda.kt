/*
 * Logs the weight gain popup's cancel click as an analytics event and does nothing else.
 */
package com.velteZa.lucky.ui.fragment.home

import analytics.AppAnalytics
import kotlin.jvm.internal.Lambda

internal object HealthyWeightGainCancelLambda : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        AppAnalytics.logEvent2("Health_Weight_GainPopup_Cancel_Click", false)
    }
}
