/*
 * Stores the dialog weight after i_2.inch2centimeter with AppPrefs.company. It then sends
 * AppPrefs.getWeightOrDefault() to saveWeight in a coroutine on primaryJson and redraws without
 * waiting for that save.
 */
package app.account

import app.loading.primaryJson
import app.network.config.saveWeight
import app.permission.AppPrefs
import com.google.gson.internal.i_2
import kotlinx.coroutines.launch

class WeightChangeListener(
    val activity: UserInfoActivity
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        AppPrefs.setUserWeight(i_2.inch2centimeter(value, AppPrefs.company, 0))
        val weightKg = AppPrefs.getWeightOrDefault()
        primaryJson.launch { saveWeight(weightKg) }
        activity.refreshDisplayValues()
    }
}
