/*
 * Describes one total-distance achievement level whose threshold is stored in metres. It reports
 * TOTAL_DISTANCE as its type and takes its description from a string resource.
 */
package com.velteZa.lucky.model

import androidx.annotation.StringRes
import app.bootstrap.AppInitProvider
import com.healthandfitness.android.luckysteps.R

class AchieveMoveDistanceLevel(
        id: Int,
        val level: Int,
        val moveDistance: Int,
        @StringRes val descResId: Int,
) : AchieveLevel(id)

{
    override val desc: String get() {
        return AppInitProvider.app.getString(descResId)
    }

    override val name: String get() {
        // Integer division gives whole kilometres, so 5500 metres shows as 5.
        return (moveDistance / 1000).toString()
    }

    override val achieveType: AchieveType get() {
        return AchieveType.TOTAL_DISTANCE
    }

    override val lv: Int get() {
        return level
    }

    override val bgColor: Int get() {
        // Levels 1–2 and level 3 each get their own color; every other value, including 0, falls
        // to color3.
        return when (level) {
            in 1..2 -> {
                R.color.achieve_medal_common_color1
            }
            in 3..3 -> {
                R.color.achieve_medal_common_color2
            }
            else -> {
                R.color.achieve_medal_common_color3
            }
        }
    }


}
