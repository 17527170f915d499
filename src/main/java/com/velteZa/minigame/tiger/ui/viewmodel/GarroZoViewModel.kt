package com.velteZa.minigame.tiger.ui.viewmodel

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landator.network.game.entity.req.GameUpdateCoinsReq
import com.landator.network.game.entity.resp.GameUserCoinsResp
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.minigame.tiger.model.GarroZoPlayBean
import com.velteZa.minigame.tiger.model.GarroZoRewardBean
import countdown.CountdownState
import app.goldcoin.GoldCoinCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tiger.TigerRepository
import app.stats.AppStats
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.min

class GarroZoViewModel : ViewModel() {

    companion object {
        @JvmStatic
        fun launchInScope(model: GarroZoViewModel) {
            // This runs on the IO dispatcher, so the result has to go through postValue rather
            // than setValue.
            model.viewModelScope.launch(Dispatchers.IO) {
                model.remainingTimes.postValue(model.repository.getRemainTimes(false))
            }
        }
    }
    val repository = TigerRepository()

    /** The plays left, and the play the reels spin to next (a round's play stays pending until its round ends). */
    fun launchInScope() {
        launchInScope(this)
        viewModelScope.launch(Dispatchers.IO) {
            pendingPlay.postValue(repository.prePlay())
        }
    }

    //剩余次数
    val remainingTimes = MutableLiveData<Int>()
    val reelBitmaps = MutableLiveData<CopyOnWriteArrayList<Bitmap>>()
    // 待处理
    val pendingPlay = MutableLiveData<GarroZoPlayBean?>()
    //本次结果
    val playResult = MutableLiveData<GarroZoPlayBean>()
    //获取奖励结果
    val rewardCoins = MutableLiveData<GarroZoRewardBean?>()

    //是否正在游戏中
    var isPlaying = false

    //是否开启连续游戏
    var isAutoSpin = false

    //广告任务倒计时
    val taskState = MutableLiveData<CountdownState?>()

    //摇杆转动结束
    val loadingState = MutableLiveData<Boolean>()

    //上次广告任务倒计时的记录时间
    fun saveLastCdClickTime(cdTime: Long) {
        // The stored value is capped, so a cdTime of 90000 is saved as 60000.
        repository.addCdTime(min(cdTime, 60000L), "key_tiger_last_cd_click_time")
    }

    fun requestCoinUpdate(
        activity: AppCompatActivity,
        playBean: GarroZoPlayBean,
        originCoins: Double,
    ) {
        // A new random requestId on every call makes each report a separate request.
        val req = GameUpdateCoinsReq(
            6, 1, client_id = UUID.randomUUID().toString(),
            ecpm = originCoins, idx = playBean.idx,
            add_gcoin = playBean.coins
        )

        GoldCoinCenter.reportGameCoins(activity, req, "LuckyCoins", { obj ->
            val data = obj as GameUserCoinsResp
            rewardCoins.postValue(
                GarroZoRewardBean(data.addCoins)
            )
        }, { obj ->
            rewardCoins.postValue(null)
        })
    }

    suspend fun checkPlay(): Boolean {
        //1.是否登录
        if (!AppStats.instance.host.isLoggedIn()) {
            return false
        }
        //2.是否还有今日次数
        val remainTimes = repository.getRemainTimes(false)
        // A null count is treated like zero and falls through to the toast showing 0.
        if (remainTimes != null && remainTimes > 0) {
            return true
        }
        ToastUtils.showShort(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0")
        return false
    }

    fun buildUpdateCoinsReq(idx: Int, coins: Int, originCoins: Double): GameUpdateCoinsReq {
        // Same request as requestCoinUpdate builds, except that the second argument is 0 instead
        // of 1.
        return GameUpdateCoinsReq(
            6, 0, client_id = UUID.randomUUID().toString(),
            ecpm = originCoins, idx = idx,
            add_gcoin = coins
        )
    }

    /**
     * Plays the entry the reels were spun to: with a positive taskFactor its coins are reported
     * first, and only a successful report records the play, starts the cooldown and posts the
     * result; a failed one posts null and makes the next read fetch afresh. The play stays pending,
     * so the reward dialog's ad reports it too. Ends the auto spin.
     */
    suspend fun requestAutoPlay(activity: AppCompatActivity, isFromAd: Boolean, reward: Double) {
        val bean = repository.prePlay()?.apply { this.isFromAd = isFromAd }
        if (bean == null) {
            isAutoSpin = false
            playResult.postValue(null)
            ToastUtils.showShort(R.string.Home_ChangeCoins_Content4)
            return
        }
        if (bean.taskFactor > 0f) {
            GoldCoinCenter.reportGameCoins(activity, buildUpdateCoinsReq(bean.idx, bean.coins, reward), "LuckyCoins", {
                viewModelScope.launch(Dispatchers.IO) {
                    repository.play(bean.idx)
                    repository.triggerCd()
                    isAutoSpin = false
                    playResult.postValue(bean)
                }
            }, {
                isAutoSpin = false
                playResult.postValue(null)
                repository.lastPlayTime = 0L
            })
        } else {
            isAutoSpin = false
            playResult.postValue(bean)
        }
    }

    /**
     * Refreshes the screen after a round: the remaining count, the cooldown (counted only while
     * plays remain; withAd tells whether the round was played with an ad) and the next play.
     */
    suspend fun overGame(withAd: Boolean) {
        val remainTimes = repository.getRemainTimes(false)
        remainingTimes.postValue(remainTimes)
        val cd = repository.getCdTime()
        val cooling = cd != null && remainTimes != null && remainTimes > 0
        val next = repository.prePlay()
        // After a round played with its ad the cooldown's observer spins the reels at once, so the
        // next play goes out before it; on opening it goes out after, and nothing spins by itself.
        if (withAd) pendingPlay.postValue(next)
        taskState.postValue(CountdownState(if (cooling) cd else null, withAd))
        if (!withAd) pendingPlay.postValue(next)
    }
}
