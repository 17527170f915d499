/*
 * Supplies the active-day achievement levels to the base class. The current level comes from the
 * Achieve record's active day count, and each level's status and progress come from that level and
 * the list of levels already lit. The lightable level is the lowest reached level that is neither
 * lit nor excluded by its number. Every hook reads one lazily built list of eight levels, and the
 * lookups depend on its ascending order and consecutive level numbers.
 */
package app.achieve

import app.invite.AchieveRepository
import com.velteZa.lucky.model.Achieve
import com.velteZa.lucky.model.AchieveActiveDayLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveLevelStatus

class AchieveLevelRepository(achieveRepository: AchieveRepository) :
    AchieveBaseData<AchieveActiveDayLevel>(achieveRepository) {

    /**
     * Walks the levels in order and returns the level just below the first threshold not yet met.
     * For example, with 10 active days, if the first level whose activeDays exceeds 10 is level 3,
     * the result is 2. If every threshold is met the last level is returned, and a null Achieve
     * gives 0.
     */
    override fun getCurrentLevel(achieve: Achieve?): Int {
        var currentActiveDayLevel = 0
        if (achieve != null) {
            for (activeDayLevel in getLevelList()) {
                currentActiveDayLevel = activeDayLevel.level
                if (achieve.activeDays < activeDayLevel.activeDays) {
                    return activeDayLevel.level - 1
                }
            }
        }
        return currentActiveDayLevel
    }

    override fun getLevelList(): ArrayList<AchieveActiveDayLevel> {
        return AchieveLevelHolder.levels
    }

    override fun createLevelInfo(
        achieve: Achieve?,
        achievedLevel: Int,
        curLevel: AchieveActiveDayLevel,
        prevLevel: AchieveActiveDayLevel?
    ): AchieveLevelInfo<AchieveActiveDayLevel> {
        return if (achieve == null) {
            AchieveLevelInfo(curLevel, prevLevel)
        } else if (curLevel.level <= achievedLevel) {
            if (achieve.activeLightList?.contains(curLevel.level) == true) {
                AchieveLevelInfo(curLevel, prevLevel, AchieveLevelStatus.COMPLETE_AND_LIGHT, 100f, achieve.activeDays, 0)
            } else {
                AchieveLevelInfo(curLevel, prevLevel, AchieveLevelStatus.COMPLETE_NOT_LIGHT, 100f, achieve.activeDays, 0)
            }
        } else if (curLevel.level == achievedLevel + 1) {
            var activeDaysStart = 0
            if (prevLevel != null) {
                activeDaysStart = prevLevel.activeDays
            }
            // The next level to reach shows progress from the previous threshold to its own. With
            // thresholds 7 and 15 and 11 active days, (11 - 7) * 100 / (15 - 7) gives 50 with 4
            // days remaining, and a negative value is floored at 0.
            val levelProgress = (((achieve.activeDays - activeDaysStart) * 100f) / (curLevel.activeDays - activeDaysStart)).coerceAtLeast(0f)
            AchieveLevelInfo(curLevel, prevLevel, AchieveLevelStatus.INCOMPLETE, levelProgress, achieve.activeDays,
                curLevel.activeDays - achieve.activeDays)
        } else {
            AchieveLevelInfo(curLevel, prevLevel)
        }
    }

    override fun getLightableLevel(achieve: Achieve?, curLevel: Int, addFrequencyList: ArrayList<Int>?): Int? {
        return if (achieve == null) {
            null
        } else {
            //若成就曾经 点亮过，则该等级将不会再被点亮
            val activeLightList = achieve.activeLightList
            // Scans upward and stops past the current level, returning the first reached level
            // that is not lit and whose number field is not in addFrequencyList. The base class
            // turns the result into index level - 1.
            for (levelData in getLevelList()) {
                if (levelData.level > curLevel) {
                    break
                }

                if ((activeLightList == null || !activeLightList.contains(levelData.level)) &&
                    addFrequencyList?.contains(levelData.number) != true){
                    return levelData.level
                }
            }
            null
        }
    }


    /**
     * Built on first access only, and getLevelList hands out this same list instance, so a change
     * made through it is seen by every caller.
     */
    object AchieveLevelHolder {
        val levels: ArrayList<AchieveActiveDayLevel> by lazy {
            arrayListOf(
                AchieveActiveDayLevel(40001, 1, 3),
                AchieveActiveDayLevel(40002, 2, 7),
                AchieveActiveDayLevel(40003, 3, 15),
                AchieveActiveDayLevel(40004, 4, 30),
                AchieveActiveDayLevel(40005, 5, 60),
                AchieveActiveDayLevel(40006, 6, 100),
                AchieveActiveDayLevel(40007, 7, 180),
                AchieveActiveDayLevel(40008, 8, 365)
            )
        }
    }

}
