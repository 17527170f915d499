/*
 * Pairs one achievement level with its previous level, lighting status, progress and counts, and
 * derives display values from them. The status decides what is shown. Only INCOMPLETE entries get
 * the incomplete color and non-empty tip texts, while completed ones use the level's own color and
 * empty tips. Both tips format the remaining amount from leftNum and fill a string resource picked
 * by the level's achieveType.
 */
package com.velteZa.lucky.model

import androidx.annotation.FloatRange
import app.bootstrap.AppInitProvider
import com.healthandfitness.android.luckysteps.R
import app.util.roundTo

data class AchieveLevelInfo<out T : AchieveLevel>(val level: T,
        // 上一级
                                                  val previousLevel: T?,
        // 成就等级情况：未完成达成、已完成达成但未点亮、已完成达成且已点亮
                                                  val status: AchieveLevelStatus = AchieveLevelStatus.INCOMPLETE,
        // 当前进度百分比
                                                  @FloatRange(from = 0.0, to = 100.0) val progress: Float = 0f,
        // 当前某项成就情况的数值
                                                  val curNum: Int? = null,
        // 距离下一个等级还差多少
                                                  val leftNum: Int? = null,
) {
    val statusBgColor: Int
        get() = if (status == AchieveLevelStatus.INCOMPLETE) R.color.achieve_medal_common_incomplete else level.bgColor

    val tip1: String
        get() {
            return if (status == AchieveLevelStatus.INCOMPLETE) {
                val achieveType = level.achieveType
                // 距离以米计，显示为保留一位小数的公里数
                val remaining = if (level is AchieveMoveDistanceLevel) {
                    roundTo((leftNum ?: 0) / 1000f, 1).toString()
                } else {
                    (leftNum ?: 0).toString()
                }
                // The second format argument is the level's target: sign days or active days for
                // those level kinds, otherwise its desc text.
                val target = if (level is AchieveContinuousDayLevel) {
                    level.signDays.toString()
                } else if (level is AchieveActiveDayLevel) {
                    level.activeDays.toString()
                } else {
                    level.desc
                }
                AppInitProvider.app.getString(achieveType.tip1StrResId, remaining, target)
            } else {
                ""
            }
        }
    val tip2: String
        get() {
            return if (status == AchieveLevelStatus.INCOMPLETE) {
                val achieveType = level.achieveType
                // tip2 builds the same remaining amount as tip1 but passes no target.
                val remaining = if (level is AchieveMoveDistanceLevel) {
                    roundTo((leftNum ?: 0) / 1000f, 1).toString()
                } else {
                    (leftNum ?: 0).toString()
                }
                AppInitProvider.app.getString(achieveType.tip2StrResId, remaining)
            } else {
                ""
            }

        }
}
