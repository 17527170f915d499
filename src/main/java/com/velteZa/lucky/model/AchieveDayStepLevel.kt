/*
 * Badge model for the best single-day step count, built on AchieveLevel. Unlike the day-based
 * badges, it takes its description from a caller-supplied resource id. Colour bands are narrower
 * here. Reading desc needs AppInitProvider's application to be initialised.
 */
package com.velteZa.lucky.model

import com.healthandfitness.android.luckysteps.R

import app.bootstrap.AppInitProvider

class AchieveDayStepLevel(
    /**
     * 成就编号
     */
    number: Int,
    /**
     * 徽章等级 1 到 n
     */
    val level: Int,
    /**
     * 最大日步数
     */
    val maxStep: Int,
    /**
     * 徽章描述文字资源 id
     */
    val descResId: Int
) : AchieveLevel(number) {

    /**
     * @return 徽章背景色
     */
    override val bgColor: Int
        get() {
            // Levels 1–2 map to color1 and 3–4 to color2. Every other level, 5 upward as well as 0
            // or below, maps to color3.
            val colorRes =
                if (level in 1..2) R.color.achieve_medal_common_color1
                else if (level in 3..4) R.color.achieve_medal_common_color2
                else R.color.achieve_medal_common_color3
            return colorRes
        }

    /**
     * @return 徽章名称
     */
    override val name: String
        get() {
            // Integer division truncates, so 12500 steps gives "12K" and anything under 1000 gives
            // "0K".
            return "${maxStep / 1000}K"
        }

    /**
     * @return 徽章等级 1 到 n
     */
    override val lv: Int
        get() = level

    /**
     * @return 徽章等级描述
     */
    override val desc: String
        get() = AppInitProvider.application.getString(descResId)

    /**
     * @return 成就细目类型
     */
    override val achieveType: AchieveType
        get() = AchieveType.DAY_STEP
}
