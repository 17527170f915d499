package app.ui.listeners

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import analytics.l0_2
import kotlinx.coroutines.launch
import scratch.card.ScratchCardActivity
import app.scratch.reward.ScratchRewardCoroutine
import lucky.settings.LuckySettings
import views.ScratchView
import app.random.c_2

class ScratchEraseListener(
    val activity: ScratchCardActivity
) : ScratchView.EraseStatusListener {

    override fun onScratchStart() {
        // With no pending play, scratching only shows a zero-remaining-times toast.
        if (!activity.viewModel.pending) {
            ToastUtils.e(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0")
        }
    }

    override fun onScratchFinish() {
        // Each finished scratch adds 100 plus c_2.c.c(20) to the counter.
        LuckySettings.luckyMatchCount = LuckySettings.luckyMatchCount + 100 + c_2.c.c(20)
        activity.viewModel.viewModelScope.launch(l0_2.b) {
            ScratchRewardCoroutine(activity)
        }
    }

    override fun onScratchCancel() {
        // postValue lets this run off the main thread.
        if (!activity.viewModel.pending) {
            activity.viewModel.canPlay.postValue(false)
        }
    }
}
