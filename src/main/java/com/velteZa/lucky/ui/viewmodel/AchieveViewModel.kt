/*
 * Holds the achievement main screen's state as one LiveData of an AchieveMainData snapshot. The
 * snapshot bundles the total-step current level with the level lists of the other four kinds.
 * Nothing in this class fills mainData, and the repository is left for callers to load from.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.invite.AchieveRepository
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.model.AchieveActiveDayLevel
import com.velteZa.lucky.model.AchieveContinuousDayLevel
import com.velteZa.lucky.model.AchieveDayStepLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveMoveDistanceLevel
import com.velteZa.lucky.model.AchieveTotalStepLevel
import com.velteZa.lucky.model.CurAchieveLevelInfo

class AchieveViewModel : BaseViewModel() {

    val repository = AchieveRepository()

    val mainData = MutableLiveData<AchieveMainData>()

    /**
     * Each field is typed to its concrete level class, so observers need no casts or projections.
     */
    data class AchieveMainData(
        val curTotalStepLevelInfo: CurAchieveLevelInfo<AchieveTotalStepLevel>,
        val dayStepLevelList: ArrayList<AchieveLevelInfo<AchieveDayStepLevel>>,
        val continuousDayLevelList: ArrayList<AchieveLevelInfo<AchieveContinuousDayLevel>>,
        val activeDayLevelList: ArrayList<AchieveLevelInfo<AchieveActiveDayLevel>>,
        val moveDistanceLevelList: ArrayList<AchieveLevelInfo<AchieveMoveDistanceLevel>>,
    )
}
