/*
 * Base activity for mini games tied to an AdPosition. There are two exit paths: showAdThenFinish
 * shows an interstitial and closes once an ad callback fires, while showExitDialog either closes
 * at once or asks first. The exit dialog reports to the host through onGameFinished whether the
 * game was left.
 */
package com.landator.base

import app.reflect.ReflectionHelper
import admodel.Ad
import androidx.appcompat.app.AppCompatActivity
import app.stats.AdPosition
import app.stats.AppStats
import com.landator.dialog.CommonTipDialog
import com.healthandfitness.android.luckysteps.R

/**
 *
 * 小游戏的基类
 *
 * */
abstract class GameCommonActivity(val gameOptions: AdPosition) : AppCompatActivity() {
    private var lastAdTime = 0L
    private var exiting = false
    var isClosing = false

    /**
     * 页面关闭前显示广告
     */
    fun showAdThenFinish(adPlaceId: String) {
        // When exiting is set, the page closes at once with no ad.
        if (exiting) {
            super.finish()
        } else {
            // Repeated calls within 3000 ms are ignored: with lastAdTime at 10000, a call at 11500
            // returns, while one at 13200 shows the ad again.
            if (System.currentTimeMillis() - lastAdTime < 3000) return
            lastAdTime = System.currentTimeMillis()
            // Both the error and the progress callback close the page via finishDirectly.
            AppStats.instance.host.showInterstitialAd(this,adPlaceId,object :ReflectionHelper(){
                override fun onError(ad: Ad, code: Int, message: String) {
                    finishDirectly()
                }

                override fun onProgress(progress: Double) {
                    finishDirectly()
                }

            })
        }
    }

    /**
     * Calls AppCompatActivity.finish directly, skipping any finish override in a subclass.
     */
    fun finishDirectly() {
        super.finish()
    }


    fun showExitDialog(needConfim: Boolean) {
        // true closes and reports true without asking; false opens the confirm dialog instead.
        if (needConfim) {
            // 用户点击确定退出
            finish()
            AppStats.instance.host.onGameFinished(gameOptions, true)
        } else {
            val title = AppStats.instance.application.getString(R.string.Games_Tips)
            val content = AppStats.instance.application.getString(R.string.Games_Content)
            val confirmAction = {
                // 用户点击确定退出
                finish()
                AppStats.instance.host.onGameFinished(gameOptions, true)
            }
            val confirmText = AppStats.instance.application.getString(R.string.Confirm)
            // Cancel and dismiss both report false, so staying in the game is reported as not
            // finished.
            val closeAction = {
                // 用户点击取消不退出
                AppStats.instance.host.onGameFinished(gameOptions, false)
            }
            val closeText = AppStats.instance.application.getString(R.string.Cancel)
            val dismissAction = {
                // 用户点击取消不退出
                AppStats.instance.host.onGameFinished(gameOptions, false)
            }
            val dialog = CommonTipDialog(title, content)
            dialog.confirmCallback = confirmAction
            dialog.confirmText = confirmText
            dialog.closeCallback = closeAction
            dialog.closeText = closeText
            dialog.dismissCallback = dismissAction
            dialog.show(supportFragmentManager,"")
        }

    }
}
