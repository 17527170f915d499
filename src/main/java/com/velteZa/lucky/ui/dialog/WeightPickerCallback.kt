/*
 * Called with the picked weight, it stores i_2.inch2centimeter(value, AppPrefs.company, 0) as
 * AppPrefs.userWeight, saves AppPrefs.getWeightOrDefault() in AppScope and refreshes the weight
 * subtitle.
 */
package com.velteZa.lucky.ui.dialog

import com.google.gson.internal.i_2
import com.velteZa.lucky.databinding.DialogUserGuideBinding
import app.network.config.saveWeight
import kotlinx.coroutines.launch
import app.permission.AppPrefs
import scope.AppScope

// 体重选择回调：保存数值并刷新引导页显示
class WeightPickerCallback(
    val binding: DialogUserGuideBinding
) : (Float) -> Unit {
    override fun invoke(weightValue: Float) {
        // 1. 更新体重数值
        AppPrefs.userWeight = i_2.inch2centimeter(weightValue, AppPrefs.company, 0)
        
        // 2. 在应用级协程中保存体重记录
        val currentWeight = AppPrefs.getWeightOrDefault()
        // The weight is read before the launch, and AppScope is not tied to the dialog, so the
        // save can still complete after the guide closes.
        AppScope.launch {
            saveWeight(currentWeight)
        }

        // 3. 更新界面展示文本
        binding.itemWeight.setSubTitle(AppPrefs.getWeightText() + "KG")
    }
}
