/*
 * Routes observed values to one of several screens. Each instance pairs a screen object with an
 * integer kind, and onChanged casts both the screen and the emitted value to the types that kind
 * expects, then updates that screen's views or fields. Kinds 0 to 7 each name one screen, and any
 * other kind is treated as the invite screen, so a mismatched target or value type fails with a
 * ClassCastException at the first cast. The observer keeps no state of its own: results are
 * written into the target, and some branches continue work in a coroutine in the target's
 * view-model or lifecycle scope.
 */
package app.observer

import app.luckywheel.ui.LuckyWheelViewModel
import android.graphics.Paint
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.TTCallback
import app.reward.activity.GetCoinsDetailsActivity
import com.landator.network.center.entity.model.exchange.WithdrawData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ItemGetCoinsDetailsFootBinding
import com.velteZa.lucky.databinding.LayoutGetCoinsEmptyBinding
import com.velteZa.lucky.ui.adapter.WithdrawTabAdapter
import com.velteZa.lucky.ui.fragment.home.HealthyFragment
import com.velteZa.lucky.ui.fragment.home.MeFragment
import com.velteZa.lucky.ui.fragment.home.ReportFragment
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import com.velteZa.minigame.luckywheel.bean.LuckyWheelPlayBean
import countdown.CountdownState
import app.loading.dismissLoading
import app.loading.cancelAnimation
import app.loading.setDebouncedClickListener
import app.loading.startPulse
import invite.InviteFriendsActivity
import androidx.lifecycle.lifecycleScope
import app.callbacks.UiThreadRunner
import app.widget2.CountdownLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.luckywheel.ui.LuckyWheelActivity
import mine.WithdrawMoreClickAction
import app.event2.ServerTimeInterceptor
import app.coroutines.ReportMonthEvent
import scratch.card.ScratchCardActivity
import app.task.BaseTask
import app.task.WaterTask
import app.goldcoin.TodayTaskStateHelper
import tiger.reward.playGame
import tiger.ui.activity.GarroZoActivity
import withdraw.WithdrawTabSelectListener

/**
 * Observer shared by several screens; [kind] selects how [target] is updated.
 */
class SwitchObserver2(
    val target: Any,
    val kind: Int,
) : Observer<Any> {
    /**
     * Called by the androidx Observer contract with each emission; the kind fixed at construction
     * picks the branch, so one instance serves exactly one screen type.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { // LuckyWheelActivity
                val me = target as LuckyWheelActivity
                // The value may be null, which this branch reads as "no play result" and answers
                // by reloading the wheel instead.
                val data = value as LuckyWheelPlayBean?
                me.dismissLoading()
                if (data != null) {
                    me.isPendingResult = true
                    // The next play index is one past the returned one, e.g. a result with
                    // playIndex 3 stores 4.
                    TTCallback.getInstance().playRecord().setPlayIndex(data.playIndex + 1)
                    me.playResult = data
                    val viewModel = me.viewModel
                    // The end-of-play work runs on the IO dispatcher in the view-model's scope, so
                    // it is tied to the view model's lifetime rather than to this activity
                    // instance.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        EndPlayCoroutine(viewModel, data)()
                    }
                } else {
                    LuckyWheelViewModel.refreshWheelInfo(me.viewModel)
                }
            }
            1 -> { // GarroZoActivity
                val me = target as GarroZoActivity
                val cd = value as CountdownState
                val remaining = cd.countDownTime
                if (remaining != null) {
                    // While a countdown is pending the button is disabled and its animation
                    // stopped before it is dimmed, so it cannot be tapped mid-cooldown.
                    me.binding.ivGo.isEnabled = false
                    me.binding.ivGo.cancelAnimation(0)
                    // Dim the button while the countdown runs
                    val paint = Paint()
                    // Paint alpha ranges 0 to 255, so 102 draws the button layer at about 40%
                    // opacity.
                    paint.alpha = 102
                    me.binding.ivGo.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
                    me.binding.viewCountDown.startCountdown(remaining, UiThreadRunner(me))
                } else {
                    // Dropping the software layer removes the dimming paint; the pulse and enabled
                    // state come back only on this branch.
                    me.binding.ivGo.setLayerType(View.LAYER_TYPE_NONE, null)
                    me.binding.ivGo.startPulse(0)
                    me.binding.ivGo.isEnabled = true
                }
                // Checked after either branch, so a queued play starts as soon as an update
                // arrives, unless a game is already in progress.
                if (me.viewModel.pendingPlay.value != null && !me.viewModel.isPlaying) {
                    me.lifecycleScope.launch { playGame(me) }
                }
            }
            2 -> { // ScratchCardActivity
                val me = target as ScratchCardActivity
                val cd = value as CountdownState
                val remaining = cd.countDownTime
                if (remaining != null) {
                    // There is no else branch: a null countdown does not re-enable the scratch
                    // view here; that is left to the finish listener's reload or to startGame.
                    me.binding.scratchView.setCanPlay(false)
                    me.binding.countDownView.startCountdown(remaining, object : CountdownLayout.FinishListener {
                        // A finished cooldown reloads the card info, which enables play again.
                        override fun onFinish() = me.startGame(false)
                    })
                }
                // This runs even when no countdown was started above: a played card whose ad is over deals the next.
                if (me.adFinished && me.playBean != null) {
                    // The double flag comes from the countdown state, so the same emission that
                    // ends a cooldown also decides whether the next card is doubled.
                    me.startGame(cd.isDouble)
                }
            }
            3 -> { // HealthyFragment
                val me = target as HealthyFragment
                val waterData = value as HealthyModel.WaterData
                me.healthData = waterData
                me.waterAdapter.setList(waterData.waterVolumes)
                // The button is re-enabled and the tips group shown first; the branches below turn
                // either off again where needed.
                me.binding?.viewWater?.tvWaterRun?.isEnabled = true
                me.binding?.viewWater?.tvWaterNext?.text = waterData.content
                me.binding?.viewWater?.tvPro?.text = Html.fromHtml(
                    "<font color='" + me.context?.let { ContextCompat.getColor(it, R.color.c5) } + "'>" + waterData.alreadyDrunkCount + "</font>" + "/" + waterData.waterVolumes.size
                )
                // Progress is a percentage of cups drunk, e.g. 3 of 8 gives 37.5.
                me.binding?.viewWater?.proWater?.animateProgress(
                    (waterData.alreadyDrunkCount.toFloat() / waterData.waterVolumes.size) * 100,
                    true
                )
                me.binding?.viewWater?.tvWaterRun?.cancelAnimation(0)
                me.binding?.viewWater?.groupTips?.visibility = View.VISIBLE
                // The reward tip at the end reads this task, which stays task 32 unless the
                // completed-and-recorded branch swaps in task 14.
                var task: BaseTask = WaterTask(me.mActivity, 32)
                if (waterData.isComplete) {
                    if (TodayTaskStateHelper.hasRecord(14)) {
                        task = WaterTask(me.mActivity, 14)
                        me.binding?.viewWater?.tvWaterRun?.setContent(me.getString(R.string.Finished))
                        me.binding?.viewWater?.tvWaterRun?.isEnabled = false
                        me.binding?.viewWater?.groupTips?.visibility = View.GONE
                    } else {
                        me.binding?.viewWater?.tvWaterRun?.startPulse(0)
                        me.binding?.viewWater?.tvWaterRun?.setContent(me.getString(R.string.Water_GetCoins))
                    }
                } else if (waterData.rehydrationCount >= 0 && (waterData.cdTime > 0 || waterData.needDrinkCount == -1)) {
                    me.binding?.viewWater?.tvWaterRun?.startPulse(0)
                    me.binding?.viewWater?.tvWaterRun?.setContent(me.getString(R.string.Water_MakeUp1) + " (" + waterData.rehydrationAllCount + ")")
                } else if (waterData.cdTime > 0) {
                    me.binding?.viewWater?.tvWaterRun?.isEnabled = false
                    // Removing before posting keeps at most one copy of resultLauncher queued on
                    // the view, even when updates arrive quickly.
                    me.binding?.viewWater?.tvWaterRun?.removeCallbacks(me.resultLauncher)
                    me.binding?.viewWater?.tvWaterRun?.post(me.resultLauncher)
                } else if (waterData.needDrinkCount != -1) {
                    me.binding?.viewWater?.tvWaterRun?.startPulse(0)
                    me.binding?.viewWater?.tvWaterRun?.setContent(me.getString(
                        R.string.Water_Punch,
                        waterData.needDrinkCount.toString()
                    ))
                } else {
                    me.binding?.viewWater?.tvWaterRun?.isEnabled = false
                    me.binding?.viewWater?.tvWaterRun?.cancelAnimation(0)
                    me.binding?.viewWater?.tvWaterRun?.setContent(me.getString(R.string.Not_Start))
                }
                me.binding?.viewWater?.tvTip?.text = me.getString(R.string.Receive_Coins, task.getRewardAmount().toString())
            }
            4 -> { // ReportFragment
                val me = target as ReportFragment
                val monthReport = value as ReportMonthEvent?
                me.monthReport = monthReport
                // The report is stored even when null, so updateMonthView works from whatever the
                // last emission held.
                me.updateMonthView(false)
            }
            5 -> { // StepFragment: sign-in updates are not handled here
            }
            6 -> { // MeFragment
                val me = target as MeFragment
                val withdrawData = value as WithdrawData
                me.binding?.includeWithdraw?.let { vb ->
                    if (me.context == null) {
                        return@let
                    }
                    val list = withdrawData.loadMainInfo.getWithdrawTabInfos()
                    // With no tabs the withdraw block's visibility is left unchanged and no
                    // adapter is created.
                    if (list.isEmpty()) {
                        return@let
                    }
                    vb.root.visibility = View.VISIBLE
                    vb.rvList.itemAnimator = null
                    // Each emission builds a fresh layout manager and adapter, replacing any from
                    // earlier emissions.
                    vb.rvList.layoutManager = LinearLayoutManager(me.requireContext(), RecyclerView.HORIZONTAL, false)
                    me.mAdapter = WithdrawTabAdapter(me.requireActivity() as AppCompatActivity)
                    me.mAdapter.setOnItemChildClickListener(WithdrawTabSelectListener(me))
                    vb.rvList.adapter = me.mAdapter
                    vb.llyMore.setDebouncedClickListener(500L, WithdrawMoreClickAction(me))
                    // The first tab is marked selected before the list is set, so the initial bind
                    // already draws it as selected.
                    me.mAdapter.selectedTab = list[0]
                    me.mAdapter.setList(list)
                }
            }
            7 -> { // GetCoinsDetailsActivity
                val me = target as GetCoinsDetailsActivity
                @Suppress("UNCHECKED_CAST")
                val data = value as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val noDataPlugin = me.adapter as BaseQuickAdapter<Any?, *>
                // A pull-to-refresh in progress means this data replaces the list; otherwise it is
                // a load-more page that is appended.
                if (me.mViewBind.refreshLayout.isRefreshing) {
                    me.mViewBind.refreshLayout.isRefreshing = false
                    if (data.isEmpty()) {
                        val binding = LayoutGetCoinsEmptyBinding.inflate(me.layoutInflater)
                        // Users who joined more than 7 days ago get the time-range hint
                        binding.tvEmpty.text = if (
                            ServerTimeInterceptor.currentServerTime() - (i_2.getUser()?.joinTime ?: 0L) * 1000 > 7 * 24 * 60 * 60 * 1000L
                        ) {
                            me.getString(R.string.Coins_Get_Content, "7")
                        } else {
                            //No data
                            me.getString(R.string.Nodata)
                        }
                        noDataPlugin.setEmptyView(binding.root)
                    } else {
                        val binding = ItemGetCoinsDetailsFootBinding.inflate(me.layoutInflater)
                        binding.tvFoot.text = me.getString(R.string.Coins_Get_Content, "7")
                        // A non-empty refresh gets the footer hint instead of the empty view.
                        noDataPlugin.setFooterView(binding.root)
                    }
                    noDataPlugin.setList(data)
                } else {
                    // Clearing the flag lets the activity request the next page once this one is
                    // appended.
                    me.isLoadingMore = false
                    noDataPlugin.addData(data)
                }
            }
            else -> { // InviteFriendsActivity
                // Every kind outside 0 to 7 lands here, so the target must be an
                // InviteFriendsActivity for those kinds.
                val me = target as InviteFriendsActivity
                @Suppress("UNCHECKED_CAST")
                val data = value as ArrayList<Any?>?
                @Suppress("UNCHECKED_CAST")
                (me.taskAdapter as BaseQuickAdapter<Any?, *>).setNewInstance(data)
            }
        }
    }
}
