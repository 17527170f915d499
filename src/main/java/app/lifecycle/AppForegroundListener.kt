/*
 * Reacts to the app moving between foreground and background. Going to background may show a
 * reward tip once AppState.isUserInit has been set by an earlier foreground call. Coming to
 * foreground shows a default ad outside SplashActivity and may log a day-two activity event. Going
 * to background also stores the device time, resets the push time and push count, and logs a
 * return to the system screen when two background events come close together.
 */
package app.lifecycle

import android.app.Activity
import analytics.AppAnalytics
import app.ads3.AdManager
import app.activity.ActivityCallback
import scope.AppScope
import app.event2.ServerTimeInterceptor
import app.permission.AppPrefs
import app.reward.activity.SplashActivity
import app.state.AppState
import ad.reward.AdHelper
import ui.insets.DateUtils
import com.google.gson.internal.c_2
import com.google.gson.b_2
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.math.abs

class AppForegroundListener : ActivityCallback {

    /** 上一次记录回到系统界面的时刻（毫秒时间戳），用于判断短时间内是否重复退到后台 */
    var lastBackPressTime: Long = 0

    override fun onForegroundChanged(activity: Activity, isForeground: Boolean) {
        //1.退后台或者放前台提示
        val adHelper: AdHelper = AdManager.adManager
        if (isForeground) {
            // This flag is set on every foreground call, and the reward tip at 49 is skipped until
            // it has been set.
            AppState.isUserInit = true
        } else if (ServerTimeInterceptor.currentServerTime() - adHelper.lastShowTime >= 3000L
            && adHelper.isRewarding() && adHelper.retryCount < 2
        ) {
            if (AppState.isUserInit) {
                //提醒领取
                AppScope.launch {
                    ad.reward.showRewardHomeTip(activity, adHelper)
                }
                // The time is stamped as soon as the tip is launched, not when it finishes, so the
                // 3000 ms gap at 46 counts from the launch.
                adHelper.lastShowTime = ServerTimeInterceptor.currentServerTime()
            }
        }


        if (isForeground) {
            if( activity !is SplashActivity){
                //显示默认全屏广告
                AdManager.showDefaultAd(activity)
            }
            val now: Date = Date(ServerTimeInterceptor.currentServerTime())
            val first = Date(AppPrefs.getAppFirstInstallTime())
            // For example, an app installed yesterday gives a difference of -1 or 1, abs makes it
            // 1, and the else branch logs the event once.
            var appInstallDay = abs(DateUtils.daysBetween(now, first))
            if (appInstallDay != 1)
                c_2.p("reportDay2Active 隔了$appInstallDay", "AgentReport")
            else{
                //回到前台
                AppAnalytics.instance.logEventOnce("User_Day2_Active",true)
            }
        } else {
            // This is the device clock, not server time, so the stored background time can differ
            // from the server-time values compared at 85.
            val now = System.currentTimeMillis()
            AppPrefs.appBackgroundTime = now
            //退后台的时间
            try {
                MMKV.defaultMMKV()!!.encode("key_app_background_time", now)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppPrefs.setLastPushTime(now)
            AppPrefs.setPushCount(1)
            b_2.v("退到后台", "StepLog")
            // For example, with a previous background at 10000 and this one at 11500, the 1500 ms
            // gap is under 2000, so the event is logged.
            if (ServerTimeInterceptor.currentServerTime() - lastBackPressTime < 2000) {
                AppAnalytics.instance.logEvent2("APP_Back_To_Sys", false)
                //回到手机系统界面了
            }
            lastBackPressTime = ServerTimeInterceptor.currentServerTime()
            b_2.v("放后台关闭通用预加载", "AdHelper")
        }
    }
}
