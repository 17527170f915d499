/*
 * Handles the result callback after a step exchange, ignoring its Boolean argument. When the
 * actual steps exceed the exchangeable amount and the one-time tip flag in AppPrefs is still set,
 * it clears that flag, also writes false to MMKV, logs a show event and opens a CommonTipDialog
 * with the configured per-exchange limit. That dialog's confirm button goes to
 * ExchangeCapKnownClick, which sends the exchange notification later. In every other case the
 * notification is sent at once.
 */
package app.task

import com.landator.dialog.CommonTipDialog
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.b_2
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import com.healthandfitness.android.luckysteps.R
import app.coroutines.ExchangeEvent
import app.network.config.AppConfigHelper
import app.permission.AppPrefs
import analytics.AppAnalytics

class ExchangeCapDialogClick(
    private val event: ExchangeEvent,
    private val activity: BaseVmActivity<BaseViewModel>,
    private val task: ExchangeStepTask
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // The comparison is strict, so equal counts skip the dialog; for example, 12000 actual
        // steps against 10000 exchangeable takes the dialog path.
        if (event.actualSteps > event.needExchangeStep) {
            if (AppPrefs.exchangeStepTip) {
                b_2.v("超过单次上报上限", "StepLog")
                // If there is no app config, the dialog shows a limit of 0.
                val exchangeStepoOnceLimit = AppConfigHelper.getAppConf()?.exchangeStepoOnceLimit ?: 0
                // The flag is cleared before the dialog is shown, so later calls go straight to
                // the notification while the flag stays false.
                AppPrefs.exchangeStepTip = false
                try {
                    (c_2.g ?: MMKV.defaultMMKV())
                        .encode("key_exchange_step_tip", false)
                } catch (e: Exception) {
                    // A failed MMKV write is only printed, and the dialog is still shown.
                    e.printStackTrace()
                }
                AppAnalytics.logEvent2("Home_ExchangeCapDialog_Show", false)
                CommonTipDialog(
                    activity.getString(R.string.DayLimited, exchangeStepoOnceLimit.toString()),
                    activity.getString(R.string.RemaingSteps)
                ).also {
                    // The dialog has no close button or close callback, so confirming is its only
                    // way forward.
                    it.closeText = null
                    it.confirmText = activity.getString(R.string.Iknow)
                    it.closeCallback = null
                    // The exchange notification waits until the user confirms.
                    it.confirmCallback = ExchangeCapKnownClick(task)
                }
                    .show(activity.supportFragmentManager, "")
            } else {
                ExchangeStepTask.notifyExchangeChanged(task)
            }
        } else {
            ExchangeStepTask.notifyExchangeChanged(task)
        }
    }
}
