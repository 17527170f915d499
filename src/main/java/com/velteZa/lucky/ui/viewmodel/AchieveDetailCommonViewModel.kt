/*
 * Loads the current level and the full level list for one achievement kind on the IO dispatcher,
 * and publishes both through LiveData for a detail screen. loadAchieveData picks a calculator
 * class from the AchieveType, builds it on the shared repository, and posts the current-level info
 * first and then the list. postValue is needed because the work runs off the main thread. An
 * observer may see curLevelInfo update before levelInfoList does.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.achieve.AchieveLevelRepository
import app.achieve.ContinuousDayAchieve
import app.achieve.DayStepAchieve
import app.achieve.MoveDistanceAchieve
import app.achieve.TotalStepAchieve
import app.invite.AchieveRepository
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveType
import com.velteZa.lucky.model.CurAchieveLevelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchieveDetailCommonViewModel : BaseViewModel() {
    val repository = AchieveRepository()

    /**
     * The out-projection lets any AchieveLevel subtype be posted here, while observers read it
     * only as the base type.
     */
    val curLevelInfo = MutableLiveData<CurAchieveLevelInfo<out AchieveLevel>>()
    val levelInfoList = MutableLiveData<ArrayList<out AchieveLevelInfo<out AchieveLevel>>>()

    fun loadAchieveData(type: AchieveType) {
        // Each call starts a new coroutine, and no earlier load is cancelled.
        viewModelScope.launch(Dispatchers.IO) {
            curLevelInfo.postValue(
                when (type) {
                    AchieveType.TOTAL_STEP -> TotalStepAchieve(repository).getAchieveCurLevelInfo()
                    AchieveType.DAY_STEP -> DayStepAchieve(repository).getAchieveCurLevelInfo()
                    AchieveType.CONTINUOUS_DAY -> ContinuousDayAchieve(repository).getAchieveCurLevelInfo()
                    // ACTIVE_DAY is served by AchieveLevelRepository, built on the same repository
                    // as the other kinds.
                    AchieveType.ACTIVE_DAY -> AchieveLevelRepository(repository).getAchieveCurLevelInfo()
                    else -> MoveDistanceAchieve(repository).getAchieveCurLevelInfo()
                }
            )

            // A second calculator instance is built for the list rather than reusing the one from
            // the current-level step.
            levelInfoList.postValue(
                when (type) {
                    AchieveType.TOTAL_STEP -> TotalStepAchieve(repository).getAchieveLevelListAll()
                    AchieveType.DAY_STEP -> DayStepAchieve(repository).getAchieveLevelListAll()
                    AchieveType.CONTINUOUS_DAY -> ContinuousDayAchieve(repository).getAchieveLevelListAll()
                    AchieveType.ACTIVE_DAY -> AchieveLevelRepository(repository).getAchieveLevelListAll()
                    else -> MoveDistanceAchieve(repository).getAchieveLevelListAll()
                }
            )
        }
    }
}
