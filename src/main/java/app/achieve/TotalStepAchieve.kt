/*
 * Measures an achieve's totalStep against an eighteen-level ladder of cumulative step thresholds
 * and produces display info for each level. getCurrentLevel gives the number of thresholds
 * reached. createLevelInfo uses that number to label one level as reached (lit or unlit via
 * levelLightList), in progress, or further off. getLightableLevel returns the lowest level within
 * a cap that is neither lit nor excluded. Each method reads the same lazily created list and
 * relies on its ascending order to stop scanning early.
 */
package app.achieve

import app.invite.AchieveRepository
import com.velteZa.lucky.model.Achieve
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveLevelStatus
import com.velteZa.lucky.model.AchieveTotalStepLevel

class TotalStepAchieve(repository: AchieveRepository) : AchieveBaseData<AchieveTotalStepLevel>(repository) {

    companion object {
        /**
         * Created on first read by getLevelList and kept in the companion, so the eighteen entries
         * are built once and shared by all instances.
         */
        private val levels = lazy {
            arrayListOf(
                AchieveTotalStepLevel(10001, 1, 10000),
                AchieveTotalStepLevel(10002, 2, 30000),
                AchieveTotalStepLevel(10003, 3, 60000),
                AchieveTotalStepLevel(10004, 4, 100000),
                AchieveTotalStepLevel(10005, 5, 150000),
                AchieveTotalStepLevel(10006, 6, 210000),
                AchieveTotalStepLevel(10007, 7, 280000),
                AchieveTotalStepLevel(10008, 8, 360000),
                AchieveTotalStepLevel(10009, 9, 450000),
                AchieveTotalStepLevel(10010, 10, 550000),
                AchieveTotalStepLevel(10011, 11, 660000),
                AchieveTotalStepLevel(10012, 12, 780000),
                AchieveTotalStepLevel(10013, 13, 910000),
                AchieveTotalStepLevel(10014, 14, 1050000),
                AchieveTotalStepLevel(10015, 15, 1200000),
                AchieveTotalStepLevel(10016, 16, 1360000),
                AchieveTotalStepLevel(10017, 17, 1530000),
                AchieveTotalStepLevel(10018, 18, 1710000)
            )
        }
    }

    /**
     * A null achieve returns 0 without scanning. Otherwise each met threshold advances result, and
     * the first unmet one sets it back by one and stops; totalStep 120000 passes 10000 through
     * 100000, fails 150000 and yields 4.
     */
    override fun getCurrentLevel(achieve: Achieve?): Int {
        var result = 0
        if (achieve != null) {
            run loop@ {
                getLevelList().forEach {
                    result = it.level
                    if (achieve.totalStep < it.totalStep) {
                        result = it.level - 1
                        // Breaks out of forEach through the labelled run.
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
        curLevel: AchieveTotalStepLevel,
        nextLevel: AchieveTotalStepLevel?
    ): AchieveLevelInfo<AchieveTotalStepLevel> {
        val curLevel = curLevel as AchieveTotalStepLevel
        val nextLevel = nextLevel as AchieveTotalStepLevel?
        return achieve?.let {
            when {
                curLevel.level <= currentLevel -> {
                    // levelLightList is tested with the level value, not the number field.
                    if (achieve.levelLightList?.contains(curLevel.level) == true) {
                        AchieveLevelInfo(
                            curLevel,
                            nextLevel,
                            AchieveLevelStatus.COMPLETE_AND_LIGHT,
                            100f,
                            achieve.totalStep,
                            0
                        )
                    } else {
                        AchieveLevelInfo(
                            curLevel,
                            nextLevel,
                            AchieveLevelStatus.COMPLETE_NOT_LIGHT,
                            100f,
                            achieve.totalStep,
                            0
                        )
                    }
                }
                // Progress is only computed for currentLevel + 1. With no nextLevel, totalStep
                // 120000 against 150000 gives 80 percent and 30000 steps left.
                curLevel.level == currentLevel + 1 -> {
                    // total steps achieved - previous levels total steps (current progress in current level)
                    val progressInLevel = achieve.totalStep - (if (nextLevel == null) {
                        0
                    } else {
                        nextLevel.totalStep
                    })
                    // current level total steps - previous levels total steps (total progress to current level
                    val totalNeededInLevel = curLevel.totalStep - (if (nextLevel == null) {
                        0
                    } else {
                        nextLevel.totalStep
                    })

                    // Anything below 0 is replaced by 0, and values above 100 pass through
                    // unchanged.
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
                        achieve.totalStep,
                        curLevel.totalStep - achieve.totalStep
                    )
                }
                else -> {
                    // Levels two or more ahead get the short constructor.
                    AchieveLevelInfo(
                        curLevel, nextLevel
                    )
                }
            }
        } ?: run {
            // Every level gets the same short form when achieve is null.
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
        // Scans levels up to maxLevel for the first one absent from levelLightList whose number is
        // not in unlightableLevel; a null achieve, or no such level, gives null. With maxLevel 4
        // and levels 1 to 3 all lit, 4 is returned if its number is not excluded.
        return achieve?.let {
            var returnValue: Int? = null

            run loop@{
                getLevelList().forEach {
                    // Once a level passes maxLevel, nothing later can qualify, given the ascending
                    // order.
                    if (it.level > maxLevel) {
                        return@loop
                    }
                    val shouldBreak = (achieve.levelLightList == null || !achieve.levelLightList.contains(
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
