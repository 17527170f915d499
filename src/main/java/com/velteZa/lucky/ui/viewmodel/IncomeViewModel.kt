/*
 * Converts the user's coin balance into a currency amount and loads the task wall, publishing both
 * through LiveData. refreshCoinInfo reads GoldCoinCenter synchronously and sets coinInfo on the
 * calling thread. loadTaskWall and refreshTaskWall fetch from taskWallRepository on the IO
 * dispatcher and switch to Main to publish.
 */
package com.velteZa.lucky.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.goldcoin.GoldCoinCenter
import app.invite.TaskModel
import app.invite.TaskWallRepository
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.model.MyCoinInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.NumberUtils

class IncomeViewModel : BaseViewModel() {
    val coinInfo = MutableLiveData<MyCoinInfo>()

    fun refreshCoinInfo() {
        val goldCoinCenter = GoldCoinCenter
        val config = goldCoinCenter.getNumericalConfig()
        val split = config?.coinExchangeRate
        val loadUserCoins = goldCoinCenter.loadUserCoins()
        val coin = loadUserCoins?.coin ?: 0
        val unit = goldCoinCenter.getNumericalConfig()?.currency ?: ""
        // Without a config or exchange rate, coinInfo keeps its last value. For example, 2500
        // coins at rate 10000 give 2500 / 10000.0 = 0.25 before NumberUtils.roundFloat; a missing
        // balance counts as 0 coins.
        if (split != null) {
            coinInfo.value = MyCoinInfo(
                coin,
                split,
                NumberUtils.roundFloat(coin / split.toFloat()),
                unit
            )
        }
    }

    val taskWallRepository = TaskWallRepository()
    val taskWallData = MutableLiveData<TaskModel>()
    fun loadTaskWall(context: Context?) {
        if (context == null) return
        viewModelScope.launch(Dispatchers.IO) {
            // A null result returns without touching taskWallData, so observers keep the previous
            // task list.
            val taskWallRepository1 = taskWallRepository.loadTaskList(context, null) ?: return@launch
            withContext(Dispatchers.Main) {
                taskWallData.value = taskWallRepository1
            }
        }
    }

    fun refreshTaskWall(context: Context?, taskModel: TaskModel?) {
        if (context == null) return
        viewModelScope.launch(Dispatchers.IO) {
            // Same as loadTaskWall except that the current TaskModel is passed to loadTaskList.
            val taskWallRepository1 =
                taskWallRepository.loadTaskList(context, taskModel) ?: return@launch
            withContext(Dispatchers.Main) {
                taskWallData.value = taskWallRepository1
            }
        }
    }


}
