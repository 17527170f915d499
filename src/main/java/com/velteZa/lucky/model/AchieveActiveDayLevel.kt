/*
 * Badge model for the active-day achievement, built on AchieveLevel. Its colour, name and
 * description are computed on each read from the constructor's level and day count. The
 * description needs the application from AppInitProvider to be set before it is read.
 */
package com.velteZa.lucky.model

import com.healthandfitness.android.luckysteps.R

import app.bootstrap.AppInitProvider

class AchieveActiveDayLevel(
    /**
     * 成就编号
     */
    number: Int,
    /**
     * 徽章等级 1 到 n
     */
    val level: Int,
    /**
     * 自律天数
     */
    val activeDays: Int
) : AchieveLevel(number) {

    /**
     * @return 徽章背景色
     */
    override val bgColor: Int
        get() {
            // The result is a colour resource id, not a resolved colour. Levels 1–3 map to the
            // first colour and 4–6 to the second. Any other value, including 0, negatives and 7
            // upward, falls to the third, so level 5 gives color2 and level 9 gives color3.
            val colorRes =
                if (level in 1..3) R.color.achieve_medal_common_color1
                else if (level in 4..6) R.color.achieve_medal_common_color2
                else R.color.achieve_medal_common_color3
            return colorRes
        }

    /**
     * @return 徽章名称
     */
    override val name: String
        get() {
            // This is the bare day count, so 45 becomes "45".
            return activeDays.toString()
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
        get() = activeDays.toString() + AppInitProvider.application.getString(R.string.sky)

    /**
     * @return 成就细目类型
     */
    override val achieveType: AchieveType
        get() = AchieveType.ACTIVE_DAY
}
