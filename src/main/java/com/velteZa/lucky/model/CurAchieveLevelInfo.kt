/*
 * Pairs two achievement-level infos of the same level type, current and complete.
 */
package com.velteZa.lucky.model

data class CurAchieveLevelInfo<T: AchieveLevel>(
    val cur: AchieveLevelInfo<T>,
    val complete: AchieveLevelInfo<T>
)
