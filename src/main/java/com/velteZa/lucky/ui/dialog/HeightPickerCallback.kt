/*
 * Called with the picked height, it stores i_2.centimeter2Inch(value, AppPrefs.company, 0) as
 * AppPrefs.userHeight and refreshes the guide's height subtitle from AppPrefs.
 */
package com.velteZa.lucky.ui.dialog

import com.google.gson.internal.i_2
import com.velteZa.lucky.databinding.DialogUserGuideBinding
import app.permission.AppPrefs

// 身高选择回调：保存数值并刷新引导页显示
class HeightPickerCallback(
    val binding: DialogUserGuideBinding
) : (Float) -> Unit {
    override fun invoke(heightValue: Float) {
        AppPrefs.userHeight = i_2.centimeter2Inch(heightValue, AppPrefs.company, 0)
        binding.itemHeight.setSubTitle(AppPrefs.getHeightText() + "CM")
    }
}
