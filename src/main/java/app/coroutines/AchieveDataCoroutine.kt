/*
 * Builds the achievement screen's data in one pass and posts it to viewModel.mainData. Five
 * achievement helpers are each built on the view model's repository and queried in turn. Four of
 * them are asked for level lists with the argument 4, and the total-step helper returns its
 * current level info. All results go into one AchieveMainData, so observers receive either the
 * full set or the null posted when there is no network.
 */
package app.coroutines

import app.achieve.AchieveLevelRepository
import app.achieve.ContinuousDayAchieve
import app.achieve.DayStepAchieve
import app.achieve.MoveDistanceAchieve
import app.achieve.TotalStepAchieve
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.viewmodel.AchieveViewModel
import app.bootstrap.AppInitProvider
import app.eventreport.HttpUtility

class AchieveDataCoroutine(private val viewModel: AchieveViewModel) {

    suspend fun invokeSuspend() {
        // If no network is available, show the no-network toast and post null so observers leave their loading
        // state. Nothing is queried.
        if (!HttpUtility.isNetworkAvailable(AppInitProvider.application.applicationContext)) {
            ToastUtils.showShort(R.string.Earning_NoNetwork)
            viewModel.mainData.postValue(null)
            return
        }
        val repository = viewModel.repository
        val totalStepAchieve = TotalStepAchieve(repository)
        val totalStepInfoEntry = totalStepAchieve.getAchieveCurLevelInfo()
        val dayStepAchieve = DayStepAchieve(repository)
        val dayStepAchieveInfoList = dayStepAchieve.getAchieveLevelList(4)
        val continuousDayAchieve = ContinuousDayAchieve(repository)
        val continuousDayAchieveInfoList =
            continuousDayAchieve.getAchieveLevelList(4)
        val achieveLevelInfoList = AchieveLevelRepository(repository)
        val levelAchieveInfoList =
            achieveLevelInfoList.getAchieveLevelList(4)
        val moveDistanceAchieve = MoveDistanceAchieve(repository)
        val moveDistanceAchieveList = moveDistanceAchieve.getAchieveLevelList(4)

        // Nothing above catches exceptions, so if any query throws, no value is posted and the
        // error reaches the caller.
        viewModel.mainData.postValue(
            AchieveViewModel.AchieveMainData(
                totalStepInfoEntry,
                dayStepAchieveInfoList,
                continuousDayAchieveInfoList,
                levelAchieveInfoList,
                moveDistanceAchieveList
            )
        )
    }
}
