/*
 * Grades the moveDistance of an achieve against a fixed four-level ladder, each level tied to a
 * string resource, and produces display info for any one level. createLevelInfo takes the current
 * level from getCurrentLevel as its reference and decides between completed, in-progress and
 * not-reached info. getLightableLevel separately scans for a level that can still be lit. All
 * lookups go through getLevelList, so rising thresholds and consecutive level values are assumed
 * throughout.
 */
package app.achieve

import app.invite.AchieveRepository
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.Achieve
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveLevelStatus
import com.velteZa.lucky.model.AchieveMoveDistanceLevel

class MoveDistanceAchieve(repository: AchieveRepository) : AchieveBaseData<AchieveMoveDistanceLevel>(repository) {

    companion object {
        /**
         * Lazy and stored in the companion: one list, created when first read, shared by all
         * instances.
         */
        private val levels = lazy {
            arrayListOf(
                AchieveMoveDistanceLevel(50001, 1, 4500, R.string.mini_marathon),
                AchieveMoveDistanceLevel(50002, 2, 10000, R.string.quarter_marathon),
                AchieveMoveDistanceLevel(50003, 3, 21000, R.string.half_of_Marathon),
                AchieveMoveDistanceLevel(50004, 4, 42000, R.string.full_marathon)
            )
        }
    }

    /**
     * The result is the count of leading thresholds met. With thresholds 4500, 10000, 21000 and a
     * distance of 12000, the loop passes two, breaks on 21000 and returns 2; a distance under 4500
     * returns 0.
     */
    override fun getCurrentLevel(achieve: Achieve?): Int {
        var result = 0
        if (achieve != null) {
            run loop@ {
                getLevelList().forEach {
                    result = it.level
                    if (achieve.moveDistance < it.moveDistance) {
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
        curLevel: AchieveMoveDistanceLevel,
        nextLevel: AchieveMoveDistanceLevel?
    ): AchieveLevelInfo<AchieveMoveDistanceLevel> {
        val curLevel = curLevel as AchieveMoveDistanceLevel
        val nextLevel = nextLevel as AchieveMoveDistanceLevel?
        return achieve?.let {
            when {
                curLevel.level <= currentLevel -> {
                    // Lit state comes from distanceLightList keyed by level; a missing list reads
                    // as not lit.
                    if (achieve.distanceLightList?.contains(curLevel.level) == true) {
                        AchieveLevelInfo(
                            curLevel,
                            nextLevel,
                            AchieveLevelStatus.COMPLETE_AND_LIGHT,
                            100f,
                            achieve.moveDistance,
                            0
                        )
                    } else {
                        AchieveLevelInfo(
                            curLevel,
                            nextLevel,
                            AchieveLevelStatus.COMPLETE_NOT_LIGHT,
                            100f,
                            achieve.moveDistance,
                            0
                        )
                    }
                }
                // With no nextLevel, a distance of 12000 against 21000 yields about 57.1 percent,
                // and the last argument is the difference, 9000.
                curLevel.level == currentLevel + 1 -> {
                    // total distance achieved - previous levels total distance (current progress in current level)
                    val progressInLevel = achieve.moveDistance - (if (nextLevel == null) {
                        0
                    } else {
                        nextLevel.moveDistance
                    })
                    // current level total distance - previous levels total distance (total progress to current level
                    val totalNeededInLevel = curLevel.moveDistance - (if (nextLevel == null) {
                        0
                    } else {
                        nextLevel.moveDistance
                    })

                    // Only negative values are corrected, to 0.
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
                        achieve.moveDistance,
                        curLevel.moveDistance - achieve.moveDistance
                    )
                }
                else -> {
                    // Levels more than one above the current one are built without status, percent
                    // or totals arguments.
                    AchieveLevelInfo(
                        curLevel, nextLevel
                    )
                }
            }
        } ?: run {
            // When achieve is null, every level takes this bare form.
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
        // The first qualifying level wins: it must be at or below maxLevel, missing from
        // distanceLightList by level, and missing from unlightableLevel by number. For example,
        // with maxLevel 2, nothing lit and level 1's number excluded, 2 is returned.
        return achieve?.let {
            var returnValue: Int? = null

            run loop@{
                getLevelList().forEach {
                    if (it.level > maxLevel) {
                        return@loop
                    }
                    val shouldBreak = (achieve.distanceLightList == null || !achieve.distanceLightList.contains(
                        it.level
                    )) && (unlightableLevel == null || !unlightableLevel.contains(it.number))
                    // Records the level and leaves the labelled block to end the scan.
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
