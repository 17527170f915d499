/*
 * Ranks the maxStep value of an achieve against a fixed five-entry ladder of daily step
 * thresholds, each paired with a string resource, and describes each level for display.
 * getCurrentLevel yields the highest level whose threshold is met. createLevelInfo compares a
 * given level with that result to mark it complete and lit, complete and unlit, in progress or
 * untouched. getLightableLevel searches for the first level not yet lit. Each loop relies on the
 * ascending order of the shared list to stop early.
 */
package app.achieve

import app.invite.AchieveRepository
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.Achieve
import com.velteZa.lucky.model.AchieveDayStepLevel
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveLevelStatus

class DayStepAchieve(repository: AchieveRepository) : AchieveBaseData<AchieveDayStepLevel>(repository) {

    companion object {
        /**
         * Evaluated on the first getLevelList call; the companion holds the result for every
         * instance.
         */
        private val levels = lazy {
            arrayListOf(
                AchieveDayStepLevel(20001, 1, 3000, R.string.escapethesofa),
                AchieveDayStepLevel(20002, 2, 7000, R.string.healthyday),
                AchieveDayStepLevel(20003, 3, 10000, R.string.health_expert),
                AchieveDayStepLevel(20004, 4, 14000, R.string.eliminate_fat),
                AchieveDayStepLevel(20005, 5, 20000, R.string.hiker)
            )
        }
    }

    /**
     * Stops at the first threshold above maxStep and returns the level below it, so 0 means no
     * threshold was met. With thresholds 3000, 7000, 10000 and maxStep 8500, levels 1 and 2 pass
     * and the result is 2.
     */
    override fun getCurrentLevel(achieve: Achieve?): Int {
        var result = 0
        if (achieve != null) {
            run loop@ {
                getLevelList().forEach {
                    result = it.level
                    if (achieve.maxStep < it.maxStep) {
                        result = it.level - 1
                        return@loop
                    }
                }
            }
        }

        return result
    }

    override fun createLevelInfo(
        achieve: Achieve?,
        currentLevel: Int,
        curLevel: AchieveDayStepLevel,
        nextLevel: AchieveDayStepLevel?
    ): AchieveLevelInfo<AchieveDayStepLevel> {
        val curLevel = curLevel as AchieveDayStepLevel
        val nextLevel = nextLevel as AchieveDayStepLevel?
        return achieve?.let {
            when {
                curLevel.level <= currentLevel -> {
                    // dailyStepLightList holds level values; a null list means this level counts
                    // as unlit.
                    if (achieve.dailyStepLightList?.contains(curLevel.level) == true) {
                        AchieveLevelInfo(
                            curLevel,
                            nextLevel,
                            AchieveLevelStatus.COMPLETE_AND_LIGHT,
                            100f,
                            achieve.maxStep,
                            0
                        )
                    } else {
                        AchieveLevelInfo(
                            curLevel,
                            nextLevel,
                            AchieveLevelStatus.COMPLETE_NOT_LIGHT,
                            100f,
                            achieve.maxStep,
                            0
                        )
                    }
                }
                // Progress applies only to the level just above the current one. Without a
                // nextLevel, maxStep 8500 against 10000 gives 85 percent and 1500 steps remaining.
                curLevel.level == currentLevel + 1 -> {
                    // max steps achieved - previous levels max steps (current progress in current level)
                    val progressInLevel = achieve.maxStep - (if (nextLevel == null) {
                        0
                    } else {
                        nextLevel.maxStep
                    })
                    // current level max steps - previous levels max steps (total progress to current level
                    val totalNeededInLevel = curLevel.maxStep - (if (nextLevel == null) {
                        0
                    } else {
                        nextLevel.maxStep
                    })

                    // Clamped at 0 from below only.
                    var percent = ((progressInLevel * 100f) / totalNeededInLevel).run percent@ {
                        return@percent if (this < 0) {
                            0f
                        } else {
                            this
                        }
                    }

                    AchieveLevelInfo(
                        curLevel,
                        nextLevel,
                        AchieveLevelStatus.INCOMPLETE,
                        percent,
                        achieve.maxStep,
                        curLevel.maxStep - achieve.maxStep
                    )
                }
                else -> {
                    // Levels beyond the next one are built without status, percent or totals
                    // arguments.
                    AchieveLevelInfo(
                        curLevel, nextLevel
                    )
                }
            }
        } ?: run {
            // A null achieve gets the same bare form for every level.
            AchieveLevelInfo(
                curLevel, nextLevel
            )
        }
    }

    override fun getLightableLevel(
        achieve: Achieve?,
        maxLevel: Int,
        unlightableLevel: ArrayList<Int>?
    ): Int? {
        // Null when achieve is null, or when no level up to maxLevel is both unlit and absent by
        // number from unlightableLevel.
        return achieve?.let {
            var returnValue: Int? = null

            run loop@{
                getLevelList().forEach {
                    // Because the list ascends, no later entry can be within maxLevel.
                    if (it.level > maxLevel) {
                        return@loop
                    }
                    val shouldBreak = (achieve.dailyStepLightList == null || !achieve.dailyStepLightList.contains(
                        it.level
                    )) && (unlightableLevel == null || !unlightableLevel.contains(it.number))
                    if (shouldBreak) {
                        returnValue = it.level
                        return@loop
                    }
                }
            }
            returnValue
        }
    }

    override fun getLevelList() = levels.value
}
