/*
 * Describes one cumulative-step achievement level, reporting TOTAL_STEP as its type and using L
 * plus the level number as both name and description.
 */
package com.velteZa.lucky.model

import com.healthandfitness.android.luckysteps.R

class AchieveTotalStepLevel(
    id: Int,
    val level: Int,
    val totalStep: Int,
) : AchieveLevel(id)
{
    override val desc: String get() {
        return "L$level"
    }

    override val name: String get() {
        return "L$level"
    }

    override val achieveType: AchieveType get() {
        return AchieveType.TOTAL_STEP
    }

    override val lv: Int get() {
        return level
    }

    override val bgColor: Int get() {
        // Colors change in bands of three levels, with 16–17 as a band of two; level 18 and above,
        // or below 1, uses color7.
        return when (level) {
            in 1..3 -> R.color.achieve_medal_total_step_color1
            in 4..6 -> R.color.achieve_medal_total_step_color2
            in 7..9 -> R.color.achieve_medal_total_step_color3
            in 10..12 -> R.color.achieve_medal_total_step_color4
            in 13..15 -> R.color.achieve_medal_total_step_color5
            in 16..17 -> R.color.achieve_medal_total_step_color6
            else -> R.color.achieve_medal_total_step_color7
        }
    }


}
