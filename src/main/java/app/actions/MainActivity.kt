/*
 * Hosts the app's main screen: a pager of tab fragments under a bottom navigator, plus a floating
 * income button lined up with the Earning tab. On startup it builds the tabs, updates stored
 * counters, and starts background loads. Events from the application-wide event bus then drive tab
 * switches, red dots, reward dialogs, loading indicators and the guide dialogs. Most event
 * branches end by calling GuideQueue.showNextGuide, so the dialogs appear one after another.
 * New-user guide state lives in the companion flag, the lazily inflated income stub and the lazily
 * created NewUserGuidDialog, which guide step events and the income branch share.
 */
package app.actions

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ads2.InterstitialManager
import app.ads3.AdManager
import app.analytics.UserInfoEvent
import app.bootstrap.AppInitProvider
import app.config.FeatureSwitch
import app.coroutines.requestSettingsBadgeCoroutine
import mivivan.checkShoppingCard
import mivivan.checkThirdAuthExpires
import mivivan.checkVersion
import mivivan.handlePushIntent
import model.CoinsGainEvent
import app.events.DialogClosedEvent
import app.event.GuideStepEvent
import app.ui.listeners2.GuidRunnable
import app.events.MainDialogEvent
import events.EarningEvent
import events.SettingsBadgeEvent
import app.events.ShowLoadingEvent
import app.events.TabRedDotEvent
import app.goldcoin.GoldCoinCenter
import app.guide.queue.GuideQueue
import app.invite.AchievementChecker
import app.invite.InviteFriendsRepository
import app.invite.InvitedInfoLoader
import app.invite.SignInRepository
import lucky.settings.LuckySettings
import app.notification.ResidentNotification
import app.permission.AppPrefs
import app.session.LightSession
import app.task.NewUserGiftTask
import app.task.SignInTask
import app.widget3.MenuItemAdapter
import ui.navigator.MainNavigatorItemView
import app.update.UpdateManager
import app.event2.ServerTimeInterceptor
import com.landator.base.BaseDialogFragment
import com.landator.dialog.CommonRewardDialog
import com.landator.dialog.CommonTipDialog
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityMainBinding
import mivivan.ColorUpdateAction
import com.velteZa.lucky.databinding.DialogScoreGuideBinding
import com.velteZa.lucky.model.PushObject
import com.velteZa.lucky.ui.base.BaseActivity
import com.velteZa.lucky.ui.dialog.NewUserGuidDialog
import com.velteZa.lucky.ui.dialog.ScoreGuideDialog
import com.velteZa.lucky.ui.fragment.home.HealthyFragment
import com.velteZa.lucky.ui.fragment.home.IncomeFragment
import com.velteZa.lucky.ui.fragment.home.MeFragment
import com.velteZa.lucky.ui.fragment.home.ReportFragment
import com.velteZa.lucky.ui.fragment.home.StepFragment
import com.velteZa.lucky.ui.viewmodel.MainViewModel
import com.tencent.mmkv.MMKV
import analytics.AppAnalytics
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import app.loading.dismissLoading
import app.loading.showLoading
import app.loading.setDebouncedClickListener
import ui.insets.AppInfo

/**
 * The guide and event handlers below assume initView has run first, since they read stepFragment,
 * the pager adapter and the bottom navigator that it sets up.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    companion object {
        // onResume 之前以及 onDestroy 之后为 true
        var isPaused = true
        /**
         * Set to true only by the income-guide branch of the dialog dispatcher when it reveals the
         * stub, and set back to false by guide step 5.
         */
        var isIncomeShowing = false // 收入引导是否正在展示
    }

    /**
     * Assigned in initView when the STEP tab's fragment is built; both tab arrays contain STEP, so
     * it is set once initView returns.
     */
    lateinit var stepFragment: StepFragment
    private var updateHelper: UpdateManager? = null

    /**
     * Per-tab resources for the bottom navigator; EARNING alone has no icon and uses a shape
     * drawable as its background, while the rest use a transparent colour and the default 22dp
     * size.
     */
    enum class MainTab(
        val titleRes: Int,
        val iconRes: Int?,
        val colorRes: Int,
        val nightColorRes: Int,
        val backgroundRes: Int,
        val sizeRes: Int = R.dimen.dp_22
    ) {
        STEP(
            R.string.Home_Step,
            R.drawable.svg_icon_steps,
            R.color.main_nav_bar_text,
            R.color.main_nav_bar_text_night,
            R.color.transparent
        ),
        REPORT(
            R.string.Report,
            R.drawable.svg_icon_report,
            R.color.main_nav_bar_text,
            R.color.main_nav_bar_text_night,
            R.color.transparent
        ),
        EARNING(
            R.string.Earning,
            null,
            R.color.main_nav_bar_text_center,
            R.color.main_nav_bar_text_center_night,
            R.drawable.shape_main_nav_background
        ),
        HEALTHY(
            R.string.healthy,
            R.drawable.svg_healthy,
            R.color.main_nav_bar_text,
            R.color.main_nav_bar_text_night,
            R.color.transparent
        ),
        ME(
            R.string.mine,
            R.drawable.svg_icon_me,
            R.color.main_nav_bar_text,
            R.color.main_nav_bar_text_night,
            R.color.transparent
        )
    }

    /**
     * Which array is live depends on FeatureSwitch.isUseNewStyle(); initView, getTabIndex and the
     * bottom navigator must all read the same array, or pager positions and tab indices drift
     * apart.
     */
    private val normalTabs = arrayOf(
        MainTab.STEP,
        MainTab.EARNING,
        MainTab.ME
    )
    private val allTabs = arrayOf(
        MainTab.STEP,
        MainTab.EARNING,
        MainTab.HEALTHY,
        MainTab.ME
    )

    /**
     * Maps a tab to its pager position in the live array, e.g. HEALTHY is 2 under the new style
     * but -1 under the old one; REPORT is in neither array, so it always yields -1.
     */
    private fun getTabIndex(index: MainTab): Int {
        return if (FeatureSwitch.isUseNewStyle()) {
            allTabs.indexOf(index)
        } else {
            normalTabs.indexOf(index)
        }
    }

    /**
     * Registers one bus collector per event class; the dialog and tab-switch collectors run from
     * STARTED, the others only while RESUMED, and all run on Main.immediate so they can touch
     * views directly.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            MainDialogEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: MainDialogEvent ->
            // 按弹窗类型的序号分发
            when (event.type.ordinal) {
                // Moves to the Step tab without animation unless Step or Earning is already
                // showing, then advances the guide queue.
                0 -> {
                    if (mViewBind.navHostContainer.currentItem != getTabIndex(MainTab.STEP)
                        && (mViewBind.navHostContainer.currentItem != getTabIndex(MainTab.EARNING))
                    ) {
                        mViewBind.navHostContainer.setCurrentItem(getTabIndex(MainTab.STEP), false)
                    }
                    GuideQueue.showNextGuide()
                }

                1 -> {
                    // The queue advances only when a token exists and the numerical config has
                    // loaded; otherwise a network error dialog is shown instead.
                    if (!TextUtils.isEmpty(i_2.getToken()) && GoldCoinCenter.getNumericalConfig() != null) {
                        GuideQueue.showNextGuide()
                    } else {
                        c_2.p("数值配置没有加载到", "StepLog")
                        if (intent.getBooleanExtra("key_IS_NEW_USER", false)) {
                            AppAnalytics.logEvent2("Sum_IniteFailed", false)
                        }
                        AppAnalytics.logEvent2("NotNetWork_Dialoge_Show", false)
                        val title: String = getString(R.string.NetworkError)
                        val content: String = getString(R.string.NetworkError_Content)
                        val confirmText: String = getString(R.string.NetworkError_Check)
                        val closeText: String = getString(R.string.Cancel)
                        val dialog =
                            CommonTipDialog(title, content)
                        // The dialog's callbacks do nothing, so this branch does not advance the
                        // guide queue.
                        dialog.confirmCallback = {
                        }
                        dialog.confirmText = confirmText
                        dialog.closeCallback = null
                        dialog.closeText = closeText
                        dialog.dismissCallback = {
                        }
                        dialog.show(supportFragmentManager, "")
                    }
                }

                2 -> {
                    checkThirdAuthExpires()
                }

                3 -> {
                    checkVersion(this, null)
                }

                4 -> {
                    c_2.p("MainDialogPriority " + event.type.name, "StepLog")
                    handlePushIntent(this)
                }

                7 -> {
                    // The gift dialog is offered only until AppPrefs.showedNewUserGift is set; its
                    // first callback continues the queue.
                    if (AppPrefs.showedNewUserGift) {
                        GuideQueue.showNextGuide()
                    } else {
                        NewUserGiftTask(this).tryShowDialog({
                            GuideQueue.showNextGuide()
                        }, {
                        }, 5)
                    }
                }

                8 -> {
                    // 收入引导
                    val isGuideNewUser = if (GoldCoinCenter.getNumericalConfig() != null) {
                        // Both stored steps must be below 4, e.g. income step 3 with earning step
                        // 0 shows the guide, while either at 4 skips to the next guide.
                        if (AppPrefs.incomeGuideStep < 4 && AppPrefs.earningGuideStep < 4) {
                            // Reading incomeStub inflates the ViewStub the first time it is used.
                            incomeStub.visibility = View.VISIBLE
                            val ivIncome = mViewBind.ivIncome
                            // The income button becomes visible only on its next pre-draw pass,
                            // once the inflated stub has been laid out.
                            ivIncome.doOnPreDraw {
                                ivIncome.visibility = View.VISIBLE
                            }
                            true
                        } else {
                            GuideQueue.showNextGuide()
                            false
                        }
                    } else {
                        GuideQueue.showNextGuide()
                        false
                    }
                    isIncomeShowing = isGuideNewUser
                }

                9 -> {
                    checkSignIn()
                }

                10 -> {
                    checkShoppingCard(this, null)
                }

                11 -> {
                    c_2.q("checkScore ${AppPrefs.isShowScoreGuide} ${AppPrefs.hasRated}")
                    // Shown only from the second launch on, because initView increases
                    // launcherAppCount before this runs.
                    if (AppPrefs.isShowScoreGuide && AppPrefs.launcherAppCount > 1L) {
                        AppAnalytics.logEvent2("Score_Guide_Show", false)
                        // The flag is cleared in memory and in MMKV before the dialog opens, so
                        // the score guide appears at most once.
                        AppPrefs.isShowScoreGuide = false
                        try {
                            MMKV.defaultMMKV().encode("key_is_show_score_guide", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val scoreGuideDialog: BaseVbDialogFragment<DialogScoreGuideBinding> =
                            ScoreGuideDialog({
                            }, {
                            })
                        scoreGuideDialog.showDialog(supportFragmentManager)
                    } else {
                        GuideQueue.showNextGuide()
                    }
                }

                12 -> {
                    val checker = AchievementChecker()
                    val lastSession = AchievementChecker.lastCheckSession
                    AppInitProvider.getAppContext()
                    val session = LightSession.currentSession().toString()
                    // 每个亮屏会话只检查一次
                    val isNewSession = lastSession != session
                    // The current light session's string is compared with the one saved last time;
                    // a new session is recorded both in the static field and in MMKV.
                    if (isNewSession) {
                        AchievementChecker.lastCheckSession = session
                        try {
                            (c_2.g ?: MMKV.defaultMMKV()).encode("key_achieve_main_last_check_light_session", session)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (!isNewSession) {
                        GuideQueue.showNextGuide()
                    } else {
                        // The achievement check runs on the IO dispatcher in lifecycleScope, so it
                        // is cancelled if the activity is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            checker.check(this@MainActivity)
                        }
                    }
                }
            }

        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            EarningEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: EarningEvent ->
            c_2.p("MainTabSwitch " + event.tab.titleRes, "StepLog")
            // The tab switch is posted to the pager's message queue rather than run inside the
            // collector.
            mViewBind.navHostContainer.post {
                mViewBind.navHostContainer.setCurrentItem(getTabIndex(event.tab), false)
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            TabRedDotEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { event: TabRedDotEvent ->
            val navigator = mViewBind.bottomBar.navigator
            // Only a CommonNavigator exposes titleContainer; getChildAt returns null for an index
            // of -1, so tabs missing from the live array are ignored.
            if (navigator is CommonNavigator) {
                val tabIndex = getTabIndex(event.tab)
                val titleContainer = navigator.titleContainer
                val titleView = if (titleContainer == null) {
                    null
                } else {
                    titleContainer.getChildAt(tabIndex) as IPagerTitleView?
                }
                if (titleView is MainNavigatorItemView) {
                    titleView.findViewById<ImageView>(R.id.iv_red).visibility =
                        if (event.showRedDot) View.VISIBLE else View.GONE
                }
            }
        }

        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this@MainActivity, SettingsBadgeEvent::class.java.name, Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: SettingsBadgeEvent ->
            mViewModel.viewModelScope.launch(Dispatchers.IO) {
                requestSettingsBadgeCoroutine()
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            CoinsGainEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { event: CoinsGainEvent ->
            if (TextUtils.isEmpty(event.adPlaceId) && "0" == "1") {
                ToastUtils.showShort("原生广告场景标识漏了！！！！")
            }
            // The reward dialog takes its task and ad factors from event.factor when one is
            // present.
            val factor = event.factor
            // Without a factor the dialog gets zero task and ad factors and a null last argument.
            // The continue button hands true to the event's callback, closing hands false.
            val rewardDialog: BaseDialogFragment = if (factor == null) CommonRewardDialog(
                event.coins, 0F, 0F, event.adPlaceId, {
                    event.callback?.invoke(true)
                }, {
                    event.callback?.invoke(false)
                }, event.isDouble, null
            ) else CommonRewardDialog(
                event.coins,
                factor.taskFactor,
                factor.adFactor,
                event.adPlaceId,
                {
                    event.callback?.invoke(true)
                },
                {
                    event.callback?.invoke(false)
                },
                event.isDouble
            )
            // DialogClosedEvent is posted right after show, not when the reward dialog closes, so
            // its collector dismisses the loading indicator straight away.
            rewardDialog.show(supportFragmentManager, "")
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                DialogClosedEvent::class.java.name,
                DialogClosedEvent()
            )
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            DialogClosedEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { event: DialogClosedEvent ->
            this@MainActivity.dismissLoading()
            // Only events that set showNextGuide move the queue on; the loading indicator is
            // dismissed either way.
            if (event.showNextGuide) {
                GuideQueue.showNextGuide()
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            ShowLoadingEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: ShowLoadingEvent ->
            showLoading()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            GuideStepEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { event: GuideStepEvent ->
            if (event.step == 4) {
                // Step 4 points the guide at the income button with an empty description.
                showGuide(4, mViewBind.ivIncome, "") {
                }
            } else if (event.step == 5) {
                // Step 5 ends the income guide: the step is stored as 4, which later stops the
                // income branch from showing it, and the stub and guide dialog are hidden.
                AppPrefs.setIncomeGuideStep(4)
                incomeStub.visibility = View.GONE
                newUserGuidDialog.dismiss()
                isIncomeShowing = false
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The ad SDK is initialised here and again in every onResume.
        AdManager.adManager.initSdk(application, null)
        val versionCode = AppInfo.getVersionCode(this)
        // The current version code is kept both in AppPrefs and in MMKV under its own key.
        AppPrefs.previousVersionCode = versionCode
        // 更新版本号
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_previous_ver_code", versionCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val binding = mViewBind
        // Each creation adds a random 100–299 (nextInt(200) yields 0–199, then plus 100) to each
        // of these three settings, so they grow with every launch.
        LuckySettings.stepOffSet = Random.nextInt(200) + 100 + LuckySettings.stepOffSet
        LuckySettings.miTransferAmount = Random.nextInt(200) + 100 + LuckySettings.miTransferAmount
        LuckySettings.walletTransferAmount = Random.nextInt(200) + 100 + LuckySettings.walletTransferAmount
        setTransparentStatusBar(!AppPrefs.darkModeEnabled, binding.statusBarView)

        val titleList = mutableListOf<Int>()
        val iconList = mutableListOf<Int?>()
        val colorList = mutableListOf<Int>()
        val sizeList = mutableListOf<Int>()
        val backgroundList = mutableListOf<Int>()
        val nightColorList = mutableListOf<Int>()
        // In the new style, the income button and its background are moved sideways to sit over
        // the Earning tab.
        val tabs = if (FeatureSwitch.isUseNewStyle()) {
            // 收入按钮对齐到收入页签的中心
            val earningIndex = allTabs.indexOf(MainTab.EARNING)
            val itemWidth = i_2.getDisplayWidth(this) / allTabs.size
            // Worked through with a 1080 px display, 4 tabs and 24dp = 72 px: itemWidth 270,
            // offset 270 - (540 - 72) = -198, translation 135 - 72 - 198 = -135, i.e. Earning's
            // centre (405) minus the screen centre (540); the 24dp terms cancel.
            val offset = earningIndex * itemWidth + -(i_2.getDisplayWidth(this) / 2 - i_2.dpToPx(this, 24))
            val translation = (itemWidth / 2 - i_2.dpToPx(this, 24) + offset).toFloat()
            mViewBind.ivIncome.translationX = translation
            mViewBind.ivIncomeBg.translationX = translation
            allTabs
        } else {
            normalTabs
        }
        tabs.forEach {
            iconList.add(it.iconRes)
            titleList.add(it.titleRes)
            // colorList and nightColorList receive the same value, picked from the dark-mode
            // preference at build time.
            colorList.add(if (AppPrefs.darkModeEnabled) it.nightColorRes else it.colorRes)
            nightColorList.add(if (AppPrefs.darkModeEnabled) it.nightColorRes else it.colorRes)
            sizeList.add(resources.getDimensionPixelSize(it.sizeRes))
            backgroundList.add(it.backgroundRes)

        }
        // The page limit equals the tab count, so every tab fragment stays alive once created.
        binding.navHostContainer.offscreenPageLimit = tabs.size
        binding.run {
            val fragments = ArrayList<Fragment>()
            tabs.forEach {
                // The fragments are built in tab order, so pager position n shows tabs[n].
                when (it) {
                    MainTab.STEP -> {
                        stepFragment = StepFragment()
                        fragments.add(stepFragment)
                    }

                    MainTab.REPORT -> {
                        fragments.add(ReportFragment())
                    }

                    MainTab.EARNING -> {
                        fragments.add(IncomeFragment())
                    }

                    MainTab.HEALTHY -> {
                        fragments.add(HealthyFragment())
                    }

                    MainTab.ME -> {
                        fragments.add(MeFragment())
                    }

                }
            }
            // Swiping is off, so pages change only through setCurrentItem from the navigator, the
            // income button and the bus events.
            navHostContainer.isUserInputEnabled = false
            // createFragment hands back the prebuilt instances, so stepFragment is the same object
            // the pager shows.
            navHostContainer.adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount(): Int = fragments.size

                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            val tabChanged = ColorUpdateAction(tabs, this@MainActivity, binding)
            val onTabSelected: (Int) -> Unit = { position ->
                ivIncome.isSelected = tabs[position] == MainTab.EARNING
                tabChanged(position)
            }
            val commonNavigator = CommonNavigator(AppInitProvider.getAppContext())
            // Adjust mode gives every title an equal share of the bar's width, the same split the
            // income-button offset assumes.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = MenuItemAdapter(
                titleList,
                nightColorList,
                colorList,
                sizeList,
                iconList,
                backgroundList,
                navHostContainer
            )
            bottomBar.navigator = commonNavigator
            // The bottom bar indicator is driven from the pager callbacks, and onTabSelected keeps
            // the income button's selected state in step with the page and posts the tab's
            // TabSelectEvent (with its status bar) through ColorUpdateAction.
            navHostContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    bottomBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    bottomBar.onPageSelected(position)
                    onTabSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    bottomBar.onPageScrollStateChanged(state)
                }
            })
        }
        // The screen source comes from the push extra and is "ICON" when the activity was not
        // opened from a push.
        AppAnalytics.logEventWithPairs("Home_Show", "From" to (intent.getStringExtra("key_push_from") ?: "ICON"))
        (binding.ivBg.parent as ViewGroup).clipChildren = false
        // Turning clipChildren off on the parent lets the elevated backgrounds' shadows draw
        // outside the views' bounds.
        binding.ivBg.also { view ->
            view.background = createIndicatorBackground(0)
        }
        binding.ivIncomeBg.also { view ->
            view.background = createIndicatorBackground(24)
        }
        binding.ivIncome.also { view ->
            view.setDebouncedClickListener(500L) {
                // Clicks are debounced at 500 ms and jump straight to the Earning page without
                // animation.
                binding.navHostContainer.setCurrentItem(getTabIndex(MainTab.EARNING), false)
            }
            // Touching incomeStub here inflates the stub and then hides it; the income branch of
            // the dialog dispatcher shows it again.
            incomeStub?.visibility = View.GONE
        }
        UserInfoEvent.reportUserInfo()
        // The activity tracker (app.activity.ActivityTracker) is one object per process, fed by the
        // lifecycle callbacks that AppInitProvider registers.

        AppPrefs.launcherAppCount += 1
        // The launch count is increased on every creation and saved to MMKV; the score guide
        // checks it.
        val launchCount = AppPrefs.launcherAppCount
        try {
            MMKV.defaultMMKV().encode("key_launcher_app_count3", launchCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val dataLoader = InvitedInfoLoader(InviteFriendsRepository())
        // Loading starts only when no invite code is stored; the scope is not tied to this
        // activity, so the load continues after it is destroyed.
        if (InviteFriendsRepository.invitedCode.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                dataLoader(this)
            }
        }
    }

    /**
     * Created on first use; its dismissal continues the guide queue only while the activity is not
     * in the background.
     */
    val newUserGuidDialog by lazy {
        NewUserGuidDialog {
            if (!isInBackground) {
                GuideQueue.showNextGuide()
            }
        }
    }
    /**
     * Inflates the guide-button stub once; after that, the inflated view is returned on every
     * read.
     */
    private val incomeStub by lazy {
        mViewBind.layoutNewUserGuidBtn.inflate()
    }

    /**
     * Calling this inflates the stub if nothing has inflated it yet.
     */
    fun getIncomeView(): View? = incomeStub

    /**
     * Because super is not called, nothing is written to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不保存页面状态
    }

    /**
     * Does anything only when updateHelper is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val mainActivity: MainActivity = this
        mainActivity.updateHelper?.let {
            c_2.s("checkUpdate onActivityResult requestCode=$requestCode，resultCode=$resultCode")
            when (requestCode) {
                1000086 -> {
                    // A result other than RESULT_OK finishes the activity for a full-force update;
                    // otherwise, and also on RESULT_OK, onResult receives false.
                    if (resultCode != android.app.Activity.RESULT_OK) {
                        if (it.versionInfo.isFullForce()) {
                            it.activity.finish()
                        } else {
                            it.onResult?.invoke(false)
                        }
                    } else {
                        it.onResult?.invoke(false)
                    }
                }

                else -> {

                }
            }
        }

    }

    /**
     * Both the c_2.g store (or the default one) and the default MMKV are synced so pending writes
     * reach disk.
     */
    override fun onDestroy() {
        super.onDestroy()
        (c_2.g ?: MMKV.defaultMMKV()).sync()
        MMKV.defaultMMKV().sync()
        isPaused = true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Activity 在复用情况要去调用setIntent(intent)用来替换原来 Activity 持有的 intent
        setIntent(intent);
        handlePushIntent(this)
    }

    /**
     * The push extras are reset to None on pause, so a later read of this intent finds no pending
     * push type.
     */
    override fun onPause() {
        super.onPause()
        intent?.putExtra("key_push_resident_type", ResidentNotification.ResidentAction.None)
        intent?.putExtra("key_push_type", PushObject.None)
    }

    override fun onResume() {
        super.onResume()
        // isPaused is cleared only here and set again only in onDestroy, not in onPause.
        isPaused = false
        AdManager.adManager.initSdk(application, null)
        // An interstitial listener still held gets its close check on resume and is cleared.
        InterstitialManager.interstitialCallback?.onRefresh()
        InterstitialManager.interstitialCallback = null
        // A guide queue paused while the activity was away resumes with its next guide on return.
        if (GuideQueue.paused) {
            GuideQueue.paused = false
            GuideQueue.showNextGuide()
        }
        // Ads are preloaded and the settings badge is requested again on each resume.
        AdManager.preloadAd(this)
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            requestSettingsBadgeCoroutine()
        }
        AppAnalytics.reportUiMode(false)
    }

    /**
     * The shape rounds only the two top corners, by radius dp (0 gives square corners), filled
     * with R.color.c1 and given a 5dp elevation shadow.
     */
    fun createIndicatorBackground(radius: Int): MaterialShapeDrawable {
        val shapeAppearanceModel: ShapeAppearanceModel =
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(RoundedCornerTreatment())
                .setTopRightCorner(RoundedCornerTreatment())
                .setTopLeftCornerSize(i_2.dpToPx(this, radius).toFloat())
                .setTopRightCornerSize(i_2.dpToPx(this, radius).toFloat())
                .build()

        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        materialShapeDrawable.setTint(ContextCompat.getColor(this, R.color.c1))
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL)
        // Always using compat mode draws the shadow from the drawable itself rather than relying
        // on platform elevation.
        materialShapeDrawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS;

        materialShapeDrawable.initializeElevationOverlay(this)
        materialShapeDrawable.setShadowColor(Color.parseColor("#1A474747"))
        materialShapeDrawable.elevation = i_2.dpToPx(this, 5).toFloat()
        return materialShapeDrawable
    }

    /**
     * When the guide dialog is already showing, the step goes straight to it; otherwise the dialog
     * is shown again, but at most once every 1.5 s by server time.
     */
    fun showGuide(step: Int, target: View, desc: String, callback: () -> Unit) {
        if (newUserGuidDialog.dialog != null) {
            val dialog = newUserGuidDialog.dialog
            // The early return applies only when a dialog exists and is showing; a dialog that is
            // created but hidden, or not created yet, falls through to the delayed show.
            if (!(dialog != null && !dialog.isShowing)) {
                val currentDialog = newUserGuidDialog.dialog
                if (currentDialog != null && currentDialog.isShowing) {
                    newUserGuidDialog.showGuid(step, target, desc, callback)
                }
                return
            }
        }
        val guideDialog = newUserGuidDialog
        val fragmentManager: FragmentManager = supportFragmentManager
        // 1.5 秒内不重复弹出
        if (ServerTimeInterceptor.currentServerTime() - guideDialog.dismissTime >= 1500L) {
            // The timestamp is updated at scheduling time, so another call within 1500 ms is
            // dropped even before the dialog appears.
            guideDialog.dismissTime = ServerTimeInterceptor.currentServerTime()
            // The dialog is shown 500 ms after the call; the guide step is applied once its view
            // exists.
            guideDialog.mainHandler.postDelayed(GuidRunnable(guideDialog, fragmentManager, step, target, desc, callback), 500L)
        }
    }

    /**
     * Runs in viewModelScope; if today is already checked in, the queue moves on directly, and
     * otherwise the sign-in task's callback does so, both only while in the foreground.
     */
    fun checkSignIn() {
        mViewModel.viewModelScope.launch {
            val res = SignInRepository().isTodayCheckedIn()
            if (res) {
                c_2.p("已签到", "StepLog")
                if (!isInBackground) { // 仅在前台时继续下一个引导
                    GuideQueue.showNextGuide()
                }
            } else {
                SignInTask(this@MainActivity).handleSignIn({ _ ->
                    if (!isInBackground) { // 仅在前台时继续下一个引导
                        GuideQueue.showNextGuide()
                    }
                }, false, 1, false)
            }
        }
    }


}
