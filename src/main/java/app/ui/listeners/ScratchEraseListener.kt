/*
 * Handles the scratch view's erase events for a ScratchCardActivity and reads its view model's
 * pending flag. Starting or cancelling a scratch while pending is false shows a "0"
 * remaining-times toast or posts false to canPlay. A finished scratch raises the lucky match
 * counter and starts reward retrieval in the background.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scratch.card.ScratchCardActivity
import app.scratch.reward.startGetReward
import lucky.settings.LuckySettings
import views.ScratchView
import app.random.Random2

class ScratchEraseListener(
    val activity: ScratchCardActivity
) : ScratchView.EraseStatusListener {

    override fun onScratchStart() {
        if (!activity.viewModel.pending) {
            ToastUtils.showShort(R.string.Earning_LuckyWheel_TodayRemainingTimes, "0")
        }
    }

    override fun onScratchFinish() {
        // Each finished scratch adds 100 plus 0..19 to the counter.
        LuckySettings.luckyMatchCount = LuckySettings.luckyMatchCount + 100 + Random2.nextIntBound(20)
        // The reward call runs in viewModelScope on the IO dispatcher, so it stays off the main
        // thread and is cancelled when the view model is cleared.
        activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
            activity.startGetReward()
        }
    }

    override fun onScratchCancel() {
        if (!activity.viewModel.pending) {
            activity.viewModel.canPlay.postValue(false)
        }
    }
}
