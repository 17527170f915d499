package com.velteZa.lucky.ui.fragment.home

import app.ads3.AdManager
import admodel.AdType
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import calc.StepConverter
import callback.Callbacks
import callback.StepPointClickListener
import clock.TimeUtil
import events.CoinUpdateEvent
import com.applovin.exoplayer2.a.c0_2
import com.landator.base.BaseDialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogDrinkWaterBinding
import com.velteZa.lucky.databinding.FragmentStepBinding
import com.velteZa.lucky.ui.adapter.HealthyWaterAdapter
import com.velteZa.lucky.ui.adapter.StepPointAdapter
import com.velteZa.lucky.ui.base.BaseFragment
import com.velteZa.lucky.ui.dialog.AddStepDialog
import com.velteZa.lucky.ui.dialog.WaterDrinkDialog
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import com.velteZa.lucky.ui.viewmodel.StepViewModel
import com.tencent.mmkv.MMKV
import config.ConfigCache
import stepservice.StepService
import earning.EarningState
import earning.HomeLoader
import earning.PopupJob
import earning.ResumeJob
import earning.ScrollInterceptListener
import earning.SettingEventHandler
import earning.SleepEventListener
import event.AddStepEvent
import event.ConfigChangedEvent
import exchange.ExchangeCheckResult
import app.event.GuideStepEvent
import events.EarningEvent
import event.HomeRefreshEvent
import event.PermissionEvent
import event.SettingEvent
import event.ShowPopupEvent
import event.StepChangedEvent
import event.StepPointRefreshEvent
import app.event.StepLengthChangedEvent
import events.TabSelectEvent
import event.UserChangedEvent
import event.UserInfoEvent
import event.WaterEvent
import app.loading.cancelAnimation
import app.loading.setDebouncedClickListener
import app.loading.startPulse
import function.FunctionType
import game.GameType
import guide.BannerAdCallback
import guide.GameGuideRunnable
import guide.PointGuideRunnable
import guide.SleepGuideRunnable
import guide.TabShowRunnable
import guide.WaterGuideRunnable
import job.EarningJob
import job.GameSettingJob
import job.TypeConfigJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.GameLauncher
import listener.EarningCallbacks
import app.actions.MainActivity
import mode.SimpleMode
import observer.ExchangeObserver
import observer.GameSettingObserver
import observer.HealthyObserver
import observer.StatusObserver
import app.observer.SwitchObserver
import perm.PermissionCallback
import perm.PermissionHelper
import permission.PermissionGuideActivity
import report.ReportActivity
import app.permission.AppPrefs
import stats.GameStats
import task.ExchangeTask
import task.RedBagTask
import app.task.RewardTask
import task.StepPointTask
import time.TimeFormat
import track.EventTracker
import water.WaterItem
import widget.RedBagView
import format.NumberFormatter
import kotlin.math.max

class StepFragment : BaseFragment<StepViewModel, FragmentStepBinding>() {

    /**
     * When true, showBannerAd also needs AdManager.hasInterstitialAd(), and skips the visibility measure once
     * canShowAd is false.
     */
    var adOptionEnabled: Boolean = false
    /**
     * Time of the last banner display from TimeUtil.now(). Zero means never shown, so the first
     * three-second check always passes.
     */
    var lastAdShowTime = 0L
    /**
     * Last ExchangeCheckResult received, or null before the first one. The click handler treats null
     * as not exchangeable and not in cooldown.
     */
    var exchangeInfo: ExchangeCheckResult? = null
    var healthyData: HealthyModel.HealthyData? = null
    /**
     * Cleared each time a banner is shown and set again only when the step tab is selected. This
     * allows at most one banner per tab selection.
     */
    var canShowAd: Boolean = true

    /**
     * The order is the adapter order. The index found in the StepPointRefreshEvent observer is
     * used directly as a RecyclerView position, so reordering moves the hand.
     */
    val stepPointList by lazy {
        arrayListOf(
            StepPointTask(mActivity, 21),
            StepPointTask(mActivity, 22),
            StepPointTask(mActivity, 23),
            StepPointTask(mActivity, 24),
            StepPointTask(mActivity, 26)
        )
    }

    val stepPointAdapter by lazy { StepPointAdapter() }
    val waterAdapter by lazy {
        val adapter = HealthyWaterAdapter()
        adapter.f_3 = c0_2(adapter, this, 5)
        adapter
    }
    val hideGuideRunnable = androidx.core.widget.a_2(this, 4)
    val guideRunnable = androidx.core.app.a_2(this, 4)

    /**
     * Opens the drink dialog for the right cup, or moves the guide on when there is nothing to
     * drink.
     */
    fun drinkNextWater() {
        val data = healthyData
        // Once the day's water is finished, the only action left is the extra reward task, or the
        // next guide step after that task is done.
        if (data != null && data.finished) {
            val task = RewardTask(mActivity, 14)
            if (!task.isFinished()) {
                RewardTask.start(task, mActivity as BaseVmActivity<*>, 3, 0, com.facebook.appevents.g_2.g, 12)
            } else if (MainActivity.guideMode) {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(4))
            }
        } else {
            var item: WaterItem? = null
            // With no cooldown left, the last cup drunk is offered again. For example, drunkCount
            // 3 with coolDownTime 0 picks waterList[2]. Otherwise the next cup is used.
            if ((data?.drunkCount ?: 0) > 0 && (data?.coolDownTime ?: 0L) <= 0L) {
                if (data != null) {
                    item = data.waterList?.get(data.drunkCount - 1)
                }
            } else {
                // A negative nextIndex means there is no next cup, so no dialog opens. With data
                // null the index defaults to 0 and the dialog opens with a null item.
                if ((data?.nextIndex ?: 0) < 0) {
                    if (MainActivity.guideMode) {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(4))
                    }
                    return
                }
                if (data != null) {
                    item = data.waterList?.get(data.nextIndex)
                }
            }
            showDrinkWaterDialog(item)
        }
    }

    override fun createObserver() {
        mViewModel.userStatus.observe(this, StatusObserver(this, 5))
        val state = Lifecycle.State.RESUMED
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, UserInfoEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: UserInfoEvent ->
            mViewModel.refreshUserStatus()
        }
        //兑换按钮的状态
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, ExchangeCheckResult::class.java.name, state, Dispatchers.Main.immediate
        ) { info: ExchangeCheckResult ->
            val last = exchangeInfo
            // Starts from the previous event's marker so each show event is tracked only when the
            // displayed state changes. The phone-steps branch leaves it unchanged.
            var shownEvent: String? = last?.lastShown
            if (info.exchangeable) {
                // Cooldown takes priority: an exchangeable result still in cooldown stops the
                // button animation instead of offering coins.
                if (info.coolDown > 0L) { //冷却中，不可领取
                    if (last?.lastShown != "Home_Exchange_CDTimes_Show") {
                        EventTracker.track("Home_Exchange_CDTimes_Show", false)
                        shownEvent = "Home_Exchange_CDTimes_Show"
                    }
                    binding?.tvGetGold?.let {
                        it.cancelAnimation(0)
                    }
                    binding?.tvGetGold?.removeCallbacks(hideGuideRunnable)
                    // Pending posts are dropped and the runnable is run at once rather than later.
                    hideGuideRunnable.run()
                } else { //冷却结束后，处于可领取状态
                    if (last?.lastShown != "Home_Exchange_Coins_Show") {
                        EventTracker.track("Home_Exchange_Coins_Show", false)
                        shownEvent = "Home_Exchange_Coins_Show"
                    }
                    binding?.tvGetGold?.setContent(
                        getString(
                            R.string.ExchangeCoins,
                            info.coins.toString()
                        )
                    )
                    binding?.tvGetGold?.let {
                        it.startPulse(0)
                    }
                    if (!AppPrefs.isShowExchangeBtnGuide) {
                        binding?.ivExchangeHand?.visibility = View.GONE
                    } else {
                        binding?.ivExchangeHand?.let {
                            com.google.gson.internal.b_2.a(it)
                        }
                    }
                }
            } else if (info.coins > 0) {
                val text = getString(R.string.MoreCoins1)
                if (last?.lastShown != "Home_Exchange_MoreCoins_Show") {
                    EventTracker.track("Home_Exchange_MoreCoins_Show", false)
                    shownEvent = "Home_Exchange_MoreCoins_Show"
                }
                binding?.tvGetGold?.setContent(text)
                binding?.tvGetGold?.let {
                    it.startPulse(0)
                }
            } else if (showPhoneStepsIfDenied()) {
                binding?.tvGetGold?.let {
                    it.cancelAnimation(0)
                }
            } else { //需要加步数
                val text = getString(R.string.MoreCoins1)
                if (last?.lastShown != "Home_Exchange_MoreCoins_Show") {
                    EventTracker.track("Home_Exchange_MoreCoins_Show", false)
                    shownEvent = "Home_Exchange_MoreCoins_Show"
                }
                binding?.tvGetGold?.setContent(text)
                binding?.tvGetGold?.let {
                    it.cancelAnimation(0)
                }
            }
            // The marker travels with the newest event, so the next event compares against what is
            // on screen now.
            info.lastShown = shownEvent
            exchangeInfo = info
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, UserChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: UserChangedEvent ->
            mViewModel.viewModelScope.launch(block = GameSettingJob(false, null))
        }
        // These observers use STARTED, so they also receive events while the fragment is started
        // but not resumed. The ones above need RESUMED.
        val startedState = Lifecycle.State.STARTED
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, TabSelectEvent::class.java.name, startedState, Dispatchers.Main.immediate
        ) { event: TabSelectEvent ->
            if (event.tab == MainActivity.MainTab.STEP) {
                // Reopening the step tab re-arms the banner. The runnable waits for the next
                // pre-draw so the scroll view is laid out first.
                canShowAd = true
                binding?.viewScroll?.let { nestedScrollView ->
                    OneShotPreDrawListener.add(nestedScrollView, TabShowRunnable(nestedScrollView, this))
                }
            }
        }
        //今日步数更新
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, StepChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { event: StepChangedEvent ->
            val steps = event.steps
            com.google.gson.b_2.w("今日步数 更新：$steps")
            binding?.let { binding ->
                mViewModel.getHomeTaskExchangeCount()
                updateStepProgress(steps)
                val stepCount = steps.toFloat()
                binding.viewReport.tvKm.text = StepConverter.toDistance(stepCount).toString()
                binding.viewReport.tvKcal.text = StepConverter.toCalories(stepCount).toString()
                // The converter's value is scaled by 1000 and truncated to Long. For example, 12.5
                // becomes 12500.
                binding.viewReport.tvTime.text =
                    TimeFormat.formatDuration((StepConverter.toDuration(stepCount) * 1000).toLong())
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(StepPointRefreshEvent::class.java.name, StepPointRefreshEvent())
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, HomeRefreshEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: HomeRefreshEvent ->
            mViewModel.getHomeTaskExchangeCount()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, StepLengthChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: StepLengthChangedEvent ->
            binding?.viewReport?.tvKm?.text =
                StepConverter.toDistance(StepService.notifiedStep.toFloat()).toString()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, CoinUpdateEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { event: CoinUpdateEvent ->
            updateCoin(event.coin)
            // Game counts are refreshed on every coin change as well as on resume.
            showGameCounts()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, WaterEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: WaterEvent ->
            mViewModel.collectHomeData()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, UserChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: UserChangedEvent ->
            mViewModel.collectHomeData()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, PermissionEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { event: PermissionEvent ->
            if (event.action == StepService.StepServiceHelper.Action.PER) {
                requestStepPermission(Callbacks.NONE)
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, ConfigChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: ConfigChangedEvent ->
            val model = mViewModel
            // Type configs are reloaded off the main thread. lazyLoadData does the same.
            model.viewModelScope.launch(Dispatchers.IO, block = TypeConfigJob(model, null))
        }
        mViewModel.healthyState.observe(this, HealthyObserver(this, 5))
        binding?.viewRedBag?.setMListener(object : RedBagView.Listener {
            override fun onClick() {
                EventTracker.track("Home_RedBag_Click", false)
                RedBagTask(mActivity).start(com.applovin.impl.sdk.a0_2.h, 3, false)
            }

            override fun onClose() {
            }
        })
        mViewModel.gameSetting.observe(this, GameSettingObserver(this, 4))
        //加步数弹窗
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, AddStepEvent::class.java.name, startedState, Dispatchers.Main.immediate
        ) { event: AddStepEvent ->
            val dialog: BaseDialogFragment = AddStepDialog(event.earningType.price)
            dialog.show(parentFragmentManager, AddStepDialog::class.java.name)
            val model = mViewModel
            val type = event.earningType
            model.viewModelScope.launch(block = EarningJob(type, EarningCallbacks.NONE, null))
        }
        //恢复步数赚钱的位置
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, StepPointRefreshEvent::class.java.name, startedState, Dispatchers.Main.immediate
        ) { _: StepPointRefreshEvent ->
            stepPointAdapter.notifyDataSetChanged()
            // Finds the first point that is reached but not yet received. -1 means none, and the
            // hand is hidden.
            var index = -1
            stepPointList.forEachIndexed { position, item ->
                if (item.isReached() && !item.isReceived() && index == -1) {
                    index = position
                }
            }
            binding?.ivStepPointHand?.visibility = if (index != -1) View.VISIBLE else View.GONE
            if (index != -1) {
                // findViewByPosition returns null for an item not laid out. In that case the hand
                // is shown but not moved.
                binding?.recyclerStepPoint?.layoutManager?.findViewByPosition(index)?.let { view ->
                    val locate = IntArray(2)
                    view.getLocationInWindow(locate)
                    // Converts the item's window position to its center. For example, x 100 and
                    // width 80 give 140.
                    locate[0] = view.width / 2 + locate[0]
                    locate[1] = view.height / 2 + locate[1]
                    binding?.ivStepPointHand?.let {
                        it.animate().translationX(locate[0].toFloat())
                        com.google.gson.internal.b_2.a(it, locate[0].toFloat())
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, EarningEvent::class.java.name, startedState, Dispatchers.Main.immediate
        ) { event: EarningEvent ->
            if (event.type == 2 && !SimpleMode.isEnabled()) {
                // In simple mode, type 2 falls into the when below, which has no case for it, so
                // no guide is shown.
                binding?.let { binding ->
                    val viewScroll = binding.viewScroll
                    OneShotPreDrawListener.add(viewScroll, PointGuideRunnable(viewScroll, binding, this))
                }
            } else {
                when (event.type) {
                    3 -> {
                        binding?.let { binding ->
                            val viewScroll = binding.viewScroll
                            OneShotPreDrawListener.add(viewScroll, GameGuideRunnable(viewScroll, binding, this))
                        }
                    }
                    5 -> {
                        binding?.let { binding ->
                            val viewScroll = binding.viewScroll
                            OneShotPreDrawListener.add(viewScroll, WaterGuideRunnable(viewScroll, binding, this))
                        }
                    }
                    8 -> {
                        binding?.let { binding ->
                            val viewScroll = binding.viewScroll
                            OneShotPreDrawListener.add(viewScroll, SleepGuideRunnable(viewScroll, binding, this))
                        }
                    }
                    6 -> {
                        lifecycleScope.launch(block = GuideJob(this, null))
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, ShowPopupEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: ShowPopupEvent ->
            // 距上次弹出不足三秒则不再弹出
            if (TimeUtil.now() - EarningState.lastPopupTime >= 3000L) {
                lifecycleScope.launch(block = PopupJob(this, null, null))
            }
        }
        //新手引导的各个步骤
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, GuideStepEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { event: GuideStepEvent ->
            binding?.let { binding ->
                when (event.step) {
                    1 -> {
                        // If the text view is not available, this guide step is silently skipped.
                        // Step 2 behaves the same way when item 0 is not laid out.
                        binding.tvGetGold.getTvContent()?.let { textView ->
                            showActivityGuide(1, textView, "", GetGoldGuideAction(binding))
                        }
                    }
                    2 -> {
                        binding.recyclerStepPoint.layoutManager?.findViewByPosition(0)?.let { view ->
                            showActivityGuide(2, view, "", StepPointGuideAction(this))
                        }
                    }
                    3 -> { //定位到底部的游戏
                        binding.viewScroll.smoothScrollTo(0, binding.viewGame.layoutTitle.top)
                        // Runs 500 ms after the smooth scroll starts, instead of right after the
                        // scroll call.
                        binding.viewScroll.postDelayed(com.applovin.exoplayer2.b.b0_2(binding, this, 7), 500L)
                    }
                }
            }
        }
    }

    override fun lazyLoadData() {
        com.google.gson.b_2.v("step lazyLoadData", "StepLog")
        // The counter is initialised before syncing. Progress resets to 0 only when the permission
        // is held; otherwise the bar keeps its state.
        StepService.sendDefaultAction(requireContext())
        StepService.sendAction(requireContext(), StepService.StepServiceHelper.Action.SYNC)
        if (hasStepPermission()) {
            updateStepProgress(0)
        }
        mViewModel.viewModelScope.launch(block = GameSettingJob(false, null))
        mViewModel.collectHomeData()
        val model = mViewModel
        model.viewModelScope.launch(Dispatchers.IO, block = TypeConfigJob(model, null))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.progressStep.setMaxValues(AppPrefs.maxCount.toFloat())
            binding.tvGetGold.setDebouncedClickListener(500L) {
                // Without the permission and with a known non-exchangeable result, a tap only asks
                // for the permission. A null exchangeInfo falls through to the normal flow.
                if (!hasStepPermission()) {
                    val info = exchangeInfo
                    if (info != null && !info.exchangeable) {
                        EventTracker.track("Home_Exchange_PhoneSteps_Click", false)
                        requestStepPermission(null)
                        return@setDebouncedClickListener
                    }
                }
                // The in-memory flag is cleared first, so the hand stays hidden even if persisting
                // to MMKV throws.
                AppPrefs.isShowExchangeBtnGuide = false
                try {
                    val kv = com.google.gson.internal.c_2.g
                    (kv ?: MMKV.defaultMMKV()).encode("key_is_show_exchange_btn_guide", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                this.binding?.ivExchangeHand?.visibility = View.GONE
                EventTracker.track("Home_Exchange_Click", false)
                val info = exchangeInfo
                // Cooldown is checked before exchangeable, so an exchangeable result in cooldown
                // only shows the cooldown toast.
                if ((info?.coolDown ?: 0L) > 0L) {
                    EventTracker.track("Home_Exchange_CDTimes_Click", false)
                    ToastUtils.b(R.string.CD_Toast)
                } else if (info != null && info.exchangeable) {
                    EventTracker.track("Home_Exchange_Coins_Click", false)
                    ExchangeTask(mActivity).start(mActivity as BaseVmActivity<*>, 3)
                } else if (!(info != null && info.coins == 0)) {
                    EventTracker.track("Home_Exchange_MoreCoins_Click", false)
                    if (MainActivity.guideMode) {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(2))
                    } else {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(EarningEvent::class.java.name, EarningEvent(MainActivity.MainTab.EARNING, 1))
                    }
                } else {
                    EventTracker.track("Home_Exchange_MoreCoins_Click", false)
                    if (MainActivity.guideMode) {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(2))
                    } else {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(EarningEvent::class.java.name, EarningEvent(MainActivity.MainTab.EARNING, 1))
                    }
                }
            }
            binding.viewScroll.setOnScrollChangeListener(androidx.core.view.inputmethod.a_2(this, 7))
            binding.viewReport.llKm.setDebouncedClickListener(500L) {
                ReportActivity.start(requireActivity(), ReportFragment.ReportType.DISTANCE)
            }
            binding.viewReport.llTime.setDebouncedClickListener(500L) {
                ReportActivity.start(requireActivity(), ReportFragment.ReportType.DURATION)
            }
            binding.viewReport.llKcal.setDebouncedClickListener(500L) {
                ReportActivity.start(requireActivity(), ReportFragment.ReportType.KCAL)
            }
            // Simple mode rechains the vertical order: step points, report, game, then sleep (only
            // when config 27 has a positive frequency), then the banner.
            if (SimpleMode.isEnabled()) {
                (binding.viewReport.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = R.id.recycler_step_point
                    // The params are assigned back so the changed constraint takes effect.
                    binding.viewReport.root.layoutParams = this
                }
                (binding.viewGame.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = R.id.view_report
                    binding.viewGame.root.layoutParams = this
                }
                if ((ConfigCache.getTypeConfig(27)?.frequency
                        ?: 0) > 0
                ) {
                    (binding.viewSleep.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.view_game
                        binding.viewSleep.layoutParams = this
                    }
                    (binding.viewBannerAd.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.view_sleep
                        binding.viewBannerAd.root.layoutParams = this
                    }
                } else {
                    (binding.viewBannerAd.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.view_game
                        binding.viewBannerAd.root.layoutParams = this
                    }
                }
            }

            binding.viewReport.tvMore.setDebouncedClickListener(500L) {
                ReportActivity.start(requireActivity(), ReportFragment.ReportType.STEP)
            }
            binding.viewReport.tvDistance.text = "${getString(R.string.StepDistance)}/km"
            binding.viewReport.tvCalories.text = "${getString(R.string.Calories)}/kcal"
            if (SimpleMode.isEnabled()) {
                binding.viewWater.root.visibility = View.GONE
            }
            // The water cups are laid out in 8 columns.
            binding.viewWater.recyclerWater.layoutManager = GridLayoutManager(context, 8)
            binding.viewWater.recyclerWater.adapter = waterAdapter
            binding.viewWater.progressWater.setCap(Paint.Cap.ROUND)
            binding.viewWater.tvWaterRun.setDebouncedClickListener(500L) {
                binding.viewWater.ivWaterHand.visibility = View.GONE
                drinkNextWater()
            }
            binding.viewMyCoins.ivMyCoinsBg.setDebouncedClickListener(500L) {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(EarningEvent::class.java.name, EarningEvent(MainActivity.MainTab.EARNING, 1))
            }
            binding.recyclerStepPoint.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            binding.recyclerStepPoint.adapter = stepPointAdapter
            stepPointAdapter.r(stepPointList)
            stepPointAdapter.e = StepPointClickListener(this)
            val config = ConfigCache.getTypeConfig(21)
            // && binds tighter than ||. The row is hidden when config 21 is missing, when both
            // factors are zero, or when the frequency is zero.
            binding.recyclerStepPoint.visibility =
                if (config == null || (config.adFactor == 0f)
                    && (config.taskFactor == 0f) || config.frequency == 0
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.viewGame.rlLuckyCoins.setDebouncedClickListener(500L) {
                GameLauncher.instance.open(requireActivity(), GameType.TIGER, 1, false)
            }
            binding.viewGame.rlLuckyWheel.setDebouncedClickListener(500L) {
                GameLauncher.instance.open(requireActivity(), GameType.WHEEL, 1, false)
            }
            binding.viewGame.rlLuckyMatch.setDebouncedClickListener(500L) {
                GameLauncher.instance.open(requireActivity(), GameType.CARD, 1, false)
            }
            showGameCounts()
        }
        binding?.viewScroll?.setOnActionInterceptListener(ScrollInterceptListener(this))
        binding?.viewSleep?.setOnEventListener(SleepEventListener(this))
        mViewModel.exchangeResult.observe(this, ExchangeObserver(this, 5))
        mViewModel.switchStatus.observe(this, SwitchObserver(this, 4))
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, SettingEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate,
            SettingEventHandler(this)
        )
    }

    fun showBannerAd() {
        if (!isCreated()) return
        /**
         * 1. 底部广告容器可见一半以上
         * 2. 页面可见
         * 3. 距上次展示至少三秒
         */
        val container = binding?.viewBannerAd?.root ?: return
        // When the option is on and a banner was already shown for this tab visit, the factor is
        // forced to 0 and the container is not measured.
        val factor = if (adOptionEnabled && !canShowAd) 0f else com.google.gson.internal.i_2.getScrollPercent(container)
        // A banner is shown only when at least half the container is visible, it is allowed for
        // this tab visit, the ad is ready if the option is on, the view exists, and 3000 ms have
        // passed.
        if (factor >= 0.5f && canShowAd && (!adOptionEnabled || AdManager.hasInterstitialAd()) && isCreated()
            && TimeUtil.now() - lastAdShowTime >= 3000L
        ) {
            // Both are set before showNative, so an event arriving during the call cannot trigger
            // a second show.
            canShowAd = false
            lastAdShowTime = TimeUtil.now()
            val rlAd = binding!!.viewBannerAd.rlAd
            AdManager.renderNativeAd(rlAd, 1, "Home_Bottom", AdType.Mix, BannerAdCallback(this))
        }
    }

    fun showDrinkWaterDialog(item: WaterItem?) {
        // indexOf returns -1 for a null or unknown item. max keeps the count at least 1, and cup
        // index 2 is reported as Times "3".
        val num = healthyData?.waterList?.indexOf(item) ?: 0
        val drinkWaterCount = max(num + 1, 1)
        EventTracker.trackWithParams(
            "Water_Click",
            "Times" to drinkWaterCount.toString()
        )
        EventTracker.trackWithParams(
            "Sum_Function_Click",
            "From" to "Home",
            "Fuction" to FunctionType.WATER.value
        )
        val dialog: BaseVbDialogFragment<DialogDrinkWaterBinding> = WaterDrinkDialog {
            // The reward starts only while the activity is still alive when the dialog's callback
            // fires.
            if (activity != null && activity?.isFinishing != true && activity?.isDestroyed != true) {
                RewardTask.start(
                    RewardTask(mActivity, 32),
                    mActivity as BaseVmActivity<*>,
                    3,
                    drinkWaterCount,
                    com.applovin.exoplayer2.l.d0_2(this, item, 7),
                    8
                )
            }
        }
        dialog.display(parentFragmentManager)
    }

    /**
     * 显示小游戏的剩余次数
     */
    fun showGameCounts() {
        binding?.viewGame?.root?.visibility = View.VISIBLE
        binding?.viewGame?.let {
            it.tvLuckyCoinsNum.text = GameStats.coinsTimes.toString()
            it.tvLuckyWheelNum.text = GameStats.wheelTimes.toString()
            it.tvLuckyMatchNum.text = GameStats.matchTimes.toString()
        }
    }

    override fun onDestroyView() {
        // Releases the Home_Bottom placement used by showBannerAd before the base class tears the
        // view down.
        AdManager.destroyAd(context, "Home_Bottom")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops a pending hide from running while the fragment is paused.
        binding?.tvGetGold?.removeCallbacks(hideGuideRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Hidden or closing fragments skip the whole refresh, including the fromSetting reset
        // below.
        if (!isVisible || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        // The result is ignored here; the call only updates the button label.
        showPhoneStepsIfDenied() //phone steps 重新设置一下
        //手机步数兑换
        if (hasStepPermission()) {
            // A PhoneSteps label while the permission is now held means it was granted since the
            // label was set, so counting restarts.
            if (binding?.tvGetGold?.getContent() == getString(
                    R.string.PhoneSteps
                )
            ) {
                StepService.sendDefaultAction(requireContext())
                updateStepProgress(0)
                StepService.sendAction(requireContext(), StepService.StepServiceHelper.Action.SYNC)

                if (PermissionGuideActivity.fromSetting) {
                    EventTracker.trackWithParams(
                        "Permission_Health_Get",
                        "From" to "Setting"
                    )
                }
            }
        }
        //重置
        PermissionGuideActivity.fromSetting = false
        mViewModel.getHomeTaskExchangeCount()
        lifecycleScope.launch(Dispatchers.IO, block = ResumeJob(null))
        // With no cached user coin, 0 is shown.
        updateCoin(ConfigCache.getUserCoin()?.coin ?: 0)
        mViewModel.refreshUserStatus()
        HomeLoader.load(mViewModel)
        showGameCounts()
    }

    fun updateCoin(coin: Int) {
        val coinExchangeRate: Number? = ConfigCache.getNumericalConfig()?.coinExchangeRate
        val currency = ConfigCache.getNumericalConfig()?.currency ?: ""
        if (coinExchangeRate != null) {
            // The rate is truncated to Int before a float division. For example, 12345 coins at
            // rate 10000 give round(1.2345). Without a rate, the label is left unchanged.
            val cash = NumberFormatter.round(coin.toFloat() / coinExchangeRate.toInt())
            val acquired =
                "<font color='" + Color.parseColor("#FF450B") + "'>" + currency + cash + "</font>"

            binding?.viewMyCoins?.tvMyCoins?.text =
                Html.fromHtml(NumberFormatter.format(coin) + "≈" + acquired) //兑换成现金
        }
    }

    fun updateStepProgress(step: Int) {
        // The max grows to the step count so the bar never overflows. For example, a target of
        // 8000 with 9500 steps gives a max of 9500 and a full bar.
        binding?.progressStep?.setMaxValues(max(AppPrefs.maxCount.toFloat(), step.toFloat()))
        binding?.progressStep?.setCurrentValues(step)
    }

    /**
     * 申请计步权限
     */
    fun requestStepPermission(callback: Runnable?) {
        // Captured before the request so Permission_Health_Get is tracked only when the permission
        // was missing before.
        val has = PermissionHelper.hasPermission(requireContext(), "android.permission.ACTIVITY_RECOGNITION")
        if (!has) {
            EventTracker.trackWithParams(
                "Permission_Health_Show",
                "From" to "Home"
            )
        }
        val helper = PermissionHelper(activity)
        helper.permissions(arrayOf("android.permission.ACTIVITY_RECOGNITION"))
        helper.request(object : PermissionCallback {
            override fun onDenied(doNotAskAgain: Boolean) {
                com.google.gson.b_2.v("requestPermission onDenied", "StepLog")
                // The settings guide opens only when enabled and the system will no longer show
                // the prompt.
                if (AppPrefs.isNeverDeniedStepPermission && doNotAskAgain) {
                    com.google.gson.internal.g_2.n(this@StepFragment, PermissionGuideActivity::class)
                }
                AppPrefs.setNeverDeniedStepPermission(doNotAskAgain)
                showPhoneStepsIfDenied()
                callback?.run()
            }

            override fun onGranted(allGranted: Boolean) {
                com.google.gson.b_2.v("requestPermission onGranted", "StepLog")
                // onGranted is checked again against the real permission state. On a mismatch the
                // retry job receives the callback instead of it running here.
                if (!PermissionHelper.hasPermission(
                        requireContext(),
                        "android.permission.ACTIVITY_RECOGNITION"
                    )
                ) { //有些手机返回已授权，实际却没有授权
                    com.google.gson.b_2.v("返回是已授权，但实际是没有授权，在走一次流程", "StepLog")
                    mViewModel.viewModelScope.launch(block = PermissionRetryJob(this@StepFragment, callback, null))
                } else {
                    StepService.sendDefaultAction(requireContext())
                    if (!has) {
                        EventTracker.trackWithParams(
                            "Permission_Health_Get",
                            "From" to "Home"
                        )
                    }
                    updateStepProgress(0)
                    // The callback runs after a denial or a confirmed grant. It does not run on
                    // the mismatch path.
                    callback?.run()
                }
            }
        })
    }

    /**
     * 没有计步权限时把兑换按钮改成手机步数，返回是否缺少权限
     */
    fun showPhoneStepsIfDenied(): Boolean {
        // A finishing or destroyed activity returns false even without the permission.
        // requireActivity requires the fragment to be attached.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            if (PermissionHelper.hasPermission(requireContext(), "android.permission.ACTIVITY_RECOGNITION")) {
                return false
            }
            binding?.let { binding ->
                val stringPhone = getString(R.string.PhoneSteps)
                // The show event is tracked only when the label actually changes to PhoneSteps.
                if (stringPhone != binding.tvGetGold.getContent()) {
                    EventTracker.track("Home_Exchange_PhoneSteps_Show", false)
                }
                binding.tvGetGold.setContent(stringPhone)
            }
            // Returns true whenever the permission is missing, even if binding is null and no
            // label was set.
            return true
        }
        return false
    }

    fun showActivityGuide(type: Int, view: View, text: String, next: () -> Unit) {
        (activity as? MainActivity)?.showGuide(type, view, text, next)
    }

    override fun lazyLoadTime(): Long {
        return 600L
    }

    fun hasStepPermission() = PermissionHelper.hasPermission(
        context,
        "android.permission.ACTIVITY_RECOGNITION"
    )
}
