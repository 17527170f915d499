/*
 * When i_2.checkedState is set, shows a tip dialog from the main activity saying third-party
 * authorisation has expired; otherwise the guide queue simply advances. The dialog's buttons
 * decide whether the user goes to login or is logged out.
 */
package mivivan

import android.content.Intent
import com.landator.dialog.CommonTipDialog
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.viewmodel.SettingsViewModel
import app.guide.queue.GuideQueue
import app.actions.MainActivity
import app.account.LoginActivity
import app.bootstrap.AppInitProvider

/**
 * 第三方授权过期时提示重新登录
 */
internal fun MainActivity.checkThirdAuthExpires() {
    if (i_2.checkedState) {
        CommonTipDialog(
            AppInitProvider.application.getString(R.string.hint),
            AppInitProvider.application.getString(R.string.THIRD_AUTH_EXPIRES)
        ).apply {
            confirmCallback = {
                // 指南管理队列暂停
                GuideQueue.paused = true

                val intent = Intent(this@checkThirdAuthExpires, LoginActivity::class.java)
                intent.putExtra("intent_key_from", "intent_value_from_home_expires")
                this@checkThirdAuthExpires.startActivity(intent)
            }
            confirmText = AppInitProvider.application.getString(R.string.Confirm)
            // Cancel logs the user out and, like the dismiss callback, lets the queue show its
            // next guide.
            closeCallback = {
                // 退出登录
                SettingsViewModel().logout()
                GuideQueue.showNextGuide()
            }
            closeText = AppInitProvider.application.getString(R.string.Cancel)
            dismissCallback = {
                GuideQueue.showNextGuide()
            }
        }.show(supportFragmentManager, "")
    } else {
        GuideQueue.showNextGuide()
    }
}
