/*
 * Turns the three-value reward result into closing a NewUserGiftDialog. On success it dismisses
 * the dialog and runs the optional Runnable; otherwise it only logs an analytics event.
 */
package app.task

import analytics.AppAnalytics
import com.velteZa.lucky.ui.dialog.NewUserGiftDialog

/**
 * 新用户礼包奖励回调
 * 成功时关闭对话框并执行回调，否则记录打点
 */
internal class NewUserGiftDismissCallback(
    private val dialog: NewUserGiftDialog,
    private val onDismiss: Runnable?
) : (Int, Boolean, Boolean) -> Unit {

    /**
     * 回调实现
     * @param coins 应获得金币
     * @param extraCoins 是否获得额外金币
     * @param isCallback 是否成功
     */
    override fun invoke(
        coins: Int,
        extraCoins: Boolean,
        isCallback: Boolean
    ) {
        if (!isCallback) {
            // 事件打点
            AppAnalytics.logEvent2("NewUser_Finish2", false)
            // On failure the dialog stays open and onDismiss is not run.
            return
        }
        dialog.dismiss()
        onDismiss?.run()
    }
}
