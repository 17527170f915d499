package app.luckywheel.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.loading.setDebouncedClickListener
import app.loading.showLoading
import app.luckywheel.reward.playGameRoutine
import app.observer.BackPressHandler
import app.observer.ChangeObserver
import app.observer.DispatchingLiveDataObserver
import app.observer.LoadDataCoroutine
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.observer.SwitchObserver2
import app.observer.SwitchingLiveDataObserver
import app.observer.WithdrawObserver
import app.reward.RewardController
import app.widget2.CountdownLayout
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.minigame.luckywheel.bean.GetCoinStatus
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import luckywheel.LuckyWheelView

/**
 * The lucky-wheel screen. The GO button spins the wheel to the next prepared play result
 * (playGameRoutine); the reward flow then runs through RewardController and WheelPlayCallback.
 */
class LuckyWheelActivity : AppCompatActivity() {

    lateinit var viewModel: LuckyWheelViewModel
    lateinit var luckyWheelView: LuckyWheelView
    lateinit var rlyBtn: View
    lateinit var countDownView: CountdownLayout
    lateinit var tvTimeRemain: TextView
    lateinit var tvPlay: TextView

    /** The play result the next spin shows. */
    @JvmField
    var playResult: LuckyWheelPlayBean? = null

    /** Set while a spin or its cooldown blocks another request. */
    @JvmField
    var isRequesting = false
    var isPendingResult = false
    var adCompleted = false
    var pendingResult: RewardController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lucky_wheel)
        viewModel = ViewModelProvider(this)[LuckyWheelViewModel::class.java]
        luckyWheelView = findViewById(R.id.lucky_wheel_view)
        rlyBtn = findViewById(R.id.rly_btn)
        countDownView = findViewById(R.id.count_down_view)
        tvTimeRemain = findViewById(R.id.tv_time_remain)
        tvPlay = findViewById(R.id.tv_play)
        findViewById<View>(R.id.iv_back).setDebouncedClickListener(500L, BackPressHandler(this))
        rlyBtn.setDebouncedClickListener(500L) { startPlay() }

        viewModel.wheelInfo.observe(this, ObserverDispatcher(this, 0))
        viewModel.wheelInfo.observe(this) { info ->
            // Each segment shows the coins of the plays that stop on it.
            luckyWheelView.prizes = List(luckyWheelView.indexToPos.size) { slot ->
                info.playList?.firstOrNull { it.turntableIdx == slot }?.gcoin?.toString() ?: ""
            }
        }
        viewModel.playStatus.observe(this, DispatchingLiveDataObserver(this, 0))
        viewModel.rewardInfo.observe(this, SwitchingLiveDataObserver(this, 0))
        viewModel.playResultSecond.observe(this, SwitchObserver(this, 0))
        viewModel.playResult.observe(this, SwitchObserver2(this, 0))
        viewModel.coinsUpdateStatus.observe(this, ChangeObserver(this, 0))
        viewModel.checkFlag.observe(this, WithdrawObserver(this, 0))
        // A spin's reported coins: the reward dialog (RewardController goes straight to the ad when
        // the config pays nothing before it), the error toast, or the loading dialog.
        viewModel.coinStatus.observe(this) { status ->
            when (status) {
                is GetCoinStatus.ShowCoinAndAdEntryDialog ->
                    pendingResult?.showRewardDialog(status.coins, playResult?.isFromAd == true)
                is GetCoinStatus.ShowAdEntryDialog ->
                    pendingResult?.showRewardDialog(status.coins, playResult?.isFromAd == true)
                is GetCoinStatus.ShowToast -> ToastUtils.showShort(status.msg)
                GetCoinStatus.ShowLoading -> showLoading()
            }
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadDataCoroutine(viewModel)()
        }
    }

    /** Spins once; a tap while a spin or cooldown runs is ignored. */
    fun startPlay() {
        if (isRequesting) return
        isRequesting = true
        lifecycleScope.launch {
            playGameRoutine(this@LuckyWheelActivity)
        }
    }

    /**
     * A held play result has used the wheel's last spin: the result is no longer pending and the
     * zero-remaining toast shows.
     */
    fun onLeftCountExhausted(isDouble: Boolean) {
        isPendingResult = false
        ToastUtils.showShort(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0")
    }

    override fun onDestroy() {
        super.onDestroy()
        luckyWheelView.spinAnimator?.cancel()
        countDownView.reset()
    }

    open class Launcher {
        fun start(activity: Activity, requestCode: Int, isRewarded: Boolean) {
            activity.startActivityForResult(
                Intent(activity, LuckyWheelActivity::class.java).putExtra("intent_key_rewarded", isRewarded),
                requestCode
            )
        }
    }

    companion object : Launcher()
}
