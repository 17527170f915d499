package com.velteZa.minigame.scratch.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.goldcoin.GoldCoinCenter
import com.landator.network.game.entity.req.GameUpdateCoinsReq
import com.blankj.utilcode.util.ToastUtils
import com.facebook.internal.f_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.minigame.scratch.model.ScratchCardGameInfo
import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.velteZa.minigame.scratch.model.ScratchCardRewardBean
import countdown.CountdownState
import scratch.repository.ScratchRepository
import app.stats.AppStats
import java.util.UUID

class ScratchCardViewModel : ViewModel() {

    val repository: ScratchRepository = ScratchRepository()

    // 剩余次数
    val remainingTimes: MutableLiveData<Int> = MutableLiveData()

    // 金币
    val coins: MutableLiveData<Int> = MutableLiveData()

    // 是否能点击刮刮卡
    val canPlay: MutableLiveData<Boolean> = MutableLiveData()

    // 刮刮卡的信息
    val gameInfo = MutableLiveData<ScratchCardGameInfo>()

    // 刮刮卡的结果
    val playResult = MutableLiveData<ScratchCardPlayBean>()

    // 刮刮卡的奖励
    val reward = MutableLiveData<ScratchCardRewardBean?>()

    // 刮刮卡的状态
    val uiState: MutableLiveData<CountdownState> = MutableLiveData()

    var pending: Boolean = false

    /**
     * 检查是否还能刮卡，剩余次数为0时提示
     */
    suspend fun checkPlay(): Boolean {
        // Returns false with no toast when this status check fails. Only the zero-remaining case
        // shows a message.
        if (!f_2.d(AppStats.instance.application)) {
            return false
        }
        val remainTimes = repository.getRemainTimes(false)
        // A null count is treated like none left, so a failed lookup blocks play.
        if (remainTimes == null || remainTimes <= 0) {
            ToastUtils.e(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0")
            return false
        }
        return true
    }

    fun saveLastClickTime(countdown: Long) {
        // The stored value is capped at 60_000, so 90_000 is saved as 60_000.
        repository.saveLong(minOf(countdown, 60_000), "key_scratch_cd_last_click_time")
    }


    fun updateCoins(activity: AppCompatActivity, result: ScratchCardPlayBean, adFactor: Double) {

        // Each report gets a new random requestId, so repeated calls are sent as separate
        // requests.
        val req = GameUpdateCoinsReq(
            gameType = 5,
            gameLevel = 1,
            requestId = UUID.randomUUID().toString(),
            factor = adFactor,
            idx = result.idx,
            integral = result.coins
        )
        // postValue lets these callbacks run off the main thread. Observers receive null on
        // failure.
        GoldCoinCenter.reportGameCoins(
            activity,
            req,
            "Scratch",
            onSuccess = {
                reward.postValue(ScratchCardRewardBean(it.addCoins))
            },
            onFail = {
                reward.postValue(null)
            },
        )
    }

    /**
     * Only builds the request and sends nothing. gameLevel is 0 here, while updateCoins sends 1.
     */
    fun buildUpdateCoinsReq(
        idx: Int,
        coin: Int,
        adFactor: Double
    ) = GameUpdateCoinsReq(
        gameType = 5,
        gameLevel = 0,
        requestId = UUID.randomUUID().toString(),
        idx = idx,
        integral = coin
    )

}
