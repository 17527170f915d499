/*
 * Serves as one LiveData observer for several screens: the kind given to the constructor picks a
 * branch, which casts the owner and the new value to that branch's types and writes the value into
 * that screen's views. Kinds 0 to 2 close loading and offer a retry dialog for the wheel, slot and
 * scratch games, 4 and 5 fill the report and water cards, 6 fills coin records, and any kind
 * outside 0 to 6 is read as invite-friends data. Pairing a kind with the wrong owner or value type
 * makes the first cast in its branch throw.
 */
package app.observer

import app.luckywheel.ui.LuckyWheelViewModel
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import analytics.AppAnalytics
import app.loading.cancelAnimation
import app.loading.startPulse
import app.loading.dismissLoading
import app.loading.showLoading
import app.wallet.ExchangeRecordActivity
import app.goldcoin.TodayTaskStateHelper
import invite.InviteFriendsActivity
import app.dialog2.RewardDialogClickListener
import app.luckywheel.ui.LuckyWheelActivity
import app.network.NetworkStatus
import app.coroutines.ReportWeekEvent
import scratch.card.ScratchCardActivity
import app.task.WaterTask
import tiger.ui.activity.GarroZoActivity
import com.velteZa.minigame.tiger.ui.viewmodel.GarroZoViewModel
import com.landator.network.game.entity.model.LoadStatus
import com.frame.mvvm.base.fragment.BaseVmFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityExchangeRecordBinding
import com.velteZa.lucky.databinding.ActivityInviteFriendsBinding
import com.velteZa.lucky.databinding.ItemInviteFriendsCodeBinding
import com.velteZa.lucky.databinding.LayoutExchangeRecordEmptyBinding
import com.velteZa.lucky.model.InviteFriendsInfo
import com.velteZa.lucky.ui.fragment.home.ReportFragment
import com.velteZa.lucky.ui.fragment.home.StepFragment
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import com.velteZa.minigame.scratch.model.ScratchCardRewardBean
import com.velteZa.minigame.tiger.model.GarroZoRewardBean
import kotlin.math.min

/**
 * 状态改变时，触发观察者
 * */

class ChangeObserver(private val owner:Any,private val kind: Int) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for each new value; kind is fixed at construction, so
     * an instance only ever runs one branch.
     */
    override fun onChanged(it: Any?) {
        when(kind){
            0 -> {
                // 大转盘
                val self = owner as LuckyWheelActivity
                // Nullable cast: a null value matches none of the cases and falls to the empty
                // else.
                val state = it as LoadStatus?
                when (state) {
                    is LoadStatus.Loading -> {
                        self.showLoading(delay = 2000L)
                    }

                    is LoadStatus.LoadSuccessWithArg<*> -> {
                        self.dismissLoading()
                        // The success argument must be the Int coin amount; any other type throws
                        // here.
                        val coins = state.arg as Int
                        // Replay is offered unless the left count is exactly 0; null wheel info or
                        // a null count still gives true, since null != 0.
                        val canLotteryAgain = self.viewModel.wheelInfo.value?.leftCount != 0
                        self.pendingResult?.showRetryDialog(coins, canLotteryAgain)
                    }

                    is LoadStatus.LoadFailedWithMsg -> {
                        self.dismissLoading()
                        // A failure shows no dialog and reloads the wheel info instead.
                        LuckyWheelViewModel.refreshWheelInfo(self.viewModel)
                    }
                    else ->{}
                }

            }

            1 ->{
                // 老虎机
                val self = owner as GarroZoActivity
                val event = it as GarroZoRewardBean?
                self.dismissLoading()
                // A null reward relaunches the view model and returns before any dialog is built.
                event ?: run {
                    GarroZoViewModel.launchInScope(self.viewModel)
                    return
                }
                // Null remaining times count as 0, so only a positive count offers replay.
                val canPlayAgain = (self.viewModel.remainingTimes.value ?: 0) > 0
                self.dialogHelper?.showRetryDialog(event.coins, canPlayAgain)
            }

            2 ->{
                // 刮刮乐
                val self = owner as ScratchCardActivity
                val event = it as ScratchCardRewardBean?
                self.dismissLoading()
                val canPlayAgain : Boolean
                // A null reward restarts the game with false and returns, so canPlayAgain is
                // assigned exactly once, below.
                event ?: run {
                    self.startGame(false)
                    return
                }
                // The scratch card keeps its plays left in coins (remainingTimes holds the balance).
                canPlayAgain = (self.viewModel.coins.value ?: 0) > 0
                self.helper?.showRetryDialog(event.coins, canPlayAgain)
            }

            3 ->{
                val self = owner as BaseVmFragment<*>
                val info = it as NetworkStatus?
                if (!self.ignoreEvents) {
                    // 当前无需处理
                }
            }

            4 ->{
                // 报告页面的数据
                val self = owner as ReportFragment
                val event = it as ReportWeekEvent?
                self.weekReport = event
                // The report, null included, is stored on the fragment before the week view is
                // redrawn.
                self.updateWeekView(false)
            }

            5 ->{
                // 喝水数据更新
                val self = owner as StepFragment
                val event = it as HealthyModel.WaterData
                self.healthyData = event
                self.waterAdapter.setList(event.waterVolumes)
                val water = self.binding?.healthyWater
                water?.tvWaterRun?.isEnabled = true
                water?.tvWaterNext?.text = event.content
                val waterSTr =
                    "<font color='${self.context?.let { ContextCompat.getColor(it,R.color.c5) }}'>${event.alreadyDrunkCount}</font>"
                water?.tvPro?.text = Html.fromHtml("$waterSTr/${event.waterVolumes.size}")
                // Percent drunk: 3 of 8 gives 37.5; an empty volume list gives NaN for 0 drunk or
                // Infinity otherwise.
                water?.proWater?.animateProgress(
                    (event.alreadyDrunkCount.toFloat() / event.waterVolumes.size) * 100f,
                    true
                )

                water?.tvWaterRun?.let { it.cancelAnimation(0) }
                water?.groupTips?.visibility = View.VISIBLE
                // Type 32 is the default task; a complete day switches to type 14, which changes
                // the tip calculation below.
                var task = WaterTask(self.requireContext(),32)
                // 领取金币
                if (event.isComplete) {
                    task = WaterTask(self.requireContext(),14)
                    // An already recorded type 14 claim disables the button, shows Finished and
                    // hides the tips; otherwise the button pulses and shows the get-coins text.
                    if(TodayTaskStateHelper.hasRecord(14)){
                        water?.tvWaterRun?.setContent(self.getString(R.string.Finished))
                        water?.tvWaterRun?.isEnabled = false
                        water?.groupTips?.visibility = View.GONE
                    }else{
                        water?.tvWaterRun?.let { it.startPulse(0) }
                        water?.tvWaterRun?.setContent(
                            self.getString(R.string.Water_GetCoins)
                        )
                    }
                } else {
                    // Make-up branch: needs a non-negative rehydration count plus a running
                    // cooldown or a needDrinkCount of -1; e.g. rehydrationCount 0 with cdTime 30
                    // lands here and shows the total make-up count.
                    if (event.rehydrationCount >= 0 && (event.cdTime > 0 || event.needDrinkCount == -1)) {
                        water?.tvWaterRun?.let { it.startPulse(0) }
                        water?.tvWaterRun?.setContent(
                            "${self.getString(R.string.Water_MakeUp1)} (${event.rehydrationAllCount})"
                        )
                    } else {
                        // A cooldown without make-up disables the button and reposts
                        // guideRunnable; removing it first keeps just one pending copy in the
                        // view's queue.
                        if (event.cdTime > 0) {
                            water?.tvWaterRun?.isEnabled = false
                            water?.tvWaterRun?.removeCallbacks(self.guideRunnable)
                            water?.tvWaterRun?.post(self.guideRunnable)
                        } else {
                            // Not_Start is reached only with a negative rehydrationCount, since a
                            // needDrinkCount of -1 with a non-negative count took the make-up
                            // branch above.
                            if (event.needDrinkCount != -1) {
                                water?.tvWaterRun?.let { it.startPulse(0) }
                                water?.tvWaterRun?.setContent(
                                    self.getString(
                                        R.string.Water_Punch,
                                        "${event.needDrinkCount}"
                                    )
                                )
                            } else {
                                water?.tvWaterRun?.isEnabled = false
                                water?.tvWaterRun?.let { it.cancelAnimation(0) }
                                water?.tvWaterRun?.setContent(self.getString(R.string.Not_Start))
                            }
                        }
                    }
                }
                // 更新提示文案
                var coins = 0
                if (task.sysType == 32){
                    // Per-claim coins are baseCoin times (adFactor + taskFactor), times
                    // min(frequency, 1) so that a frequency of 0 gives 0, then truncated to Int;
                    // e.g. base 10 with factors 1.5 and 0.5 gives 20.
                    val coinPerTime = ((task.getConfig()?.baseCoin ?: 0)
                        .times(
                            (task.getConfig()?.adFactor?:0f) + (task.getConfig()?.taskFactor?:0f)
                        )).times(min(task.getConfig()?.frequency?:0, 1))
                        .toInt()

                    // Unclaimed count times per-claim coins: frequency 5 with 2 records gives 3 ×
                    // 20 = 60; more records than frequency clamps to 0, and a null record list
                    // counts as none.
                    coins = ((task.getConfig()?.frequency?:0) - (TodayTaskStateHelper.getFilteredRecords(type = task.sysType)?.size?:0)).coerceIn(0, Int.MAX_VALUE) * coinPerTime
                }else{
                    coins = task.getRewardAmount()
                }

                water?.tvTip?.text = self.getString(R.string.Receive_Coins, coins.toString())

                self.refreshIncomeGame()
            }

            6 ->{
                // 金币记录数据
                val self = owner as ExchangeRecordActivity
                val event = it as List<*>?
                (self.mViewBind as ActivityExchangeRecordBinding).refreshLayout.isRefreshing = false
                if (event.isNullOrEmpty()) {
                    // The empty layout is inflated once and reused on later empty results; it is
                    // not attached to the parent here.
                    if (self.emptyBinding == null) {
                        self.emptyBinding = LayoutExchangeRecordEmptyBinding.inflate(
                            self.layoutInflater,
                            (self.mViewBind as ActivityExchangeRecordBinding).recyclerView.parent as ViewGroup,
                            false
                        ).apply {
                            tvMoreCoins.setOnClickListener(RewardDialogClickListener(self, 4))
                        }
                    }
                    self.emptyBinding?.root?.let { self.mAdapter.setEmptyView(it) }
                    AppAnalytics.logEvent2("Setup_ForRecord_Nodata_Show", false)
                } else {
                    val temp = event.filterNotNull().toMutableList()
                    self.mAdapter.setNewInstance(temp)
                }
            }

            else->{
                // 邀请好友数据
                val self = owner as InviteFriendsActivity
                val event = it as InviteFriendsInfo
                self.inviteInfo = event
                (self.mViewBind as ActivityInviteFriendsBinding).llyInviteCode.removeAllViews()
                // One cell per element of inviteCode, each 0 wide with weight 1 so the cells split
                // the row equally; a null code adds no cells.
                event.inviteCode?.forEach {
                    val inviteBinding = ItemInviteFriendsCodeBinding.inflate(
                        self.layoutInflater,
                        null,
                        false
                    )
                    inviteBinding.codeText.text = it.toString()
                    (self.mViewBind as ActivityInviteFriendsBinding).llyInviteCode.addView(
                        inviteBinding.root, LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            1F
                        )
                    )

                }
                // A non-empty user list shows the list; otherwise the empty share text replaces
                // it.
                if (event.list.isNotEmpty()) {
                    (self.mViewBind as ActivityInviteFriendsBinding).rvUserList.visibility = View.VISIBLE
                    (self.mViewBind as ActivityInviteFriendsBinding).tvInviteUserListEmptyShare.visibility = View.GONE
                    self.userAdapter.setList(event.list)
                } else {
                    (self.mViewBind as ActivityInviteFriendsBinding).rvUserList.visibility = View.GONE
                    (self.mViewBind as ActivityInviteFriendsBinding).tvInviteUserListEmptyShare.visibility = View.VISIBLE
                }


            }
        }
    }

}
