/*
 * Builds display records for an ascending list of achievement levels from the repository's single
 * Achieve record. Each public method fetches that record, asks the subclass for the level list and
 * the current level, picks which indices to show, and passes each chosen level with the one before
 * it to createLevelInfo. Subclasses supply the four abstract hooks. The base only chooses indices,
 * clamps them to the list, and falls back to the first level with no predecessor when there is no
 * Achieve record.
 */
package app.achieve

import app.invite.AchieveRepository
import com.velteZa.lucky.model.Achieve
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.CurAchieveLevelInfo

abstract class AchieveBaseData<T : AchieveLevel>(private val mRepository: AchieveRepository) {

    /**
     * Both records come from getLevelInfo. With curLevel 3 and eight levels they describe indices
     * 3 and 2, and with a null Achieve both are the first level.
     */
    suspend fun getAchieveCurLevelInfo(): CurAchieveLevelInfo<T> {
        val achieve = mRepository.getAchieve()
        val levels = getLevelList()
        val curLevel = getCurrentLevel(achieve)

        // Offset 0 reads the entry at index curLevel and offset -1 the one before it; both are
        // clamped to the list.
        val preLevelInfo = getLevelInfo(achieve, levels, curLevel, 0)
        val curLevelInfo = getLevelInfo(achieve, levels, curLevel, -1)
        return CurAchieveLevelInfo(preLevelInfo, curLevelInfo)
    }

    suspend fun getAchieveLevelList(showSize: Int): ArrayList<AchieveLevelInfo<T>> {
        val achieve = mRepository.getAchieve()
        val levels = getLevelList()
        val curLevel = getCurrentLevel(achieve)

        var startIndex = 0
        if (achieve != null) {
            // Picks a window of showSize entries that ends at the current level, capped at the
            // last index. For example, curLevel 5, eight levels and showSize 3 give 5 - 2 = 3, so
            // indices 3 to 5 are shown. A negative result or a null Achieve starts the window at
            // 0.
            val index = curLevel.coerceAtMost(levels.size - 1) - (showSize - 1)
            if (index >= 0) {
                startIndex = index
            }
        }

        // Keeps the window inside the list, so a short list or a large showSize yields fewer
        // items, and a showSize of 0 leaves the loop empty.
        var endIndex = startIndex + showSize - 1
        if (endIndex > levels.size - 1) {
            endIndex = levels.size - 1
        }

        val levelInfoList = ArrayList<AchieveLevelInfo<T>>()
        for (i in startIndex..endIndex) {
            // The predecessor lets createLevelInfo measure progress from the previous level's
            // threshold, and the first level has none.
            var prevLevel: T? = null
            if (i > 0) {
                prevLevel = levels[i - 1]
            }
            levelInfoList.add(createLevelInfo(achieve, curLevel, levels[i], prevLevel))
        }
        return levelInfoList
    }

    suspend fun getAchieveLevelListAll(): ArrayList<AchieveLevelInfo<T>> {
        val achieve = mRepository.getAchieve()
        val levels = getLevelList()
        val curLevel = getCurrentLevel(achieve)

        val levelInfoList = ArrayList<AchieveLevelInfo<T>>()
        for ((i, level) in levels.withIndex()) {
            var prevLevel: T? = null
            if (i > 0) {
                prevLevel = levels[i - 1]
            }
            levelInfoList.add(createLevelInfo(achieve, curLevel, level, prevLevel))
        }
        return levelInfoList
    }

    /**
     * The subclass returns a level number, which becomes an index by subtracting one and is capped
     * at the last entry, so level 3 maps to index 2. A null result means nothing can be lit, and
     * this method then returns null.
     */
    suspend fun getAchieveLightableLevelInfo(addFrequencyList: ArrayList<Int>?): AchieveLevelInfo<T>? {
        val achieve = mRepository.getAchieve()
        val levels = getLevelList()
        val curLevel = getCurrentLevel(achieve)

        val consumedFrequency = getLightableLevel(achieve, curLevel, addFrequencyList)
        return if (consumedFrequency != null) {
            if (achieve == null) {
                AchieveLevelInfo(levels[0], null)
            } else {
                val index = (consumedFrequency - 1).coerceAtMost(levels.size - 1)
                var prevLevel: T? = null
                if (index > 0) {
                    prevLevel = levels[index - 1]
                }
                createLevelInfo(achieve, curLevel, levels[index], prevLevel)
            }
        } else {
            null
        }
    }

    private fun getLevelInfo(
        achieve: Achieve?,
        levels: ArrayList<T>,
        curLevel: Int,
        levelIndex: Int
    ): AchieveLevelInfo<T> {
        return if (achieve == null) {
            AchieveLevelInfo(levels[0], null)
        } else {
            // Adds the offset to the current level and clamps the sum into the list, so offset -1
            // at level 0 still reads index 0 and an overly high level reads the last entry.
            val index = (levelIndex + curLevel).coerceIn(0, levels.size - 1)
            val level = levels[index]
            var prevLevel: T? = null
            if (index > 0) {
                prevLevel = levels[index - 1]
            }
            createLevelInfo(achieve, curLevel, level, prevLevel)
        }
    }

    /**
     * 获取当前成就等级
     */
    protected abstract fun getCurrentLevel(achieve: Achieve?): Int

    /**
     * 获取等级列表，升序
     */
    protected abstract fun getLevelList(): ArrayList<T>

    /**
     * 获取等级信息
     */
    protected abstract fun createLevelInfo(achieve: Achieve?, achievedLevel: Int, curLevel: T, prevLevel: T?): AchieveLevelInfo<T>

    /**
     * 获取可点亮的等级
     */
    protected abstract fun getLightableLevel(achieve: Achieve?, curLevel: Int, addFrequencyList: ArrayList<Int>?): Int?

}
