/*
 * Runs the home step tab: a step ring with distance, calories and walking time, an exchange
 * button, a row of five StepTask milestones, a water card with a cooldown countdown, mini-game
 * play counts and a bottom native banner. StepViewModel LiveData and a set of event-bus
 * collectors, all registered in createObserver and initView, push data into the views.
 * lazyLoadData starts the step service, loads home data and posts ShowPopupEvent. onResume
 * refreshes the permission label, coins, exchange state and tasks. The fields exchangeInfo,
 * healthyData, canShowAd and lastAdShowTime are shared between the collectors, the click handlers,
 * the water countdown and the banner check.
 */
package com.velteZa.lucky.ui.fragment.home

import app.ads3.AdManager
import admodel.AdType
import android.content.Context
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
import report.stats.StepReportCalculator
import app.time.TimeUtils
import events.CoinUpdateEvent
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
import app.goldcoin.GoldCoinCenter
import stepservice.StepService
import earning.EarningState
import earning.SleepEventListener
import event.AddStepEvent
import app.coroutines.checkRedEnvelope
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
import app.invite.TaskKind
import app.stats.AdPosition
import app.listener.NoOpSelectionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.launcher.ActivityLauncher
import app.actions.MainActivity
import app.config.FeatureSwitch
import app.observer.ChangeObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver2
import app.observer.SwitchingLiveDataObserver
import app.observer.SwitchObserver
import permissions.PermissionCallback
import permissions.PermissionRequester
import app.permission.guide.StepPermissionGuideActivity
import app.reward.activity.ReportStepActivity
import app.permission.AppPrefs
import app.tiger.TigerRepository
import luckywheel.LuckyWheelRepository
import scratch.repository.ScratchRepository
import app.task.ExchangeStepTask
import app.task.RedEnvelopeTask
import app.task.WaterTask
import app.task.StepTask
import ui.insets.DateUtils
import analytics.AppAnalytics
import ui.WaterBean
import app.widget.CountDownRedEnvelopeView
import app.util.NumberUtils
import app.guide.InterceptScrollView
import android.graphics.Rect
import app.step.task.refreshTask
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlin.math.max

/**
 * The type arguments make mViewModel a StepViewModel and binding a FragmentStepBinding. binding is
 * nullable, and nearly every use goes through ?. or let, so a callback that fires after the view
 * is gone does nothing.
 */
class StepFragment : BaseFragment<StepViewModel, FragmentStepBinding>() {

    /**
     * When true, showBannerAd also needs AdManager.hasInterstitialAd(), and skips the visibility measure once
     * canShowAd is false.
     */
    var adOptionEnabled: Boolean = false
    /**
     * Time of the last banner display from TimeUtils.now(). Zero means never shown, so the first
     * three-second check always passes.
     */
    var lastAdShowTime = 0L
    /**
     * Last ExchangeCheckResult received, or null before the first one. The click handler treats null
     * as not exchangeable and not in cooldown.
     */
    var exchangeInfo: ExchangeCheckResult? = null
    /**
     * Holds the latest water data. guideRunnable lowers cdTime on this same object by 1000 each
     * tick, so the countdown state lives here. When this is null the countdown stops and
     * drinkNextWater opens the dialog with a null cup.
     */
    var healthyData: HealthyModel.WaterData? = null
    /**
     * Cleared just before each banner render and set back to true only when the STEP tab is
     * selected, so the banner renders at most once per tab selection.
     */
    var canShowAd: Boolean = true

    /**
     * The same list backs the adapter, the click handler (looked up by adapter position) and the
     * search for the hand pointer. Its order must therefore match the adapter's positions.
     */
    val stepPointList by lazy {
        arrayListOf(
            StepTask(mActivity, 21),
            StepTask(mActivity, 22),
            StepTask(mActivity, 23),
            StepTask(mActivity, 24),
            StepTask(mActivity, 26)
        )
    }

    val stepPointAdapter by lazy { StepPointAdapter() }
    /**
     * A click on a cup's child view acts only when that cup can be drunk now or is waiting to be
     * drunk. The item is cast to WaterBean, so the adapter must hold only WaterBean items.
     */
    val waterAdapter by lazy {
        val adapter = HealthyWaterAdapter()
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.getItem(position) as WaterBean
            if (item.isCanRehydration || item.isWaitDrunk) {
                StepWaterAddLambda(adapter, position, this, item).invoke()
            }
        }
        adapter
    }
    /**
     * Only removed from getGoldText's queue (in onPause and in the cooldown branch) or run
     * directly. Running it hides the pointing hand if the view still exists.
     */
    val hideGuideRunnable = Runnable { binding?.hand?.visibility = View.GONE }

    /**
     * Counts the water cooldown down on the drink button once a second; when it is over the water
     * card is reloaded.
     */
    val guideRunnable: Runnable = object : Runnable {
        override fun run() {
            val data = healthyData ?: return
            val button = binding?.healthyWater?.tvWaterRun ?: return
            // Each tick shows the remaining time, takes off one second and reposts on the button
            // itself. For example, a cdTime of 2500 shows 2500, then 1500, then 500, and then
            // reaches -500, which stops the loop.
            if (data.cdTime > 0) {
                button.setContent(DateUtils.formatClock(data.cdTime))
                data.cdTime -= 1000
                button.postDelayed(this, 1000)
            } else {
                // Once the cooldown is zero or below, the runnable stops reposting and asks the
                // view model to reload the water data.
                mViewModel.loadWaterData()
            }
        }
    }

    fun hostContext(): Context = mActivity

    /**
     * Picks the cup that the drink button acts on. If today's water goal is complete, the
     * WaterTask 14 flow runs instead: it is started while still locked, and once unlocked the
     * guide moves to step 4, but only while the income screen is showing.
     */
    fun drinkNextWater() {
        val data = healthyData
        if (data != null && data.isComplete) {
            val task = WaterTask(mActivity, 14)
            if (!task.isUnlocked()) {
                WaterTask.startWaterTask(task, mActivity as BaseVmActivity<BaseViewModel>, 3)
            } else if (MainActivity.isIncomeShowing) {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(4))
            }
        } else {
            var item: WaterBean? = null
            // With no cooldown left, the last cup drunk is offered again. For example,
            // alreadyDrunkCount 3 with cdTime 0 picks waterVolumes[2]. Otherwise the next cup is used.
            if ((data?.alreadyDrunkCount ?: 0) > 0 && (data?.cdTime ?: 0L) <= 0L) {
                if (data != null) {
                    item = data.waterVolumes.get(data.alreadyDrunkCount - 1)
                }
            } else {
                // A negative needDrinkCount means there is no next cup, so no dialog opens. With
                // data null the index defaults to 0 and the dialog opens with a null item.
                if ((data?.needDrinkCount ?: 0) < 0) {
                    if (MainActivity.isIncomeShowing) {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(4))
                    }
                    return
                }
                if (data != null) {
                    item = data.waterVolumes.get(data.needDrinkCount)
                }
            }
            // Every path that gets here opens the dialog, even when item is still null.
            showWaterDrinkDialog(item)
        }
    }

    /**
     * Each collector below gets a minimum lifecycle state. Most use RESUMED, while TabSelectEvent,
     * AddStepEvent, StepPointRefreshEvent and EarningEvent use STARTED. UserChangedEvent is
     * collected twice: one collector reloads the game counts and the other reloads the home data.
     */
    override fun createObserver() {
        mViewModel.sleepData.observe(this, ObserverDispatcher(this, 5))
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
            // lastShown records which analytics Show event was last logged for the button. Each
            // Show event is logged only when the state changes, not on every result. If nothing
            // new is logged, the previous value carries over.
            var shownEvent: String? = last?.lastShown
            // Five display states are checked in this order: exchangeable and cooling down;
            // exchangeable and ready; not exchangeable but coins above 0; step permission missing;
            // otherwise more steps are needed.
            if (info.exchangeable) {
                if (info.coolDown > 0L) { //冷却中，不可领取
                    if (last?.lastShown != "Home_Exchange_CDTimes_Show") {
                        AppAnalytics.logEvent2("Home_Exchange_CDTimes_Show", false)
                        shownEvent = "Home_Exchange_CDTimes_Show"
                    }
                    binding?.getGoldText?.let {
                        it.cancelAnimation(0)
                    }
                    // Any pending hide is dropped and the hand is hidden at once, because the hand
                    // is only shown in the ready state.
                    binding?.getGoldText?.removeCallbacks(hideGuideRunnable)
                    hideGuideRunnable.run()
                } else { //冷却结束后，处于可领取状态
                    if (last?.lastShown != "Home_Exchange_Coins_Show") {
                        AppAnalytics.logEvent2("Home_Exchange_Coins_Show", false)
                        shownEvent = "Home_Exchange_Coins_Show"
                    }
                    binding?.getGoldText?.setContent(
                        getString(
                            R.string.ExchangeCoins,
                            info.coins.toString()
                        )
                    )
                    binding?.getGoldText?.let {
                        it.startPulse(0)
                    }
                    // The hand shows only until the button is first clicked, because the click
                    // handler clears isShowExchangeBtnGuide.
                    if (!AppPrefs.isShowExchangeBtnGuide) {
                        binding?.hand?.visibility = View.GONE
                    } else {
                        binding?.hand?.let {
                            com.google.gson.internal.b_2.a(it)
                        }
                    }
                }
            } else if (info.coins > 0) {
                val text = getString(R.string.MoreCoins1)
                if (last?.lastShown != "Home_Exchange_MoreCoins_Show") {
                    AppAnalytics.logEvent2("Home_Exchange_MoreCoins_Show", false)
                    shownEvent = "Home_Exchange_MoreCoins_Show"
                }
                binding?.getGoldText?.setContent(text)
                binding?.getGoldText?.let {
                    it.startPulse(0)
                }
            } else if (showPhoneStepsIfDenied()) {
                binding?.getGoldText?.let {
                    it.cancelAnimation(0)
                }
            } else { //需要加步数
                val text = getString(R.string.MoreCoins1)
                if (last?.lastShown != "Home_Exchange_MoreCoins_Show") {
                    AppAnalytics.logEvent2("Home_Exchange_MoreCoins_Show", false)
                    shownEvent = "Home_Exchange_MoreCoins_Show"
                }
                binding?.getGoldText?.setContent(text)
                binding?.getGoldText?.let {
                    it.cancelAnimation(0)
                }
            }
            // The marker is stored on the incoming result, which then replaces exchangeInfo, so
            // the next result is compared against it.
            info.lastShown = shownEvent
            exchangeInfo = info
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, UserChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: UserChangedEvent ->
            loadGameCounts()
        }
        val startedState = Lifecycle.State.STARTED
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, TabSelectEvent::class.java.name, startedState, Dispatchers.Main.immediate
        ) { event: TabSelectEvent ->
            if (event.tab == MainActivity.MainTab.STEP) {
                // Selecting this tab re-arms the banner. Visibility is then checked after the next
                // layout pass, when the scroll view's content has a position.
                canShowAd = true
                binding?.scrollView?.let { nestedScrollView ->
                    OneShotPreDrawListener.add(nestedScrollView) { showBannerAd() }
                }
            }
        }
        //今日步数更新
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, StepChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { event: StepChangedEvent ->
            val steps = event.steps
            com.google.gson.b_2.w("今日步数 更新：$steps")
            // Each step update rechecks the exchange state, moves the ring and recalculates the
            // three report values from the same count. It then posts StepPointRefreshEvent so the
            // milestone row and its hand are redrawn.
            binding?.let { binding ->
                mViewModel.checkExchangeStep()
                updateStepProgress(steps)
                val stepCount = steps.toFloat()
                binding.stepReport.tvKm.text = StepReportCalculator.stepLength(stepCount).toString()
                binding.stepReport.tvKcal.text = StepReportCalculator.calories(stepCount).toString()
                // The result of distance is multiplied by 1000 and truncated to Long before
                // formatDuration turns it into text.
                binding.stepReport.tvWalkingDuration.text =
                    DateUtils.formatDuration((StepReportCalculator.distance(stepCount) * 1000).toLong())
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(StepPointRefreshEvent::class.java.name, StepPointRefreshEvent())
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, HomeRefreshEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: HomeRefreshEvent ->
            mViewModel.checkExchangeStep()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, StepLengthChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: StepLengthChangedEvent ->
            binding?.stepReport?.tvKm?.text =
                StepReportCalculator.stepLength(StepService.notifiedStep.toFloat()).toString()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, CoinUpdateEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { event: CoinUpdateEvent ->
            updateCoin(event.coin)
            // The play counts are redrawn from the local copies together with the coin label.
            refreshIncomeGame()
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
                // This is a permission request raised from elsewhere in the app, with no follow-up
                // action.
                requestStepPermission(null)
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, ConfigChangedEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: ConfigChangedEvent ->
            val model = mViewModel
            // After a config change, the red envelope check runs again off the main thread. Config
            // 21 is then read again to decide whether the milestone row shows.
            model.viewModelScope.launch(Dispatchers.IO) { checkRedEnvelope(model) }
            showStepPointList()
        }
        mViewModel.healthData.observe(this, ChangeObserver(this, 5))
        // Only claim clicks do anything. The end of the countdown is ignored here.
        binding?.redEnvelope?.mListener = object : CountDownRedEnvelopeView.CountDownListener {
            override fun onGetCoinsClick() {
                AppAnalytics.logEvent2("Home_RedBag_Click", false)
                // The claim is started with an empty follow-up Runnable.
                RedEnvelopeTask(mActivity).claimReward(Runnable { }, 3, false)
            }

            override fun onCountDownEnd() {
            }
        }
        mViewModel.latestTimestamp.observe(this, SwitchingLiveDataObserver(this, 4))
        //加步数弹窗
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, AddStepEvent::class.java.name, startedState, Dispatchers.Main.immediate
        ) { event: AddStepEvent ->
            val dialog: BaseDialogFragment = AddStepDialog(event.earningType.current)
            // The dialog uses the parent fragment manager with the class name as its tag. Tasks
            // are refreshed right after it opens.
            dialog.show(parentFragmentManager, AddStepDialog::class.java.name)
            lifecycleScope.launch { refreshTask(null) }
        }
        //恢复步数赚钱的位置
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, StepPointRefreshEvent::class.java.name, startedState, Dispatchers.Main.immediate
        ) { _: StepPointRefreshEvent ->
            stepPointAdapter.notifyDataSetChanged()
            // index ends as the first milestone that is completed but not yet unlocked, or -1 if
            // there is none. For example, if tasks 0 and 1 are unlocked and task 2 is completed
            // but locked, index is 2 and the hand is shown.
            var index = -1
            stepPointList.forEachIndexed { position, item ->
                if (item.isCompleted() && !item.isUnlocked() && index == -1) {
                    index = position
                }
            }
            binding?.pointHand?.visibility = if (index != -1) View.VISIBLE else View.GONE
            if (index != -1) {
                // findViewByPosition returns null for an item that is not laid out in the
                // horizontal row. In that case the hand is made visible but is not moved.
                binding?.stepPointList?.layoutManager?.findViewByPosition(index)?.let { view ->
                    val locate = IntArray(2)
                    view.getLocationInWindow(locate)
                    // Turns the item's top-left corner in window coordinates into its centre. For
                    // example, a left edge of 200 with a width of 120 gives x = 260.
                    locate[0] = view.width / 2 + locate[0]
                    locate[1] = view.height / 2 + locate[1]
                    binding?.pointHand?.let {
                        it.animate().translationX(locate[0].toFloat())
                        com.google.gson.internal.b_2.a(it, locate[0].toFloat())
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, EarningEvent::class.java.name, startedState, Dispatchers.Main.immediate
        ) { event: EarningEvent ->
            if (event.type == 2 && !FeatureSwitch.isUseNewStyle()) {
                binding?.let { binding ->
                    val viewScroll = binding.scrollView
                    // The scroll waits for the next pre-draw so that the target view's top has
                    // been laid out.
                    OneShotPreDrawListener.add(viewScroll) { viewScroll.smoothScrollTo(0, binding.stepPointList.top) }
                }
            } else {
                when (event.type) {
                    3 -> {
                        binding?.let { binding ->
                            val viewScroll = binding.scrollView
                            OneShotPreDrawListener.add(viewScroll) { viewScroll.smoothScrollTo(0, binding.incomeGame.root.top) }
                        }
                    }
                    5 -> {
                        binding?.let { binding ->
                            val viewScroll = binding.scrollView
                            OneShotPreDrawListener.add(viewScroll) {
                                viewScroll.smoothScrollTo(0, binding.healthyWater.root.top)
                                // The water hand is shown after the scroll. The drink button's
                                // click handler hides it again.
                                binding.healthyWater.ivWaterHand.visibility = View.VISIBLE
                            }
                        }
                    }
                    8 -> {
                        binding?.let { binding ->
                            val viewScroll = binding.scrollView
                            OneShotPreDrawListener.add(viewScroll) { viewScroll.smoothScrollTo(0, binding.sleep.top) }
                        }
                    }
                    6 -> {
                        // Type 6 runs StepRedEnvelopeCoroutine in the fragment's lifecycle scope.
                        lifecycleScope.launch { StepRedEnvelopeCoroutine(this@StepFragment) }
                    }
                }
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, ShowPopupEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { _: ShowPopupEvent ->
            // 距上次弹出不足三秒则不再弹出
            if (TimeUtils.now() - EarningState.lastPopupTime >= 3000L) {
                // Events that come too soon are dropped, not queued. For example, a ShowPopupEvent
                // 2000 ms after lastPopupTime shows nothing.
                lifecycleScope.launch { EarningState.showNextPopup() }
            }
        }
        //新手引导的各个步骤
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, GuideStepEvent::class.java.name, state, Dispatchers.Main.immediate
        ) { event: GuideStepEvent ->
            binding?.let { binding ->
                when (event.step) {
                    // Step 1 points at the exchange button text. Step 2 points at the first
                    // milestone item, and only if that item is laid out. Step 3 scrolls to the
                    // games and then points at the lucky coins entry.
                    1 -> {
                        binding.getGoldText.tvContent?.let { textView ->
                            showActivityGuide(1, textView, "", StepClickLambda(binding))
                        }
                    }
                    2 -> {
                        binding.stepPointList.layoutManager?.findViewByPosition(0)?.let { view ->
                            showActivityGuide(2, view, "", StepEventPostLambda(this))
                        }
                    }
                    3 -> { //定位到底部的游戏
                        binding.scrollView.smoothScrollTo(0, binding.incomeGame.root.top)
                        // The guide is placed 500 ms later, after the smooth scroll has moved the
                        // games card. Continuing the guide clicks the lucky coins entry.
                        binding.scrollView.postDelayed({
                            showActivityGuide(3, binding.incomeGame.rlLuckyCoins, "") {
                                binding.incomeGame.rlLuckyCoins.performClick()
                            }
                        }, 500L)
                    }
                }
            }
        }
    }

    /**
     * Starts the step service and asks it to sync. The ring is reset to 0 only when permission is
     * granted, then the games, home data and red envelope check are loaded.
     */
    override fun lazyLoadData() {
        com.google.gson.b_2.v("step lazyLoadData", "StepLog")
        StepService.sendDefaultAction(requireContext())
        StepService.sendAction(requireContext(), StepService.StepServiceHelper.Action.SYNC)
        if (hasStepPermission()) {
            // The ring shows 0 until a StepChangedEvent brings the real count.
            updateStepProgress(0)
        }
        loadGameCounts()
        mViewModel.collectHomeData()
        val model = mViewModel
        model.viewModelScope.launch(Dispatchers.IO) { checkRedEnvelope(model) }
        // The home tab is loaded: the startup dialogs of the guide queue begin.
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
            .postEvent(ShowPopupEvent::class.java.name, ShowPopupEvent())
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { binding ->
            binding.stepProgress.setMaxValues(AppPrefs.maxCount.toFloat())
            binding.getGoldText.setDebouncedClickListener(500L) {
                // Without permission and with a known result that is not exchangeable, a click
                // asks for the permission and skips the rest. With a null result, the click falls
                // through to the exchange logic.
                if (!hasStepPermission()) {
                    val info = exchangeInfo
                    if (info != null && !info.exchangeable) {
                        AppAnalytics.logEvent2("Home_Exchange_PhoneSteps_Click", false)
                        requestStepPermission(null)
                        return@setDebouncedClickListener
                    }
                }
                // The first click ends the hand guide in both AppPrefs and the key-value store,
                // then hides the hand. A store failure is only printed.
                AppPrefs.isShowExchangeBtnGuide = false
                try {
                    val kv = com.google.gson.internal.c_2.g
                    (kv ?: MMKV.defaultMMKV()).encode("key_is_show_exchange_btn_guide", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                this.binding?.hand?.visibility = View.GONE
                AppAnalytics.logEvent2("Home_Exchange_Click", false)
                val info = exchangeInfo
                // Cooldown is checked before exchangeable. For example, coolDown 5000 with
                // exchangeable true only shows the toast.
                if ((info?.coolDown ?: 0L) > 0L) {
                    AppAnalytics.logEvent2("Home_Exchange_CDTimes_Click", false)
                    ToastUtils.showShort(R.string.CD_Toast)
                } else if (info != null && info.exchangeable) {
                    AppAnalytics.logEvent2("Home_Exchange_Coins_Click", false)
                    ExchangeStepTask(mActivity).startExchangeFlow(mActivity as BaseVmActivity<*>, 3)
                } else if (!(info != null && info.coins == 0)) {
                    AppAnalytics.logEvent2("Home_Exchange_MoreCoins_Click", false)
                    if (MainActivity.isIncomeShowing) {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(2))
                    } else {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(EarningEvent::class.java.name, EarningEvent(MainActivity.MainTab.EARNING, 1))
                    }
                } else {
                    AppAnalytics.logEvent2("Home_Exchange_MoreCoins_Click", false)
                    if (MainActivity.isIncomeShowing) {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(GuideStepEvent::class.java.name, GuideStepEvent(2))
                    } else {
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(EarningEvent::class.java.name, EarningEvent(MainActivity.MainTab.EARNING, 1))
                    }
                }
            }
            binding.scrollView.setOnScrollChangeListener(androidx.core.view.inputmethod.a_2(this, 7))
            binding.stepReport.llKm.setDebouncedClickListener(500L) {
                ReportStepActivity.launch(requireActivity(), ReportFragment.ReportType.DISTANCE)
            }
            binding.stepReport.llTime.setDebouncedClickListener(500L) {
                ReportStepActivity.launch(requireActivity(), ReportFragment.ReportType.DURATION)
            }
            binding.stepReport.llKcal.setDebouncedClickListener(500L) {
                ReportStepActivity.launch(requireActivity(), ReportFragment.ReportType.KCAL)
            }
            // The new style reorders the cards. The report goes under the milestone row and the
            // games under the report. Sleep goes under the games only when config 27 has a
            // frequency above 0, and the banner sits last.
            if (FeatureSwitch.isUseNewStyle()) {
                (binding.stepReport.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = R.id.recycler_step_point
                    binding.stepReport.root.layoutParams = this
                }
                (binding.incomeGame.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = R.id.view_report
                    binding.incomeGame.root.layoutParams = this
                }
                if ((GoldCoinCenter.findTypeConfig(27)?.frequency
                        ?: 0) > 0
                ) {
                    (binding.sleep.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.view_game
                        binding.sleep.layoutParams = this
                    }
                    (binding.bannerAd.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.view_sleep
                        binding.bannerAd.root.layoutParams = this
                    }
                } else {
                    (binding.bannerAd.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                        topToBottom = R.id.view_game
                        binding.bannerAd.root.layoutParams = this
                    }
                }
            }

            binding.stepReport.tvMore.setDebouncedClickListener(500L) {
                ReportStepActivity.launch(requireActivity(), ReportFragment.ReportType.STEP)
            }
            binding.stepReport.tvDistance.text = "${getString(R.string.StepDistance)}/km"
            binding.stepReport.tvCalories.text = "${getString(R.string.Calories)}/kcal"
            // The new style also hides the whole water card. Its adapter and click handlers are
            // still set up below.
            if (FeatureSwitch.isUseNewStyle()) {
                binding.healthyWater.root.visibility = View.GONE
            }
            // The cups are laid out eight per row.
            binding.healthyWater.recyclerWater.layoutManager = GridLayoutManager(context, 8)
            binding.healthyWater.recyclerWater.adapter = waterAdapter
            binding.healthyWater.proWater.setCap(Paint.Cap.ROUND)
            binding.healthyWater.tvWaterRun.setDebouncedClickListener(500L) {
                binding.healthyWater.ivWaterHand.visibility = View.GONE
                drinkNextWater()
            }
            binding.myCoins.ivMyCoinsBg.setDebouncedClickListener(500L) {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(EarningEvent::class.java.name, EarningEvent(MainActivity.MainTab.EARNING, 1))
            }
            binding.stepPointList.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            binding.stepPointList.adapter = stepPointAdapter
            stepPointAdapter.setList(stepPointList)
            // A milestone click is forwarded to the task at the same position in stepPointList.
            stepPointAdapter.setOnItemChildClickListener { _, _, position ->
                stepPointList[position].onClick(mActivity as BaseVmActivity<BaseViewModel>, false)
            }
            showStepPointList()
            binding.incomeGame.rlLuckyCoins.setDebouncedClickListener(500L) {
                ActivityLauncher.instance.launchByType(requireActivity(), AdPosition.TIGER, 1, false)
            }
            binding.incomeGame.rlLuckyWheel.setDebouncedClickListener(500L) {
                ActivityLauncher.instance.launchByType(requireActivity(), AdPosition.WHEEL, 1, false)
            }
            binding.incomeGame.rlLuckyMatch.setDebouncedClickListener(500L) {
                ActivityLauncher.instance.launchByType(requireActivity(), AdPosition.CARD, 1, false)
            }
            refreshIncomeGame()
        }
        binding?.scrollView?.onActionInterceptListener = object : InterceptScrollView.OnActionInterceptListener {
            // A touch on the horizontal step-point row stays with the row.
            override fun shouldIntercept(x: Float, y: Float): Boolean {
                val rect = Rect()
                // getGlobalVisibleRect returns false when the row has no visible part, and then
                // nothing is intercepted. Otherwise the touch point is tested in the same global
                // coordinates as the rect.
                return binding?.stepPointList?.getGlobalVisibleRect(rect) == true && rect.contains(x.toInt(), y.toInt())
            }
        }
        binding?.sleep?.onEventListener = SleepEventListener(this)
        mViewModel.signInData.observe(this, SwitchObserver2(this, 5))
        mViewModel.sleepResultData.observe(this, SwitchObserver(this, 4))
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, SettingEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { _: SettingEvent ->
            // The step goal is the setting this tab shows: the ring is redrawn against it.
            updateStepProgress(StepService.notifiedStep)
        }
    }

    /** The milestone row shows by type config 21, read again when the configs arrive. */
    fun showStepPointList() {
        // && binds tighter than ||, so the row hides when the config is missing, when both
        // adFactor and taskFactor are 0, or when frequency is 0. For example, adFactor 0,
        // taskFactor 0.5 and frequency 3 shows the row.
        val config = GoldCoinCenter.findTypeConfig(21)
        binding?.stepPointList?.visibility =
            if (config == null || (config.adFactor == 0f)
                && (config.taskFactor == 0f) || config.frequency == 0
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Scrolling may bring the bottom banner into view.
     */
    fun onStepScrolled() {
        showBannerAd()
    }

    /**
     * Rendering needs all of these together: the view is created, at least half of the container
     * is in view, canShowAd is true, the optional interstitial condition holds, and at least three
     * seconds have passed.
     */
    fun showBannerAd() {
        if (!isCreated()) return
        /**
         * 1. 底部广告容器可见一半以上
         * 2. 页面可见
         * 3. 距上次展示至少三秒
         */
        val container = binding?.bannerAd?.root ?: return
        val factor = if (adOptionEnabled && !canShowAd) 0f else com.google.gson.internal.i_2.getScrollPercent(container)
        // For example, with lastAdShowTime 2000 ms ago, nothing renders even if the container is
        // fully visible.
        if (factor >= 0.5f && canShowAd && (!adOptionEnabled || AdManager.hasInterstitialAd()) && isCreated()
            && TimeUtils.now() - lastAdShowTime >= 3000L
        ) {
            // Both fields are updated before renderNativeAd is called, so a later scroll cannot
            // render again until the tab is selected again.
            canShowAd = false
            lastAdShowTime = TimeUtils.now()
            val rlAd = binding!!.bannerAd.rlAd
            AdManager.renderNativeAd(rlAd, 1, "Home_Bottom", AdType.Mix, NoOpSelectionListener())
        }
    }

    fun showWaterDrinkDialog(item: WaterBean?) {
        // indexOf gives -1 for a null or missing item, and max keeps the count at 1 or more. Index
        // 2 gives 3, -1 gives 1, and null healthyData gives 0 + 1 = 1.
        val num = healthyData?.waterVolumes?.indexOf(item) ?: 0
        val drinkWaterCount = max(num + 1, 1)
        AppAnalytics.logEventWithPairs(
            "Water_Click",
            "Times" to drinkWaterCount.toString()
        )
        AppAnalytics.logEventWithPairs(
            "Sum_Function_Click",
            "From" to "Home",
            "Fuction" to TaskKind.WATER.tag
        )
        val dialog: BaseVbDialogFragment<DialogDrinkWaterBinding> = WaterDrinkDialog {
            // The confirm action runs only while the host activity is alive. After the water task,
            // the intake is recorded and the water data reloaded on IO, in that order, so the
            // reload sees the new cup.
            if (activity != null && activity?.isFinishing != true && activity?.isDestroyed != true) {
                WaterTask.startWaterTask(
                    WaterTask(mActivity, 32),
                    mActivity as BaseVmActivity<BaseViewModel>,
                    3,
                    drinkWaterCount,
                    Runnable {
                        mViewModel.viewModelScope.launch(Dispatchers.IO) {
                            mViewModel.recordWaterIntake(item)
                            mViewModel.loadWaterData()
                        }
                    }
                )
            }
        }
        dialog.showDialog(parentFragmentManager)
    }

    /**
     * Reads each mini game's play state, from the local copy when there is one, then shows the counts.
     */
    fun loadGameCounts() {
        // Runs in the view model's scope, so it can finish after the view is gone.
        // refreshIncomeGame then skips the views through the null binding.
        mViewModel.viewModelScope.launch {
            TigerRepository().getRemainTimes(false)
            LuckyWheelRepository().getRemainTimes(false)
            ScratchRepository().getRemainTimes(false)
            refreshIncomeGame()
        }
    }

    /**
     * 显示小游戏的剩余次数
     */
    fun refreshIncomeGame() {
        // The games card is made visible on every refresh. A game with no local copy shows 0.
        binding?.incomeGame?.root?.visibility = View.VISIBLE
        binding?.incomeGame?.let {
            it.tvLuckyCoinsCount.text = (TigerRepository().getTigerPlayRespFromLocal()?.leftCount ?: 0).toString()
            it.tvLuckyWheel.text = (LuckyWheelRepository().getWheelInfoFromLocal()?.leftCount ?: 0).toString()
            it.tvLuckyMatch.text = (ScratchRepository().loadPlayRespFromLocal()?.leftCount ?: 0).toString()
        }
    }

    override fun onDestroyView() {
        // The Home_Bottom ad is destroyed before the base class tears down the view.
        AdManager.destroyAd(context, "Home_Bottom")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Drops any pending hide of the guide hand while the fragment is paused.
        binding?.getGoldText?.removeCallbacks(hideGuideRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Nothing is refreshed while the fragment is hidden or its activity is finishing or
        // destroyed.
        if (!isVisible || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        showPhoneStepsIfDenied() //phone steps 重新设置一下
        //手机步数兑换
        if (hasStepPermission()) {
            // The label still says PhoneSteps, yet permission is now granted, so the grant
            // happened outside this screen. The service is started, the ring reset and a sync
            // requested. The grant is logged with From Setting only when the guide screen had
            // requested it.
            if (binding?.getGoldText?.getContent() == getString(
                    R.string.PhoneSteps
                )
            ) {
                StepService.sendDefaultAction(requireContext())
                updateStepProgress(0)
                StepService.sendAction(requireContext(), StepService.StepServiceHelper.Action.SYNC)

                if (StepPermissionGuideActivity.permissionRequested) {
                    AppAnalytics.logEventWithPairs(
                        "Permission_Health_Get",
                        "From" to "Setting"
                    )
                }
            }
        }
        //重置
        StepPermissionGuideActivity.permissionRequested = false
        mViewModel.checkExchangeStep()
        // The user sync runs on IO while the coin label is drawn at once from the locally loaded
        // coins, or 0 if there are none.
        lifecycleScope.launch(Dispatchers.IO) { GoldCoinCenter.initUserAndSync() }
        updateCoin(GoldCoinCenter.loadUserCoins()?.coin ?: 0)
        mViewModel.refreshUserStatus()
        mViewModel.collectHomeData()
        refreshIncomeGame()
        lifecycleScope.launch { refreshTask(null) }
    }

    /**
     * The cash amount is coin divided by the rate truncated to Int, then rounded. For example,
     * 12000 coins at a rate of 10000 gives roundFloat(1.2). Nothing is written when the config has
     * no rate.
     */
    fun updateCoin(coin: Int) {
        val coinExchangeRate: Number? = GoldCoinCenter.getNumericalConfig()?.coinExchangeRate
        val currency = GoldCoinCenter.getNumericalConfig()?.currency ?: ""
        if (coinExchangeRate != null) {
            val cash = NumberUtils.roundFloat(coin.toFloat() / coinExchangeRate.toInt())
            val acquired =
                "<font color='" + Color.parseColor("#FF450B") + "'>" + currency + cash + "</font>"

            binding?.myCoins?.tvMyCoin?.text =
                Html.fromHtml(NumberUtils.formatCoin(coin) + "≈" + acquired) //兑换成现金
        }
    }

    fun updateStepProgress(step: Int) {
        // The maximum is the larger of the goal and the steps. For example, a goal of 6000 and
        // 8000 steps gives a maximum of 8000 and a full ring.
        binding?.stepProgress?.setMaxValues(max(AppPrefs.maxCount.toFloat(), step.toFloat()))
        binding?.stepProgress?.setCurrentValues(step.toFloat())
    }

    /**
     * 申请计步权限
     */
    fun requestStepPermission(callback: Runnable?) {
        // has is taken before the request, so the Show and Get events are logged only when the
        // permission was missing at the start.
        val has = PermissionRequester.isGranted(requireContext(), "android.permission.ACTIVITY_RECOGNITION")
        if (!has) {
            AppAnalytics.logEventWithPairs(
                "Permission_Health_Show",
                "From" to "Home"
            )
        }
        val helper = PermissionRequester(activity)
        helper.permission(arrayOf("android.permission.ACTIVITY_RECOGNITION"))
        helper.request(object : PermissionCallback {
            override fun onDenied(doNotAskAgain: Boolean) {
                com.google.gson.b_2.v("requestPermission onDenied", "StepLog")
                // g_2.n is called with the guide activity class only when
                // isNeverDeniedStepPermission is already true and this denial is permanent. The
                // flag is then overwritten with doNotAskAgain.
                if (AppPrefs.isNeverDeniedStepPermission && doNotAskAgain) {
                    com.google.gson.internal.g_2.n(this@StepFragment, StepPermissionGuideActivity::class)
                }
                AppPrefs.setNeverDeniedStepPermission(doNotAskAgain)
                showPhoneStepsIfDenied()
                callback?.run()
            }

            override fun onGranted(allGranted: Boolean) {
                com.google.gson.b_2.v("requestPermission onGranted", "StepLog")
                if (!PermissionRequester.isGranted(
                        requireContext(),
                        "android.permission.ACTIVITY_RECOGNITION"
                    )
                ) { //有些手机返回已授权，实际却没有授权
                    com.google.gson.b_2.v("返回是已授权，但实际是没有授权，在走一次流程", "StepLog")
                    // The callback is passed on to StepPermissionGrantCoroutine and is not run in
                    // this branch.
                    mViewModel.viewModelScope.launch { StepPermissionGrantCoroutine(this@StepFragment, callback) }
                } else {
                    StepService.sendDefaultAction(requireContext())
                    if (!has) {
                        AppAnalytics.logEventWithPairs(
                            "Permission_Health_Get",
                            "From" to "Home"
                        )
                    }
                    // On a real grant the ring is reset to 0 until the service reports steps, and
                    // then the callback runs.
                    updateStepProgress(0)
                    callback?.run()
                }
            }
        })
    }

    /**
     * 没有计步权限时把兑换按钮改成手机步数，返回是否缺少权限
     */
    fun showPhoneStepsIfDenied(): Boolean {
        // Returns false when the activity is finishing or destroyed, so callers treat that case
        // like a granted permission.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
            if (PermissionRequester.isGranted(requireContext(), "android.permission.ACTIVITY_RECOGNITION")) {
                return false
            }
            binding?.let { binding ->
                val stringPhone = getString(R.string.PhoneSteps)
                if (stringPhone != binding.getGoldText.getContent()) {
                    AppAnalytics.logEvent2("Home_Exchange_PhoneSteps_Show", false)
                }
                binding.getGoldText.setContent(stringPhone)
            }
            return true
        }
        return false
    }

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    fun showActivityGuide(type: Int, view: View, text: String, next: () -> Unit) {
        (activity as? MainActivity)?.showGuide(type, view, text, next)
    }

    override fun lazyLoadTime(): Long {
        return 600L
    }

    /**
     * Passes the nullable context, unlike requestStepPermission, which uses requireContext.
     */
    fun hasStepPermission() = PermissionRequester.isGranted(
        context,
        "android.permission.ACTIVITY_RECOGNITION"
    )
}
