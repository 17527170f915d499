/*
 * Holds the lucky wheel screen state as LiveData and builds the play and coin-report objects for a
 * spin. The wheel info drives the flow: buildPlayBean picks the next play-list entry from how many
 * spins are used, and decrementLeftCount lowers the remaining count, republishes the same object
 * and caches it. updateCoins reports earned coins and posts the outcome to coinsUpdateStatus.
 * canPlay checks login and the repository's remaining times before a spin. Companion helpers take
 * the view model as an explicit argument.
 */
package app.luckywheel.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import countdown.CountdownState
import app.goldcoin.GoldCoinCenter
import app.observer.PlayOverCoroutine
import app.stats.AppStats
import com.landator.network.game.entity.model.LoadStatus
import com.landator.network.game.entity.req.GameUpdateCoinsReq
import com.landator.network.game.entity.resp.LuckyWheelInfoBean
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.minigame.luckywheel.bean.GetCoinStatus
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import luckywheel.LuckyWheelRepository
import java.util.UUID

class LuckyWheelViewModel : ViewModel() {

    var isLoading = false
    val gameRepository = LuckyWheelRepository()
    val playStatus = MutableLiveData<LoadStatus>()
    val coinsUpdateStatus = MutableLiveData<LoadStatus>()
    val wheelInfo = MutableLiveData<LuckyWheelInfoBean>()
    val coinStatus = MutableLiveData<GetCoinStatus>()
    var loadStatus: LoadStatus = LoadStatus.LoadNone
    val playResult = MutableLiveData<LuckyWheelPlayBean>()
    val playResultSecond = MutableLiveData<LuckyWheelPlayBean>()
    val rewardInfo = MutableLiveData<CountdownState>()
    val checkFlag = MutableLiveData<Boolean>()

    companion object {

        // Returns the localized network error message, used as the failure text in updateCoins.
        fun getNetworkErrorText(viewModel: LuckyWheelViewModel): String {
            return AppStats.instance.application.getString(R.string.Earning_NetworkError)
        }

        // Mutates the current wheel info in place and floors the remaining count at zero, so 3
        // becomes 2 and 0 stays 0; nothing happens before info is loaded.
        fun decrementLeftCount(viewModel: LuckyWheelViewModel) {
            val wheelInfo = viewModel.wheelInfo.value
            if (wheelInfo != null) {
                wheelInfo.leftCount -= 1
                if (wheelInfo.leftCount < 0) wheelInfo.leftCount = 0
                val liveData = viewModel.wheelInfo
                // Reassigning the same object makes observers fire again, because the change was
                // made in place and the LiveData value itself was not replaced.
                liveData.value = liveData.value
                // Writes the updated info to the repository's local cache.
                viewModel.gameRepository.cacheWheelInfoToLocal(wheelInfo)
            }
        }

        fun refreshWheelInfo(viewModel: LuckyWheelViewModel) {
            // Runs PlayOverCoroutine with the false flag on the default dispatcher inside
            // viewModelScope, so it is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                PlayOverCoroutine(viewModel, false)()
            }
        }

    }

    /**
     * Marks the status Loading, sends a request built from the bean's play index and coins, then
     * sets success with the added coins or failure with the network error text; these callbacks
     * use setValue, so they must run on the main thread.
     */
    fun updateCoins(activity: AppCompatActivity, playBean: LuckyWheelPlayBean, gold: Double) {
        coinsUpdateStatus.value = LoadStatus.Loading
        val turnIdx: Int = playBean.playIndex
        // Same layout as buildUpdateCoinsReq except the second argument is 1 instead of 0; a new
        // random UUID is made on every call.
        val req = GameUpdateCoinsReq(4, 1, 0, 0,
            UUID.randomUUID().toString(),
            gold,
            0, turnIdx, playBean.coins, 0
        )
        GoldCoinCenter.reportGameCoins(
            activity,
            req,
            "LuckyWeels",
            { coinsUpdateStatus.value = LoadStatus.LoadSuccessWithArg(it.addCoins) },
            { coinsUpdateStatus.value = LoadStatus.LoadFailedWithMsg(getNetworkErrorText(this)) }
        )
    }

    /**
     * Upper bound in milliseconds for a stored cooldown click time: one minute.
     */
    private val a_minCDClickTime: Long = 60 * 1000
    fun saveCooldownClickTime(time: Long) {
        // Caps the value, so 90_000 is stored as 60_000 while 30_000 is kept; negative values pass
        // through unchanged.
        val v = minOf(time, a_minCDClickTime)
        gameRepository.addCdTime(v, "key_lucky_wheel_last_cd_click_time")
    }

    /**
     * A logged-out user gets false with no toast, while a null or zero remaining count shows the
     * zero-remaining toast and returns false.
     */
    suspend fun canPlay(): Boolean {
        val isLogin = AppStats.instance.host.isLoggedIn()
        if (!isLogin) {
            return false
        }
        val cnt = gameRepository.getRemainTimes(false)
        if (cnt != null && cnt > 0) return true
        ToastUtils.showShort(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0")
        return false
    }

    fun buildPlayBean(info: LuckyWheelInfoBean? = null): LuckyWheelPlayBean? {
        val current = (info ?: wheelInfo.value) ?: return null
        // Spins already used index the play list: totalCount 10 with leftCount 7 selects entry 3,
        // and once every entry is used, or the list is null, no bean is built.
        val total = current.totalCount - current.leftCount
        val playList = current.playList
        val size = playList?.size ?: 0
        if (total < size) {
            val idx = total
            val lottery = current.playList?.get(idx)
            // Factors come from the config for type 4, the same first value used in both coin
            // requests; a missing config or entry yields null.
            val curConfig = GoldCoinCenter.findTypeConfig(4)
            return if (lottery != null && curConfig != null) {
                val nIndex = lottery.idx
                // Clamp the wheel slot to the range 0..5
                val newTempIndex = if (lottery.turntableIdx > 5) {
                    5
                } else if (lottery.turntableIdx < 0) {
                    0
                } else {
                    lottery.turntableIdx
                }
                val coins = lottery.gcoin
                // Task and ad rewards are marked available exactly when their factor is nonzero.
                LuckyWheelPlayBean(
                    nIndex, newTempIndex, coins,
                    curConfig.taskFactor, curConfig.adFactor,
                    curConfig.taskFactor != 0f, curConfig.adFactor != 0f,
                    current.duration)
            } else {
                null
            }
        }
        return null
    }

    /**
     * Builds the coin-report request for a play index and coin count with a fresh UUID, but unlike
     * updateCoins it does not send it.
     */
    fun buildUpdateCoinsReq(nIndex: Int, coins: Int, goldCoins: Double): GameUpdateCoinsReq {
        val req = GameUpdateCoinsReq(4, 0, 0, 0,
            UUID.randomUUID().toString(),
            goldCoins,
            0, nIndex, coins, 0
        )
        return req
    }

}
