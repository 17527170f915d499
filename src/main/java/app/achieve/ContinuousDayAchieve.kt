/*
 * Turns a user's sign-day count into a position on a fixed ladder of consecutive-day levels and
 * builds display info for each level. getCurrentLevel counts the thresholds met. createLevelInfo
 * classifies one level against that count as done (lit or not), in progress or not reached.
 * getLightableLevel finds the lowest unlit level up to a cap. All three share the lazily built
 * list, which must stay ordered by rising threshold with levels numbered 1, 2, 3 and so on.
 */
package app.achieve

import app.invite.AchieveRepository
import com.velteZa.lucky.model.Achieve
import com.velteZa.lucky.model.AchieveContinuousDayLevel
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveLevelStatus

class ContinuousDayAchieve(repository: AchieveRepository) : AchieveBaseData<AchieveContinuousDayLevel>(repository) {

    companion object {
        /**
         * Built once on first use and held in the companion, so all instances share one list
         * object.
         */
        private val levels = lazy {
            arrayListOf(
                AchieveContinuousDayLevel(30001, 1, 1),
                AchieveContinuousDayLevel(30002, 2, 3),
                AchieveContinuousDayLevel(30003, 3, 7),
                AchieveContinuousDayLevel(30004, 4, 15),
                AchieveContinuousDayLevel(30005, 5, 30),
                AchieveContinuousDayLevel(30006, 6, 50),
                AchieveContinuousDayLevel(30007, 7, 100),
                AchieveContinuousDayLevel(30008, 8, 365)
            )
        }
    }

    /**
     * Keeps the level before the first unmet threshold; a null achieve or a count under the first
     * threshold gives 0, and meeting every threshold gives the top level. With thresholds 1, 3, 7,
     * 15 and 10 sign days, levels 1 to 3 pass, 15 fails, and the result is 3.
     */
    override fun getCurrentLevel(achieve: Achieve?): Int {
        var result = 0
        if (achieve != null) {
            run loop@ {
                getLevelList().forEach {
                    result = it.level
                    if (achieve.signDays < it.signDays) {
                        result = it.level - 1
                        // Leaves the labelled run block, which ends the forEach like a break.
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
        curLevel: AchieveContinuousDayLevel,
        nextLevel: AchieveContinuousDayLevel?
    ): AchieveLevelInfo<AchieveContinuousDayLevel> {
        val curLevel = curLevel as AchieveContinuousDayLevel
        val nextLevel = nextLevel as AchieveContinuousDayLevel?
        return achieve?.let {
            when {
                curLevel.level <= currentLevel -> {
                    // signLightList is matched by level value, not by number; a null list counts
                    // as not lit.
                    if (achieve.signLightList?.contains(curLevel.level) == true) {
                        AchieveLevelInfo(
                            curLevel,
                            nextLevel,
                            AchieveLevelStatus.COMPLETE_AND_LIGHT,
                            100f,
                            achieve.signDays,
                            0
                        )
                    } else {
                        AchieveLevelInfo(
                            curLevel,
                            nextLevel,
                            AchieveLevelStatus.COMPLETE_NOT_LIGHT,
                            100f,
                            achieve.signDays,
                            0
                        )
                    }
                }
                // Only the level right after the current one gets progress. With no nextLevel, 5
                // days against a threshold of 7 gives 5 * 100 / 7, about 71.4 percent, and 7 - 5 =
                // 2 days left.
                curLevel.level == currentLevel + 1 -> {
                    // total days achieved - previous levels total days (current progress in current level)
                    val progressInLevel = achieve.signDays - (if (nextLevel == null) {
                        0
                    } else {
                        nextLevel.signDays
                    })
                    // current level total days - previous levels total days (total progress to current level
                    val totalNeededInLevel = curLevel.signDays - (if (nextLevel == null) {
                        0
                    } else {
                        nextLevel.signDays
                    })

                    // Negative ratios become 0; nothing here caps the value at 100.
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
                        achieve.signDays,
                        curLevel.signDays - achieve.signDays
                    )
                }
                else -> {
                    // Levels further ahead, like every level when achieve is null below, get the
                    // two-argument form.
                    AchieveLevelInfo(
                        curLevel, nextLevel
                    )
                }
            }
        } ?: run {
            AchieveLevelInfo(
                curLevel, nextLevel
            )
        }
    }

    /**
     * Returns the lowest level up to maxLevel that is unlit by level and whose number is absent
     * from unlightableLevel, else null. With maxLevel 3, level 1 lit, level 2's number excluded
     * and level 3 neither, it returns 3.
     */
    override fun getLightableLevel(
        achieve: Achieve?,
        maxLevel: Int,
        unlightableLevel: ArrayList<Int>?
    ): Int? {
        return achieve?.let {
            var returnValue: Int? = null

            run loop@{
                getLevelList().forEach {
                    if (it.level > maxLevel) {
                        return@loop
                    }
                    val shouldBreak = (achieve.signLightList == null || !achieve.signLightList.contains(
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
