/*
 * Shows a permission management screen with four items: activity recognition, notifications,
 * auto-launch and battery optimization. Tapping an item logs an analytics event naming the
 * permission and opens a PerGuideDialog whose open action receives this activity and whose cancel
 * action is a shared object. Each item's on/off state comes from refreshPermissionStates, which
 * runs once after setup and again from the helper callback in every onResume, so returning from
 * system settings updates the switches. Items whose permission does not apply on this device are
 * hidden.
 */
package app.permission.guide

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import analytics.AppAnalytics
import app.invite.AutoLaunchPermissionHelper
import app.notification.NotificationChannels
import app.permission.AppPrefs
import app.permission.isIgnoringBatteryOptimizations
import app.permission.isSpecialPermissionNeeded
import app.permission.step.StepPermissionCallback
import app.widget3.setStatusBarColor
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityPermissionSetBinding
import com.velteZa.lucky.ui.base.ToolbarActivity
import com.velteZa.lucky.ui.dialog.PerGuideDialog
import com.velteZa.lucky.ui.viewmodel.GetCoinsDetailsModel
import permissions.PermissionRequester

class PermissionSettingsActivity : ToolbarActivity<GetCoinsDetailsModel, ActivityPermissionSetBinding>() {

    /**
     * Created with the activity and reused on each onResume; its callback is what re-reads the
     * four states.
     */
    val permissionHelper = AutoLaunchPermissionHelper()

    override fun initView(savedInstanceState: Bundle?) {
        // App 管理 页面 展示
        AppAnalytics.logEvent2("PermissionMangement_Show",false)

        setStatusBarColor(this, ContextCompat.getColor(this, R.color.c1_1_end))
        setToolbarBackground(ContextCompat.getDrawable(this, R.drawable.color_c1_1))
        setToolbarTitle(getString(R.string.PermissionManage))

        mViewBind.apply {
            // 1. Step / Activity Recognition Permission
            itemStep.setPermissionItem(R.drawable.svg_heart, R.string.HealthPermission1, R.string.MobileSteps) {
                // Dialog 展示曝光 ，并携带是哪一个权限
                AppAnalytics.logEventWithPairs("PermissionMangement_GuideDialoge_Show", "PermissionName" to "Health")

                // The colour string is parsed in #AARRGGBB form; each of the four dialogs passes
                // its own icon, colour and texts in the same argument order.
                val dialog = PerGuideDialog(
                    R.drawable.svg_heart,
                    Color.parseColor("#1AE95757"),
                    R.string.Alllow_HealthPermission,
                    R.string.MobileSteps,
                    HealthOpenClickAction(this@PermissionSettingsActivity),
                    HealthCancelClickAction
                )
                dialog.showDialog(supportFragmentManager)
            }
            // The activity recognition permission only exists from Android 10 on
            itemStep.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) View.VISIBLE else View.GONE

            // 2. Notification Permission
            itemNotify.setPermissionItem(R.drawable.svg_notice, R.string.AllowPermission1, R.string.AllowPermission_Content) {
                // Dialog 展示曝光 ，并携带是哪一个权限
                AppAnalytics.logEventWithPairs("PermissionMangement_GuideDialoge_Show", "PermissionName" to "AllowNotice")

                val dialog = PerGuideDialog(
                    R.drawable.svg_notice,
                    Color.parseColor("#1AFF6915"),
                    R.string.Alllow_AllowsPermission,
                    R.string.AllowPermission_Content,
                    NotifyOpenClickAction(this@PermissionSettingsActivity),
                    NotifyCancelClickAction,
                )
                dialog.showDialog(supportFragmentManager)
            }

            // 3. Auto Launch Permission
            itemAutoStart.setPermissionItem(R.drawable.svg_shield, R.string.AutoPermission1, R.string.AutoPermission_Content) {
                // Dialog 展示曝光 ，并携带是哪一个权限
                AppAnalytics.logEventWithPairs("PermissionMangement_GuideDialoge_Show", "PermissionName" to "AutoRun")

                val dialog = PerGuideDialog(
                    R.drawable.svg_shield,
                    Color.parseColor("#1A31AE72"),
                    R.string.Alllow_AutoPermission,
                    R.string.AutoPermission_Content,
                    AutoRunOpenClickAction(this@PermissionSettingsActivity),
                    AutoRunCancelClickAction,
                )
                dialog.showDialog(supportFragmentManager)
            }
            // Shown only when isSpecialPermissionNeeded says this device needs the extra
            // auto-launch step; the same check gates the item's state in refreshPermissionStates.
            itemAutoStart.visibility = if (isSpecialPermissionNeeded(this@PermissionSettingsActivity)) View.VISIBLE else View.GONE

            // 4. Battery Optimization
            itemBattery.setPermissionItem(R.drawable.svg_battery, R.string.BatteryPermission, R.string.BatteryPermission_Content) {
                // Dialog 展示曝光 ，并携带是哪一个权限
                AppAnalytics.logEventWithPairs("PermissionMangement_GuideDialoge_Show", "PermissionName" to "Battry")

                val dialog = PerGuideDialog(
                    R.drawable.svg_battery,
                    Color.parseColor("#1A65CA00"),
                    R.string.Alllow_Battery,
                    R.string.BatteryPermission_Content,
                    BatteryOpenClickAction(this@PermissionSettingsActivity),
                    BatteryCancelClickAction
                )
                dialog.showDialog(supportFragmentManager)
            }
            // Hide the battery item when its state cannot be determined
            if (isIgnoringBatteryOptimizations(this@PermissionSettingsActivity) == null) {
                itemBattery.visibility = View.GONE
            }
        }
        // Sets the initial states once the items are bound; onResume refreshes them again later.
        refreshPermissionStates()
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the return from a system settings page, and refreshes
        // all four items when the helper calls back.
        permissionHelper.requestPermission(this) {
            // 刷新页面中 4个权限的状态
            refreshPermissionStates()
        }
    }




    /** 根据最新的权限 状态值，刷新页面展示逻辑 */
    fun refreshPermissionStates() {
        // 电池优化白名单
        val isBatteryWhitelist = isIgnoringBatteryOptimizations(this)
        // isIgnoringBatteryOptimizations returns a nullable Boolean; comparing with true maps null
        // to off, and in that case initView has already hidden the item.
        mViewBind.itemBattery.setState(isBatteryWhitelist == true)
        // 自启动
        val isAutoStarted: Boolean = isSpecialPermissionNeeded(this) && AppPrefs.openedAutoLaunch
        // Auto-launch shows as on only when the device needs the step and
        // AppPrefs.openedAutoLaunch is set; that is a stored flag rather than a system query, so
        // on devices that do not need the step it is always off.
        mViewBind.itemAutoStart.setState(isAutoStarted)
        // 通知权限
        mViewBind.itemNotify.setState(NotificationChannels.areNotificationsEnabled(this))
        // 活动识别权限是否开启
        mViewBind.itemStep.setState(PermissionRequester.isGranted(this, Manifest.permission.ACTIVITY_RECOGNITION))
    }


    companion object {
        // 活动识别，申请发起 求权限的流程
        @JvmStatic
        fun requestActivityRecognition(activity: PermissionSettingsActivity) {
            // Builds a PermissionRequester for ACTIVITY_RECOGNITION on the given activity and
            // passes a StepPermissionCallback bound to the same activity to receive the result.
            PermissionRequester(activity).apply {
                permission(arrayOf(Manifest.permission.ACTIVITY_RECOGNITION))
                request(StepPermissionCallback(activity))
            }
        }
    }
}
