/*
 * Builds the "Me" settings screen, where each row is an item view whose click handler logs an
 * analytics event and then opens an activity or dialog, or starts an update check. initView
 * registers the result launchers and the withdraw observer. initData fills the rows from AppPrefs,
 * InviteFriendsRepository and AppInfo. createObserver subscribes to event-bus events and
 * view-model LiveData so the rows refresh when balance, user or invite state changes elsewhere.
 * The canShowAd and lastAdTime fields are shared between the tab-select handler and loadMiddleAd,
 * and together they limit how often the middle native ad is rendered.
 */
package com.velteZa.lucky.ui.fragment.home

import app.account.LoginActivity
import app.account.LoginResultLauncher
import app.account.PrivacyPolicyActivity
import app.account.UserInfoActivity
import admodel.AdType
import app.ads3.AdManager
import analytics.AppAnalytics
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import ui.insets.AppInfo
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import com.google.gson.internal.g_2
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.FragmentMeBinding
import com.velteZa.lucky.ui.adapter.WithdrawTabAdapter
import com.velteZa.lucky.ui.base.BaseFragment
import com.velteZa.lucky.ui.dialog.CommonBottomMenuDialog
import com.velteZa.lucky.ui.dialog.TargetStepsDialog
import com.velteZa.lucky.ui.viewmodel.SettingsViewModel
import com.tencent.mmkv.MMKV
import events.BalanceRefreshEvent
import events.InviteCodeChangedEvent
import events.SettingsBadgeEvent
import events.TabSelectEvent
import events.UserInfoChangedEvent
import app.loading.setDebouncedClickListener
import invite.InviteCodeActivity
import app.invite.InviteFriendsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.AdLoadedCallback
import app.ui.NightModeListener
import listener.UserInfoResultCallback
import app.actions.MainActivity
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.observer.SwitchObserver2
import app.permission.guide.PermissionSettingsActivity
import app.permission.AppPrefs
import app.reward.activity.GetCoinsDetailsActivity
import app.reward.activity.GetCoinsRuleActivity
import scroll.OnScrollListener
import app.event2.ServerTimeInterceptor.currentServerTime
import app.window.copyToClipboard
import app.wallet.ExchangeRecordActivity
import withdraw.WithdrawLauncher

class MeFragment : BaseFragment<SettingsViewModel, FragmentMeBinding>() {
    /**
     * Holds the server-time value of the last native ad render; loadMiddleAd refuses a new render
     * while the current server time is less than 3000 past it.
     */
    private var lastAdTime = 0L
    /**
     * Assigned in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adHelper: WithdrawLauncher
    /**
     * The launchers stay null until initView registers them, which is why every launch site calls
     * them with ?. .
     */
    private var userInfoLauncher: ActivityResultLauncher<Intent>? = null
    private var fromSettingsCallback: LoginResultLauncher? = null
    private var inviteCodeLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Ensures "Me_Show " is logged at most once per fragment instance, however often the ME tab is
     * selected.
     */
    private var meEventReported = false
    /**
     * Kept in a field so that switching to another tab can dismiss a dialog that is still open.
     */
    private var targetStepsDialog: TargetStepsDialog? = null
    lateinit var mAdapter: WithdrawTabAdapter
    /**
     * Set back to true each time the ME tab is selected, and to false as soon as a render starts,
     * so each tab selection allows at most one render.
     */
    var canShowAd = true
    /**
     * When true, loadMiddleAd also needs AdManager.hasInterstitialAd(), and it treats a false
     * canShowAd as zero visibility.
     */
    private var adEnabled = false

    /**
     * The launchers are registered here rather than in a click handler because AndroidX requires
     * registerForActivityResult to be called before the fragment is started.
     */
    override fun initView(savedInstanceState: Bundle?) {
        userInfoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), UserInfoResultCallback(this)
        )
        // The callback is empty, so this launcher only starts login. The login row reaches it
        // through runOrLaunch.
        fromSettingsCallback = LoginActivity.registerLauncher(
            this, "intent_value_from_settings"
        ) { }
        inviteCodeLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
        adHelper = WithdrawLauncher(this)
        binding?.scrollView?.setOnScrollChangeListener(OnScrollListener(this))
        binding?.includeAchieve?.contentLayout?.visibility = View.GONE

        //提现数据监听
        mViewModel.withdrawLiveData.observe(this, SwitchObserver2(this, 6))
    }

    override fun initData() {
        //赚取金币引导提示
        binding?.itemEarnCoin?.apply {
            setHeadIconAndTitle(
                R.drawable.svg_raiders,
                getString(R.string.GetCoins_Rules)
            ) {
                AppAnalytics.instance.logEventWithPairs(
                    "Rules_Show",
                    Pair("From", "Me")
                )
                // The in-memory flag is cleared first and then persisted. A storage exception is
                // only printed, so the click still goes on to refresh the badge and navigate.
                AppPrefs.showGetCoinsGuideRed = false
                try {
                    MMKV.defaultMMKV().encode("key_show_get_coins_guide_red", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Restores the footer icon and hides the red dot, because the showGetCoinsGuideRed
                // flag was just set to false.
                setFooterIcon(1)
                setRedState(AppPrefs.showGetCoinsGuideRed)
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(SettingsBadgeEvent::class.java.name, SettingsBadgeEvent())
                //我的金币规则
                g_2.n(this@MeFragment, GetCoinsRuleActivity::class)
            }
            // On first bind, the row shows either the red dot or the footer icon, never both,
            // depending on the stored flag.
            val showRed = AppPrefs.showGetCoinsGuideRed

            if (showRed) {
                setRedState(showRed)
            } else {
                setFooterIcon(1)
            }
        }
        // The invite row appears only while no code has been entered. The InviteCodeChangedEvent
        // handler re-applies this same rule later.
        if (InviteFriendsRepository.invitedCode.isEmpty()) {
            binding?.itemInviteCode?.apply {
                visibility = View.VISIBLE
                //填写邀请码
                setHeadIconAndTitle(
                    R.drawable.svg_icon_edit2, getString(R.string.Invite_Code)
                ) {
                    AppAnalytics.instance.logEvent2("Me_InvitedCode_Click", false)
                    // Badge cleanup runs only on the first click while the dot is on. Later clicks
                    // just open InviteCodeActivity.
                    if (InviteFriendsRepository.inviteRedDot) {
                        InviteFriendsRepository.inviteRedDot = false
                        try {
                            (c_2.g ?: MMKV.defaultMMKV()).encode("key_invited_code_red", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        setRedState(false)
                        setFooterIcon(1)
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(SettingsBadgeEvent::class.java.name, SettingsBadgeEvent())
                    }
                    // The result callback is empty. The row is hidden afterwards by
                    // InviteCodeChangedEvent, not by this launcher.
                    inviteCodeLauncher?.launch(
                        Intent(
                            mActivity,
                            InviteCodeActivity::class.java
                        )
                    )
                }
                if (InviteFriendsRepository.inviteRedDot) {
                    setRedState(true)
                } else {
                    setFooterIcon(1)
                }
            }
        } else {
            binding?.itemInviteCode?.visibility =
                View.GONE
        }

        //赚取详情
        binding?.itemCoinRecordList?.apply {
            setHeadIconAndTitle(R.drawable.svg_icon_details, getString(R.string.Coins_Get_Detailed)) {
                g_2.n(this@MeFragment, GetCoinsDetailsActivity::class)
            }
            setFooterIcon(1)
        }
        //用户信息
        binding?.itemMyInfo?.apply {
            setHeadIconAndTitle(
                R.drawable.svg_icon_me, getString(R.string.Setup_MyInformation)
            ) {
                AppAnalytics.instance.logEvent2("Setup_MyInformation_Click", false)
                userInfoLauncher?.launch(Intent(mActivity, UserInfoActivity::class.java))
            }
            setFooterIcon(1)
        }
        //设置运动目标
        binding?.itemStepGoal?.apply {

            setHeadIconAndTitle(R.drawable.svg_icon_steps, getString(R.string.Setup_StepGoal)) {
                AppAnalytics.instance.logEvent2("Setup_StepGoal_Click", false)
                // A new dialog is built on each click. Its callback writes the chosen target into
                // this row, for example 8000 shows as "8000".
                targetStepsDialog = TargetStepsDialog { newTarget ->
                    setColoredContent(newTarget.toString(), R.color.t6)
                }
                targetStepsDialog?.showDialog(parentFragmentManager)
            }
            // The initial value comes from AppPrefs.maxCount. After that, only the dialog callback
            // updates the row.
            setColoredContent(AppPrefs.maxCount.toString(), R.color.t6)
            setFooterIcon(1)
        }
        //提现记录
        binding?.itemForRecord?.apply {
            setHeadIconAndTitle(R.drawable.svg_icon_exchange, getString(R.string.Setup_ForRecord)) {
                AppAnalytics.instance.logEvent2("Setup_ForRecord_Click", false)
                val activity = mActivity
                activity.startActivity(Intent(activity, ExchangeRecordActivity::class.java))
            }
            setFooterIcon(1)
        }
        //隐私政策
        binding?.itemPrivacyPolicy?.setHeadIconAndTitle(
            R.drawable.svg_icon_lock, getString(R.string.Setup_PrivacyPolicy)
        ) {
            AppAnalytics.instance.logEvent2("Setup_PrivacyPolicy_Click", false)
            val activity = mActivity
            val intent = Intent(activity, PrivacyPolicyActivity::class.java)
            intent.putExtra("intent_is_privacy", true)
            activity.startActivity(intent)
        }
        //app版本号
        binding?.itemAppVersion?.apply {
            setHeadIconAndTitle(
                R.drawable.svg_icon_explain, getString(R.string.Setup_AppVersion)
            ) {
                AppAnalytics.instance.logEvent2("Setup_AppVersion_Click", false)
                // checkUpdate runs on IO inside viewModelScope, and its outcome comes back through
                // checkVersionLiveData, which is observed in createObserver.
                mViewModel.viewModelScope.launch(
                    Dispatchers.IO
                ) { mViewModel.checkUpdate() }
            }
            val activity = mActivity
            // Version info is loaded lazily, and only when versionName is still empty.
            if (TextUtils.isEmpty(AppInfo.versionName)) {
                AppInfo.loadVersionInfo(activity)
            }
            setColoredContent(AppInfo.versionName, R.color.t6)
        }
        // 黑暗模式
        binding?.itemUiMode?.apply {
            val isNightMode = AppPrefs.darkModeEnabled

            setHeadIconAndTitle(
                if (isNightMode) R.drawable.svg_night else R.drawable.svg_day,
                getString(R.string.DarkMode)
            ) { }
            // 隐藏右侧图标，改为显示开关
            binding.footerIcon.visibility = View.GONE
            binding.switchView.visibility = View.VISIBLE
            binding.switchView.isChecked = isNightMode
            // The row's click lambda is empty, so only toggling the switch reaches
            // NightModeListener.
            binding.switchView.setOnCheckedChangeListener(NightModeListener.INSTANCE)
        }

        // 权限管理
        binding?.itemPermission?.apply {
            setHeadIconAndTitle(
                R.drawable.svg_icon_privacy, getString(R.string.PermissionManage)
            ) {
                AppAnalytics.instance.logEvent2("Me_PermissionMangement_Click", false)
                g_2.n(
                    this@MeFragment, PermissionSettingsActivity::class
                )
            }
        }
        // Both calls run after every row is bound. The results of getExchangeTip reach the screen
        // through exchangeTipLiveData.
        refreshUserInfo()
        mViewModel.getExchangeTip()
    }

    /**
     * The tab event is collected only while STARTED. The balance, user and invite events are
     * collected from CREATED, so they also update the screen while it is not visible.
     */
    override fun createObserver() {
        // 页面展示
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, TabSelectEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate
        ) { event: TabSelectEvent ->
            if (event.tab == MainActivity.MainTab.ME) {
                // 展示广告
                AppAnalytics.instance.logEvent2("Home_Setup_Click", false)
                // Re-arms the ad gate before loadMiddleAd, because the previous render left
                // canShowAd false.
                canShowAd = true
                loadMiddleAd()
                if (!meEventReported) {
                    meEventReported = true
                    AppAnalytics.instance.logEvent2("Me_Show ", false)
                }
            } else {
                // Any tab other than ME closes the step-goal dialog, if one is open.
                targetStepsDialog?.dismiss()
            }
        }
        // 余额更新
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, BalanceRefreshEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: BalanceRefreshEvent ->
            mViewModel.getExchangeTip()
        }
        // 用户信息更新
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, UserInfoChangedEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: UserInfoChangedEvent ->
            refreshUserInfo()
        }
        // 邀请码更新
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this, InviteCodeChangedEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: InviteCodeChangedEvent ->
            binding?.itemInviteCode?.visibility =
                if (InviteFriendsRepository.invitedCode.isEmpty()) View.VISIBLE else View.GONE
        }
        // 复制用户ID
        binding?.tvLoginUseridCopy?.setDebouncedClickListener(500) {
            // The click handler is debounced with an interval of 500. Nothing is copied and no
            // toast is shown when getUser returns null.
            AppAnalytics.instance.logEvent2("Setup_Click", false)
            val user = i_2.getUser()
            if (user != null) {
                val text = user.id.toString()
                requireActivity().copyToClipboard(text)
                ToastUtils.showShort(R.string.Earning_Copyed)
            }
        }
        // 跳转登录页
        binding?.clyLogin?.setDebouncedClickListener(500) {
            // A logged-in user sees a one-item menu where index 0 calls logout, and the screen
            // refreshes through logoutResultLiveData. Any other user goes through the login
            // launcher.
            if (i_2.isLoggedInUser()) {
                val menuList = arrayListOf(getString(R.string.Sign_out))
                CommonBottomMenuDialog(menuList) { index ->
                    when (index) {
                        0 -> {
                            mViewModel.logout()
                        }

                        else -> {}
                    }
                }.showDialog(parentFragmentManager)
            } else {
                fromSettingsCallback?.runOrLaunch()
            }
        }

        mViewModel.exchangeTipLiveData.observe(this, ObserverDispatcher(this, 4))
        mViewModel.checkVersionLiveData.observe(this, SwitchObserver(this, 3))
        mViewModel.logoutResultLiveData.observe(this) {
            // Comparing with true lets both null and false skip the refresh.
            if (it == true) {
                refreshUserInfo()
            }
        }
    }

    /**
     * Called from initData, from UserInfoChangedEvent, and after a successful logout, so it must
     * cope with every login state.
     */
    fun refreshUserInfo() {
        binding?.apply {
            tvLoginUserid.text = getString(R.string.Setup_UserID) + ": " + i_2.getUser()?.id
            val defaultGender = AppPrefs.userGender
            // A gender value of 0 picks the male avatar, and any other value picks the female one.
            val defaultAvatarResId =
                if (defaultGender == 0) R.mipmap.ic_male else R.mipmap.ic_female
            if (i_2.isLoggedInUser()) {
                val thirdLogin = i_2.getThirdLogin()
                // 1.加载头像
                val wxAvatar = thirdLogin?.avatar
                // A non-empty avatar URL is loaded with Glide, using the default avatar both as
                // placeholder and on error. Otherwise the default avatar is set directly.
                if (!wxAvatar.isNullOrEmpty()) {
                    Glide
                        .with(this@MeFragment)
                        .load(wxAvatar)
                        .placeholder(defaultAvatarResId)
                        .error(defaultAvatarResId).into(ivLoginAvatar)
                } else {
                    // 1.展示默认头像
                    ivLoginAvatar.setImageResource(defaultAvatarResId)
                }
                //2.加载昵称
                val name = thirdLogin?.name ?: ""
                tvLoginName.text = name
            } else {
                //未登录 加载默认头像
                ivLoginAvatar.setImageResource(defaultAvatarResId)
                tvLoginName.text = getString(R.string.Login_Now)
            }
        }
    }

    /**
     * 添加广告
     */
    fun loadMiddleAd() {
        // Visibility is checked first, and then the tab gate, the ad switch and the time gate, in
        // that order, returning at the first that fails. Example: if getScrollPercent is 0.4, the
        // method stops at the 50% check. If it is 0.6, canShowAd is true, lastAdTime is 10000 and
        // the current time is 12000, the method stops at the time gate because 2000 < 3000. If the
        // current time is 13500 instead, the render proceeds.
        if (!isCreated()) return
        val banner = binding?.viewBannerAd
        if (banner != null) {
            val rootView = banner.rootView
            if (rootView != null) {
                // 计算当前控件的可见区域比
                val visibilityRatio =
                    if (adEnabled && canShowAd == false) 0f else i_2.getScrollPercent(
                        rootView
                    )
                // 小于50%不曝光
                if (!(visibilityRatio >= 0.5f)) return
                if (!canShowAd) return
                // 控制广告开关
                if (adEnabled && !AdManager.hasInterstitialAd()) return
                // Checked again just before rendering, so the binding!! access below happens only
                // while the fragment still reports itself as created.
                if (!isCreated()) return
                // 拦截重复广告
                val currentServerTime = currentServerTime()
                if (currentServerTime - lastAdTime < 3000) return
                // canShowAd is cleared before the render, so scroll callbacks arriving in the
                // meantime cannot start a second render. lastAdTime takes a fresh server-time
                // reading.
                canShowAd = false
                lastAdTime = currentServerTime()
                AdManager.renderNativeAd(
                    binding!!.viewBannerAd.rlAd,
                    1,
                    "Me_Middle",
                    AdType.Mix,
                    AdLoadedCallback(this)
                )
            }
        }
    }


    override fun onDestroy() {
        // The "Me_Middle" ad is released before super.onDestroy, while mActivity is still
        // reachable.
        AdManager.destroyAd(mActivity, "Me_Middle")
        super.onDestroy()
    }

    /**
     * Withdraw data is loaded on IO only while the LiveData has no value. Once a value arrives,
     * later resumes skip the reload.
     */
    override fun onResume() {
        super.onResume()
        // 提现记录
        if (mViewModel.withdrawLiveData.value == null) {
            mViewModel.viewModelScope.launch(
                Dispatchers.IO
            ) {
                mViewModel.loadWithdrawData()
            }
        }
    }

    companion object {
        const val INITIAL_TAB = 0
    }
}
