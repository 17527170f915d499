/*
 * Runs the earning tab: the coin balance, three task-wall lists, today's task progress and gift,
 * and a native ad at the bottom. initData and each selection of the earning tab ask
 * IncomeViewModel to load data, and its coinInfo and taskWallData observers then fill the views
 * and the three TaskWallAdapter lists. taskStatus keeps the last task-wall snapshot, which clicks
 * and later refreshes reuse. A task click can leave a pendingRunnable or pendingResume for
 * onResume to act on when the user comes back. The progress runnable is posted on resume and
 * removed on pause, and the bottom ad waits for enough scroll visibility, a flag and a
 * three-second throttle.
 */
package com.velteZa.lucky.ui.fragment.home

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View

import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landator.dialog.CommonCoinsTipDialog
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.databinding.FragmentIncomeBinding
import com.velteZa.lucky.model.MyCoinInfo
import com.velteZa.lucky.ui.adapter.TaskWallAdapter
import com.velteZa.lucky.ui.base.BaseFragment
import com.velteZa.lucky.ui.viewmodel.IncomeViewModel
import com.healthandfitness.android.luckysteps.R

import kotlinx.coroutines.Dispatchers

import app.invite.TaskKind
import app.invite.TaskModel

import app.task.AutoStartPermissionTask
import app.task.BaseTask
import app.task.NotifyPermissionTask
import app.task.RewardTask

import analytics.AppAnalytics

import app.goldcoin.GoldCoinCenter
import app.ui.listeners.LiveDataObserver
import app.observer.ObserverDispatcher
import app.goldcoin.TodayTaskStateHelper
import app.ads3.AdManager
import admodel.AdType
import app.account.LoginActivity
import app.account.LoginResultLauncher
import app.actions.MainActivity
import app.event2.ServerTimeInterceptor
import app.reward.activity.GetCoinsDetailsActivity
import app.reward.activity.GetCoinsRuleActivity
import app.wallet.ExchangeRecordActivity
import app.ui.IncomeBindingScrollTask
import app.ui.IncomeScrollTask
import app.ui.WallDoneClickHandler
import app.ui.WallUndoneClickHandler
import app.ui.IncomeFragmentCallback
import app.ui.IncomeTodayTaskRefresher
import withdraw.WithdrawLauncher
import events.TaskTypeEvent
import events.TabSelectEvent
import events.EarningEvent
import events.CoinUpdateEvent
import app.loading.setDebouncedClickListener
import format.formatCoins
import app.format.roundValue

class IncomeFragment : BaseFragment<IncomeViewModel, FragmentIncomeBinding>() {
    /**
     * Created in initView; the withdraw button calls its launch.
     */
    var pageHelper: WithdrawLauncher? = null
    /**
     * Set in onCreate; handleTaskClick calls runOrLaunch on it when a login task's onClick returns
     * true.
     */
    var intentValueHandler: LoginResultLauncher? = null
    /**
     * Today's tasks; this is the only adapter whose handPosition the fragment moves or clears.
     */
    val mainTaskAdapter by lazy { TaskWallAdapter() }
    val secondTaskAdapter by lazy { TaskWallAdapter() }
    val thirdTaskAdapter by lazy { TaskWallAdapter() }
    /**
     * The last non-null taskWallData value. It stays null until the first emission, so the gift
     * click, TaskTypeEvent and the onResume refresh all do nothing before then.
     */
    var taskStatus: TaskModel? = null
    /**
     * While this is true and canShowBannerAd is false, showBannerAdIfVisible treats the banner as
     * not visible at all.
     */
    var wasBannerVisible = false
    /**
     * Server time of the last render request, starting at 0, and compared against the 3000 ms
     * throttle.
     */
    var lastBannerAdTime = 0L
    /**
     * Cleared when a render starts and set back to true here only when the earning tab is
     * selected.
     */
    var canShowBannerAd = true

    override fun initView(savedInstanceState: Bundle?) {
        pageHelper = WithdrawLauncher(this)
        binding?.apply {
            // Without a debounce, unlike the other links, so fast taps each reach launch.
            llBtnWithdraw.setOnClickListener {
                pageHelper?.launch()
            }
            // Taps within 500 ms of the last one are dropped, so a double tap opens one screen.
            tvRule.setDebouncedClickListener(500L) {
                AppAnalytics.logEventWithPairs("Rules_Show", Pair("From", "Earning"))
                com.google.gson.internal.g_2.n(this@IncomeFragment, GetCoinsRuleActivity::class)
            }

            tvCoinsDetails.setDebouncedClickListener(500L) {
                AppAnalytics.logEvent2("Eearning_CoinsDetails_Click", false)
                com.google.gson.internal.g_2.n(this@IncomeFragment, GetCoinsDetailsActivity::class)
            }

            tvWithdrawDetails.setDebouncedClickListener(500L) {
                AppAnalytics.logEvent2("Eearning_ForRecord_Click_Click", false)
                val activity = mActivity
                activity.startActivity(Intent(activity, ExchangeRecordActivity::class.java))
            }

            // Every scroll step re-checks how much of the banner is visible.
            scrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
                showBannerAdIfVisible()
            }

            // All three lists get the same layout manager and decoration, and send their clicks to
            // handleTaskClick.
            viewTodayTask.recyclerTask.layoutManager = LinearLayoutManager(context)
            viewTodayTask.recyclerTask.addItemDecoration(LinearItemDecoration())
            viewTodayTask.recyclerTask.adapter = mainTaskAdapter
            mainTaskAdapter.onTaskClick = {
                handleTaskClick(it)
            }
            // Does nothing until a snapshot and a config for type 9 both exist.
            viewTodayTask.llTaskGift.setDebouncedClickListener(500L) {
                val status = taskStatus ?: return@setDebouncedClickListener
                val taskConfig = GoldCoinCenter.findTypeConfig(9) ?: return@setDebouncedClickListener
                // At pro 100 the done dialog opens unless type 9 already has a record. From 50 to
                // 99 the undone dialog opens. Below 50 the tap does nothing, so pro 75 shows a
                // dialog and pro 40 does not.
                if (status.pro == 100) {
                    //完成事件
                    if (TodayTaskStateHelper.hasRecord(9)) return@setDebouncedClickListener
                    AppAnalytics.logEventWithPairs("WallDialoge_Show", Pair("Style", "Done"))
                    val dialog = CommonCoinsTipDialog(
                        getString(R.string.Gold_coins, taskConfig.baseCoin.formatCoins()),
                        getString(R.string.completing),
                        getString(R.string.Watch_ads_to_get_coins), WallDoneClickHandler(this@IncomeFragment)
                    )
                    dialog.showSafely(parentFragmentManager)
                } else if (status.pro >= 50) {
                    AppAnalytics.logEventWithPairs("WallDialoge_Show", Pair("Style", "Undone"))
                    //未完成事件
                    val dialog = CommonCoinsTipDialog(
                        getString(R.string.Gold_coins, taskConfig.baseCoin.formatCoins()),
                        getString(R.string.task_is_completed),
                        getString(R.string.keep_doing), WallUndoneClickHandler
                    )
                    dialog.showSafely(parentFragmentManager)
                }
            }

            viewNewUserTask.recyclerTask.layoutManager = LinearLayoutManager(context)
            viewNewUserTask.recyclerTask.addItemDecoration(LinearItemDecoration())
            viewNewUserTask.recyclerTask.adapter = secondTaskAdapter
            secondTaskAdapter.onTaskClick = {
                handleTaskClick(it)
            }
            viewHighTask.recyclerTask.layoutManager = LinearLayoutManager(context)
            viewHighTask.recyclerTask.addItemDecoration(LinearItemDecoration())
            viewHighTask.recyclerTask.adapter = thirdTaskAdapter
            thirdTaskAdapter.onTaskClick = {
                handleTaskClick(it)
            }
        }
    }

    fun handleTaskClick(baseTask: RewardTask?) {
        // Unlocked tasks ignore clicks. A null task still clears the hand, and every later check
        // is null-safe, so it ends with pendingResume set to false.
        if (baseTask?.isUnlocked() == true) return
        // A permission task stores its action for onResume to run once the user returns.
        if (baseTask is AutoStartPermissionTask) {
            pendingRunnable = baseTask.autoLaunchAction
        } else if (baseTask is NotifyPermissionTask) {
            pendingRunnable = baseTask.refreshAction
        }
        // Any task click removes the hand pointer from today's list, redrawing only when the
        // pointer was showing.
        if (mainTaskAdapter.handPosition != -1) {
            mainTaskAdapter.handPosition = -1
            mainTaskAdapter.notifyDataSetChanged()
        }
        // Login tasks use their onClick result to start login. Every other task keeps the result
        // for one refresh on the next resume.
        if (baseTask?.getType() == TaskKind.LOGIN) {
            ///判断是否登陆
            if (baseTask?.onClick(requireActivity() as BaseVmActivity<BaseViewModel>, false) == true) {
                intentValueHandler?.runOrLaunch()
            }
        } else {
            pendingResume = baseTask?.onClick(requireActivity() as BaseVmActivity<BaseViewModel>, false) == true
        }
    }

    /**
     * Set by a task click whose onClick returned true; onResume clears it after one refresh.
     */
    var pendingResume = false

    /**
     * Ended by hideTaskProgress.
     */
    var progressAnimator: ObjectAnimator? = null

    /**
     * Lazy so that the same instance is both posted and removed; removeCallbacks only cancels the
     * instance that was posted.
     */
    val progressRunnable: Runnable by lazy { IncomeTodayTaskRefresher(this) }

    /**
     * Posts a single delayed run 1000 ms later on gpTime, and none once type 9 has a record.
     */
    fun scheduleProgressUpdate() {
        if (TodayTaskStateHelper.hasRecord(9)) {
            return
        } else {
            binding?.viewTodayTask?.gpTime?.postDelayed(progressRunnable, PROGRESS_INTERVAL)
        }
    }

    companion object {
        private const val PROGRESS_INTERVAL = 1000L

        /**
         * Ends the progress animation, cancels any pending progress run and hides the countdown
         * and the progress. INVISIBLE keeps gpTime's space in the layout, while GONE removes gpPro
         * from it.
         */
        fun hideTaskProgress(fragment: IncomeFragment) {
            fragment.progressAnimator?.end()
            fragment.binding?.viewTodayTask?.apply {
                gpTime.removeCallbacks(fragment.progressRunnable)
                gpTime.visibility = View.INVISIBLE
                gpPro.visibility = View.GONE
            }
        }
    }

    override fun initListener() {

    }

    /**
     * Registered in onCreate, before any view exists, so the launcher is ready by the first task
     * click. Only a true login result refreshes the wall, using the current taskStatus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentValueHandler = LoginActivity.registerLauncher(this, "intent_value_from_wall") {
            if (it) {
                mViewModel.refreshTaskWall(mActivity, taskStatus)
            }
        } as LoginResultLauncher
    }

    /**
     * The first load of the balance and the task wall; onResume and tab selection reload them
     * later.
     */
    override fun initData() {
        mViewModel.refreshCoinInfo()
        mViewModel.loadTaskWall(context)
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, TabSelectEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { status: TabSelectEvent ->
            if (status.tab == MainActivity.MainTab.EARNING) {
                // Each selection reloads the wall and re-enables the banner before checking it.
                // Earning_Show is logged only once per fragment instance.
                AppAnalytics.logEvent2("Home_Earning_Click", false)
                mViewModel.loadTaskWall(context)
                canShowBannerAd = true
                showBannerAdIfVisible()
                if (!earningShown) {
                    earningShown = true
                    AppAnalytics.logEvent2("Earning_Show", false)
                }
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, CoinUpdateEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { event: CoinUpdateEvent ->
            val coins = event.coin
            // Without a numerical config the event is ignored and coinInfo keeps its old value. A
            // missing currency becomes an empty string.
            val exchangeRate = GoldCoinCenter.getNumericalConfig()?.coinExchangeRate
            val currency = GoldCoinCenter.getNumericalConfig()?.currency ?: ""
            if (exchangeRate != null) {
                // For example, 5000 coins at a rate of 10000 give 0.5 after roundValue.
                val amount = (coins.toFloat() / exchangeRate).roundValue().toFloat()
                mViewModel.coinInfo.value = MyCoinInfo(coins, exchangeRate, amount, currency)
            }
        }
        mViewModel.coinInfo.observe(this, LiveDataObserver(this, 2))
        mViewModel.taskWallData.observe(this, Observer {
            // Null emissions are skipped, so the lists keep their previous contents.
            if (it == null) return@Observer
            // Only a change from below 100 to 100 between two emissions opens the done dialog. The
            // first emission never does, because taskStatus is still null then.
            taskStatus?.let { preTaskStatus ->
                if (it.pro == 100 && preTaskStatus.pro != 100) {
                    AppAnalytics.logEventWithPairs("WallDialoge_Show", Pair("Style", "Done"))
                    //刚完成今日任务
                    val taskConfig = GoldCoinCenter.findTypeConfig(9) ?: return@Observer
                    parentFragmentManager.let {
                        val dialog = CommonCoinsTipDialog(
                            getString(R.string.Gold_coins, taskConfig.baseCoin.formatCoins()),
                            getString(R.string.completing),
                            getString(R.string.Watch_ads_to_get_coins), WallDoneClickHandler(this)
                        )
                        dialog.showSafely(it)
                    }
                }
            }
            // Stored before the lists are filled, so clicks on the new rows see the matching
            // snapshot.
            taskStatus = it
            mainTaskAdapter.setList(it.todayTasks)
            //两个适配器更新数据
            // The second list holds the new-user tasks, the permission tasks among them.
            secondTaskAdapter.setList(it.newUserTasks)
            thirdTaskAdapter.setList(it.highTasks)
        })
        // Today's progress, its countdown and gift, and the sections hidden when empty; after the
        // lambda above, which compares the previous taskStatus that this one also sets.
        mViewModel.taskWallData.observe(this, ObserverDispatcher(this, 3))

        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, TaskTypeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate
        ) { _: TaskTypeEvent ->
            taskStatus?.let { mViewModel.refreshTaskWall(context, it) }
        }

        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, EarningEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { event: EarningEvent ->
            when (event.type) {
                // The scroll is put off until scrollView's next pre-draw, so it runs on the
                // laid-out view.
                4 -> {
                    binding?.let { binding ->
                        OneShotPreDrawListener.add(binding.scrollView, IncomeBindingScrollTask(binding.scrollView, binding))
                    }
                }
                7 -> {
                    // Point the hand at the first task that is not unlocked yet
                    var target: RewardTask? = null
                    // For example, tasks that are unlocked, locked, locked give targetIndex 1.
                    var targetIndex = 0
                    mainTaskAdapter.data.forEachIndexed { index, task ->
                        val current = target
                        // The tasks carry no priority, so the earliest task that is not unlocked
                        // keeps the hand. If every task is unlocked, nothing scrolls and the hand
                        // stays where it is.
                        if (!task.isUnlocked() && current == null) {
                            target = task
                            targetIndex = index
                        }
                    }
                    // With no task left that isn't unlocked, neither the scroll nor the hand is
                    // touched.
                    if (target != null) {
                        binding?.let { binding ->
                            OneShotPreDrawListener.add(binding.scrollView, IncomeScrollTask(binding.scrollView, binding))
                        }
                        val adapter = mainTaskAdapter
                        // Redraws only when the hand actually moves to another row.
                        if (targetIndex != adapter.handPosition) {
                            adapter.handPosition = targetIndex
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    fun showBannerAdIfVisible() {
        // Scroll and tab events can arrive before the fragment is created or after its view has
        // gone, so both cases return early.
        if (!isCreated()) return
        val bindingValue = binding ?: return
        val rootLayout = bindingValue.viewBannerAd.root
        // A banner already shown and not enabled again counts as 0 visible, which skips the
        // visibility lookup.
        val visibleRatio = if (wasBannerVisible && !canShowBannerAd) 0f else com.google.gson.internal.i_2.getScrollPercent(rootLayout)
        if (visibleRatio >= 0.5f) {
            // Needs at least half the banner on screen, rendering enabled, and either no earlier
            // visible banner or an interstitial that AdManager has ready.
            if (canShowBannerAd && (!wasBannerVisible || AdManager.hasInterstitialAd()) && isCreated()) {//有插屏才展示
                val currentTime = ServerTimeInterceptor.currentServerTime()
                // Throttle: with the last request at 10000 and now at 12000, the gap of 2000 is
                // below 3000, so nothing renders.
                if (currentTime - lastBannerAdTime < 3000L) {
                    return
                }
                // Both values are set before rendering, so scroll events that arrive while the ad
                // loads start no second request.
                canShowBannerAd = false
                lastBannerAdTime = currentTime
                val adContainer = bindingValue.viewBannerAd.rlAd
                // Uses the Earning_Bottom slot name, the same one onDestroyView destroys.
                AdManager.renderNativeAd(adContainer, 1, "Earning_Bottom", AdType.Mix, IncomeFragmentCallback(this))
            }
        }
    }

    override fun onDestroyView() {
        // Releases the Earning_Bottom ad whenever the fragment's view is torn down.
        AdManager.destroyAd(mActivity, "Earning_Bottom")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the progress runs while paused; onResume posts them again through
        // scheduleProgressUpdate.
        binding?.viewTodayTask?.gpTime?.removeCallbacks(progressRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Runs the stored permission action on every resume for as long as it stays set.
        pendingRunnable?.run()
        // Cleared before refreshing, so one task click causes only one refresh.
        if (pendingResume) {
            pendingResume = false
            taskStatus?.let {
                mViewModel.refreshTaskWall(context, it)
            }
        }
        // Restarts the progress updates that onPause removed, then reloads the balance.
        scheduleProgressUpdate()
        mViewModel.refreshCoinInfo()
    }
    /**
     * Set only by clicks on AutoStartPermissionTask or NotifyPermissionTask.
     */
    var pendingRunnable: Runnable? = null

    /**
     * Keeps Earning_Show to one event for the life of the fragment instance.
     */
    var earningShown = false


    class LinearItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Converts 0 dp to pixels, which is always 0, so the rows get no extra top spacing.
            outRect.top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, com.google.gson.internal.i_2.getDisplayMetrics()).toInt()
        }
    }
}
