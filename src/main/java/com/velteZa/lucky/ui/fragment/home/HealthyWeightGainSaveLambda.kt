/*
 * Logs the weight gain popup's save click, then saves the chosen weights in a coroutine in the
 * view model's scope, so the save is cancelled if that view model is cleared.
 */
package com.velteZa.lucky.ui.fragment.home

import analytics.AppAnalytics
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.coroutines.saveWeightCoroutine
import com.velteZa.lucky.db.entity.WeightEntity

internal class HealthyWeightGainSaveLambda(
    private val fragment: HealthyFragment
) : Lambda<Unit>(1), Function1<LinkedHashMap<*, *>, Unit> {

    override fun invoke(p1: LinkedHashMap<*, *>) {
        AppAnalytics.logEvent2("Health_Weight_GainPopup_Save_Click", false)
        val model = this.fragment.mViewModel
        model.viewModelScope.launch {
            // The map arrives with star types, so it is cast unchecked; a wrong key or value type
            // fails only when an entry is used.
            @Suppress("UNCHECKED_CAST")
            saveWeightCoroutine(p1 as LinkedHashMap<String, WeightEntity>, model)
        }
    }
}
