/*
 * Runs one step-for-coins exchange for an ExchangeStepTask. It calls baseExchangeGoldCoins and
 * branches on the result type: types 1 to 4 only show a toast, and type 5 shows a rewarded ad.
 * When the ad pays out, the coins are reported to the server. A positive grant then marks step
 * records as exchanged, saves the exchange time and count, and posts refresh and reward events.
 * The result object is captured and used again inside the ad and server callbacks, so its
 * needExchangeStep, exchangeSteped and stepList must stay valid until those run.
 */
package app.task

import analytics.AppAnalytics
import app.ads3.AdManager
import callback.RewardAdCallback
import app.event2.ServerTimeInterceptor
import app.goldcoin.GoldCoinCenter
import app.invite.TaskKind
import app.permission.AppPrefs
import androidx.lifecycle.lifecycleScope
import com.landator.network.game.entity.req.GameUpdateCoinsReq
import com.landator.network.game.entity.resp.GameUserCoinsResp
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.CoinsGainEvent
import app.event.CoinsRefreshEvent
import events.TaskTypeEvent
import com.velteZa.lucky.db.SQLDatabase

/**
 * 兑换步数例程
 */
suspend fun  ExchangeStepTask.exchangeStepRoutine(activity:BaseVmActivity<BaseViewModel>,stepCount:Int, taskId:Int){
    val result = baseExchangeGoldCoins("ExchangeTask")
    // Any type other than 1 to 5 falls through and does nothing, with no toast and no change
    // notification.
    when (result.type) {
        4 ->{
            ToastUtils.showShort(R.string.Home_ChangeCoins_Content2)
        }
        1 -> {
            ToastUtils.showShort(R.string.Home_ChangeCoins_Content1)
        }
        2 -> {
            ToastUtils.showShort(R.string.Home_ChangeCoins_Content7)
        }
        3 -> {
            ToastUtils.showShort(R.string.Home_ChangeCoins_Content3)
        }
       5 -> {
           AdManager.showAdWithDefaults(activity, "StepExchage", object: RewardAdCallback() {
           override fun onAdFailed(delay: Long) {
               // A failed ad shows the same message as type 4, then notifies listeners so the
               // exchange UI can refresh.
               ToastUtils.showShort(R.string.Home_ChangeCoins_Content2)
               ExchangeStepTask.notifyExchangeChanged(this@exchangeStepRoutine)
           }
           override fun onAdReward(amount: Double) {
               // The coroutine uses the activity's lifecycleScope, so the report is cancelled if
               // the activity is destroyed first.
               activity.lifecycleScope.launch {
                   // The step amount from the pre-exchange result is sent to the server as
                   // add_gcoin.
                   val exchangeStep = result.needExchangeStep
                   // The tag falls back to an empty string when null. The first lambda handles a
                   // GameUserCoinsResp; the second ignores its nullable Int.
                   GoldCoinCenter.reportGameCoins(activity,
                       GameUpdateCoinsReq(androidx.recyclerview.widget.a_2.b(stepCount), 0, add_gcoin = exchangeStep),
                       TaskKind.EXCHANGE_STEP.tag ?: "",  { coins: GameUserCoinsResp ->
                           if (coins.addCoins==0){
                               com.google.gson.b_2.v("步数兑换已达上限","StepLog")
                               ToastUtils.showShort(R.string.Home_ChangeCoins_Content3)
                               // The server granting zero coins counts as hitting the exchange
                               // cap, so the task is reported finished without updating records or
                               // prefs.
                               reportFinished(taskId)
                               AppAnalytics.instance.logEvent2("StepExchange_Finish",false)
                           }else{
                               // Example: server exchangeStep 300 plus result.exchangeSteped 700
                               // gives 1000. If totalStep is 1000, the <= check below marks the
                               // task finished.
                               val newStep=coins.exchangeStep+result.exchangeSteped
                               if (coins.totalStep<=newStep){
                                   // Reaching the total still goes on to the bookkeeping and
                                   // reward dialog below, because this branch does not return.
                                   reportFinished(taskId)
                                   AppAnalytics.instance.logEvent2("StepExchange_Finish",false)
                               }
                               com.google.gson.b_2.w("兑换成功${exchangeStep}步,总的已兑换${newStep}步")
                               // 更新已换步数
                               GlobalScope.launch {
                                   // The DAO writes run in GlobalScope, so they continue after the
                                   // activity is gone. When stepList is null, no record is
                                   // updated.
                                   val dao = SQLDatabase.getDatabase().stepDao()
                                   result.stepList?.forEach {
                                       // Each step record is marked by its id.
                                       dao.exchangeStep(it.id)
                                   }
                               }
                               // 更新最后兑换时间
                               val currentTime = ServerTimeInterceptor.currentServerTime()
                               // The same server time is written to AppPrefs here and to the MMKV
                               // key below.
                               AppPrefs.lastExchangeStepTime = currentTime
                               // 保存到 MMKV
                               try {
                                   (com.google.gson.internal.c_2.g ?: MMKV.defaultMMKV()).encode("key_last_exchange_step_time", currentTime)
                               } catch (e: Exception) {
                                   // A failed MMKV write is only printed, so the count increment
                                   // and the events after it still run.
                                   e.printStackTrace()
                               }
                               // 更新兑换次数
                               AppPrefs.setExchangeStepCount(AppPrefs.exchangeStepCount+1)
                               // 触发任务刷新事件
                               (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                                   TaskTypeEvent::class.java.name, TaskTypeEvent(getType())
                               )
                               // 显示奖励弹窗
                               (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                                   CoinsGainEvent::class.java.name, CoinsGainEvent(coins.addCoins, "StepExchage_Get",
                                       callback = ExchangeCapDialogClick(result,activity,this@exchangeStepRoutine))
                               )
                           }
                               },
                       { _: Int? ->
                           (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                               CoinsRefreshEvent::class.java.name, CoinsRefreshEvent()
                           )
                           // Listeners are notified whenever this second callback fires.
                           ExchangeStepTask.notifyExchangeChanged(this@exchangeStepRoutine)
                       })
               }
           }
       })

        }
    }
}
