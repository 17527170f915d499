/*
 * Drives the scratch card screen's state through LiveData fields and a repository. checkPlay gates
 * a play on network availability and a positive remaining count. updateCoins turns a play result
 * into a coin request and reports it; afterwards reward holds the added coins on success or null
 * on failure. saveLastClickTime stores a capped cooldown through the repository.
 */
package com.velteZa.minigame.scratch.ui.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.goldcoin.GoldCoinCenter
import com.landator.network.game.entity.req.GameUpdateCoinsReq
import com.blankj.utilcode.util.ToastUtils
import app.eventreport.HttpUtility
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
        // When offline this returns false with no toast, unlike the zero-count case below.
        if (!HttpUtility.isNetworkAvailable(AppStats.instance.application)) {
            return false
        }
        val remainTimes = repository.getRemainTimes(false)
        // A null count is handled like zero: the same toast showing 0, then false.
        if (remainTimes == null || remainTimes <= 0) {
            ToastUtils.showShort(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0")
            return false
        }
        return true
    }

    fun saveLastClickTime(countdown: Long) {
        // Caps the stored value at 60_000, so 90_000 is saved as 60_000 while 30_000 is saved
        // unchanged.
        repository.addCdTime(minOf(countdown, 60_000), "key_scratch_cd_last_click_time")
    }


    fun updateCoins(activity: AppCompatActivity, result: ScratchCardPlayBean, adFactor: Double) {

        // Each call uses task_id 5 and a new random client_id; the adFactor argument fills ecpm,
        // and result's own Float factors are not sent.
        val req = GameUpdateCoinsReq(
            task_id = 5,
            ad_flag = 1,
            client_id = UUID.randomUUID().toString(),
            ecpm = adFactor,
            idx = result.idx,
            add_gcoin = result.coins
        )
        GoldCoinCenter.reportGameCoins(
            activity,
            req,
            "Scratch",
            callback = {
                reward.postValue(ScratchCardRewardBean(it.addCoins))
            },
            failCallback = {
                reward.postValue(null)
            },
        )
    }

    /**
     * Only builds the request and sends nothing. ad_flag is 0 here, while updateCoins sends 1.
     */
    fun buildUpdateCoinsReq(
        idx: Int,
        coin: Int,
        adFactor: Double
    ) = GameUpdateCoinsReq(
        task_id = 5,
        ad_flag = 0,
        client_id = UUID.randomUUID().toString(),
        ecpm = adFactor,
        idx = idx,
        add_gcoin = coin
    )

}
