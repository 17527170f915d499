/*
 * Routes the extras on MainActivity's launching intent to an action: posting an EarningEvent on
 * the application-scope event bus, launching a game screen through ActivityLauncher, or showing a
 * dialog. A resident-notification action is checked first, then a push type, and with neither
 * present the guide sequence simply continues. Every path works against the shared GuideQueue
 * state: it may set `paused`, remove a step from `queue`, or call `showNextGuide`, either directly
 * or from a dialog callback. checkShoppingCard and checkVersion apply a once-per-day gate through
 * AppPrefs timestamps, and they resume the guide when they end up showing nothing.
 */
package mivivan

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.actions.MainActivity
import app.guide.queue.GuideQueue
import app.invite.ExchangeRepository
import app.invite.UpdateRepository
import app.invite2.ShowVersionRunnable
import app.notification.ResidentNotification
import app.permission.AppPrefs
import app.task.NewUserGiftTask
import app.task.RedEnvelopeTask
import app.launcher.ActivityLauncher
import app.ads3.AdManager
import analytics.AppAnalytics
import ui.insets.DateUtils
import events.EarningEvent
import app.wallet.ExchangeRecordActivity
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.CheckVersionInfo
import com.velteZa.lucky.model.PushObject
import com.velteZa.lucky.model.PushType
import com.velteZa.lucky.network.entity.resp.CheckVersionResp
import com.velteZa.lucky.ui.dialog.CommonLikeDrinkDialog
import com.velteZa.lucky.ui.dialog.PushRedEnvelopesDialog
import com.velteZa.lucky.ui.dialog.WithdrawSuccessDialog
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppConfig
import app.stats.AdPosition
import json.GsonHelper
import push.beforeHandlePush

/**
 * Shows a two-string CommonLikeDrinkDialog whose two callbacks are empty, so closing it has no
 * effect on GuideQueue.
 */
fun showAchieveDialog(bs: MainActivity) {
    val dialog = CommonLikeDrinkDialog(
        R.string.Achieve_Success1,
        R.string.Achieve_Success, {}, {}
    )
    dialog.showDialog(bs.supportFragmentManager)
}


/**
 * The resident extra takes precedence: any value other than None is handled and the function
 * returns before the push-type extra is read. beforeHandlePush runs first on every call.
 */
fun handlePushIntent(c: MainActivity) {
    beforeHandlePush()
    c.intent?.getSerializableExtra("key_push_resident_type")?.let {
        // A resident value equal to None skips this block entirely and falls through to the
        // push-type check below.
        if (it != ResidentNotification.ResidentAction.None) {
            if (it == ResidentNotification.ResidentAction.Step) {
                // Both Step cases target the STEP tab. Only the second EarningEvent argument
                // changes, to 5 without the healthy tab and 8 with it.
                if (!AppConfig.hasHealthyTab()) {
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                        EarningEvent::class.java.name,
                        EarningEvent(MainActivity.MainTab.STEP, 5)
                    )
                } else {
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                        EarningEvent::class.java.name,
                        EarningEvent(MainActivity.MainTab.STEP, 8)
                    )
                }
            } else if (it == ResidentNotification.ResidentAction.Sleep) {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                    EarningEvent::class.java.name,
                    EarningEvent(MainActivity.MainTab.STEP, 3)
                )
            } else if (it == ResidentNotification.ResidentAction.Water) {
                // Water goes to the HEALTHY tab when it exists and to STEP otherwise, with 2
                // either way. The WATER_REWIND push below uses the same split.
                if (AppConfig.hasHealthyTab()) {
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                        EarningEvent::class.java.name,
                        EarningEvent(MainActivity.MainTab.HEALTHY, 2)
                    )
                } else {
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                        EarningEvent::class.java.name,
                        EarningEvent(MainActivity.MainTab.STEP, 2)
                    )
                }
            } else if (it == ResidentNotification.ResidentAction.GameWheel) {
                // Game launches started from resident actions pass false as the last argument,
                // while the push-type game branches pass true.
                ActivityLauncher.instance.launchByType(c, AdPosition.WHEEL, 3, false)
            } else if (it == ResidentNotification.ResidentAction.GameTiger) {
                ActivityLauncher.instance.launchByType(c, AdPosition.TIGER, 3, false)
            } else if (it == ResidentNotification.ResidentAction.GameCard) {
                ActivityLauncher.instance.launchByType(c, AdPosition.CARD, 3, false)
            } else if (it == ResidentNotification.ResidentAction.RedBag) {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                    EarningEvent::class.java.name,
                    EarningEvent(MainActivity.MainTab.STEP, 6)
                )
            }
            // This applies to every non-None resident action, including one that matches no
            // branch. The guide is paused and showNextGuide is not called here.
            GuideQueue.paused = true
            return
        }
    }
    c.intent?.getSerializableExtra("key_push_type")?.let { type->
        if (type is PushType && type.id == PushObject.None.id) {
            // 起始引导
            GuideQueue.showNextGuide()
            // A None push type starts the guide sequence and does nothing else.
            return
        }
        c_2.q("Push to Main type:" + (type as PushType).funName)
        // Branches match on `id` against PushObject entries. A type that matches none of them
        // posts nothing and still returns at the end of this block.
        if (type.id == PushObject.RED_ENVELOPES.id) {
            AppAnalytics.logEvent2("Push_GiftReward_Show", false)
            // The first callback logs the click and claims the reward through RedEnvelopeTask with
            // an empty Runnable. The second preloads an ad and then resumes the guide.
            val dialog = PushRedEnvelopesDialog({
                AppAnalytics.logEvent2("Push_GiftReward_Click", false)
                RedEnvelopeTask(c)
                    .claimReward(Runnable { }, 1, false)
            }, {
                AdManager.preloadAd(c)
                GuideQueue.showNextGuide()
            })
            dialog.showDialog(c.supportFragmentManager)
        } else if (type.id == PushObject.EXCHANGE_SHOPPING_CARD.id) {
            // This extra may be null, in which case checkShoppingCard decides whether to fetch the
            // info or skip.
            val info = c.intent.getParcelableExtra<ExchangeInfo>("key_push_exchange_info")
            checkShoppingCard(c, info)
            // The step is removed after checkShoppingCard starts, so the guide's own exchange-card
            // step is not left queued. A null queue skips the removal.
            GuideQueue.queue?.remove(GuideQueue.GuideStep.EXCHANGE_SHOPPING_CARD)
        } else if (type.id == PushObject.NEW_USER_GIFT.id) {
            GuideQueue.queue?.remove(GuideQueue.GuideStep.NEW_USER)
            // The step is dropped before the dialog is attempted, and the guide resumes through
            // the dialog's callback.
            NewUserGiftTask(c)
                .tryShowDialog(null, { GuideQueue.showNextGuide() }, 1)
        } else if (type.id == PushObject.SIGN_IN.id) {
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                EarningEvent::class.java.name,
                EarningEvent(MainActivity.MainTab.EARNING, 4)
            )
            // The tab event is posted before checkSignIn, then the SIGN_IN guide step is dropped.
            c.checkSignIn()
            GuideQueue.queue?.remove(GuideQueue.GuideStep.SIGN_IN)
        } else if (type.id == PushObject.VER_UPDATE.id) {
            val info = c.intent.getParcelableExtra<CheckVersionInfo>("key_push_ver_info")
            checkVersion(c, info)
            GuideQueue.queue?.remove(GuideQueue.GuideStep.VER_UPDATE)
        } else if (type.id == PushObject.GAME_WHEEL.id) {
            // Each game push launches with true and pauses the guide, so the guide is not advanced
            // from this path.
            ActivityLauncher.instance.launchByType(c, AdPosition.WHEEL, 3, true)
            GuideQueue.paused = true
        } else if (type.id == PushObject.GAME_SCRATCH.id) {
            ActivityLauncher.instance.launchByType(c, AdPosition.CARD, 3, true)
            GuideQueue.paused = true
        } else if (type.id == PushObject.GAME_LUCKY_COINS.id) {
            ActivityLauncher.instance.launchByType(c, AdPosition.TIGER, 3, true)
            GuideQueue.paused = true
        } else if (type.id == PushObject.WATER_REWIND.id) {
            if (AppConfig.hasHealthyTab()) {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                    EarningEvent::class.java.name,
                    EarningEvent(MainActivity.MainTab.HEALTHY, 2)
                )
            } else {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                    EarningEvent::class.java.name,
                    EarningEvent(MainActivity.MainTab.STEP, 2)
                )
            }
        } else if (type.id == PushObject.SLEEP.id
            || type.id == PushObject.SLEEP_COMPLETE.id){
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                EarningEvent::class.java.name,
                EarningEvent(MainActivity.MainTab.STEP, 3)
            )
        } else if (type.id == PushObject.STEP_POINT.id) {
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                EarningEvent::class.java.name,
                EarningEvent(MainActivity.MainTab.STEP, 5)
            )
        } else if (type.id == PushObject.SUPPLEMENT.id) {
            c_2.q("type:" + (type as PushType).funName)
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                EarningEvent::class.java.name,
                EarningEvent(MainActivity.MainTab.EARNING, 7)
            )
        } else if (type.id == PushObject.OUT_APP_LOCK_SILENT_ACTIVITY.id) {
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                EarningEvent::class.java.name,
                EarningEvent(MainActivity.MainTab.EARNING, 1)
            )
        }
        // Every push-type extra ends here. The showNextGuide below runs only when there is no push
        // extra and either no resident extra or a resident value equal to None.
        return
    }
    GuideQueue.showNextGuide()
}

/**
 * With no info passed, at most one check happens per day. For example, with `d` null and
 * lastCheckExchangeCard from today, the function resumes the guide and returns. A non-null `d`
 * always proceeds, even if a check already ran today.
 */
fun checkShoppingCard(e: MainActivity, d: ExchangeInfo?) {
    if (d == null && DateUtils.isToday(AppPrefs.lastCheckExchangeCard)) {
        GuideQueue.showNextGuide()
        return
    }
    // The intent is cleared only on the proceeding path, so a later handlePushIntent call on this
    // activity finds no extras.
    e.intent = null
    // The info is fetched on the IO dispatcher when none is passed, and all dialog work switches
    // to Main.
    e.lifecycleScope.launch(Dispatchers.IO) {
        val info = d ?: ExchangeRepository().getTipExchangeInfo()
        if (info != null) {
            withContext(Dispatchers.Main) {
                // In the background, no dialog is shown, the guide is not resumed, and the
                // timestamp is not written, so a later call still treats today as unchecked.
                if (e.isInBackground) {
                    return@withContext
                }
                // The first callback opens ExchangeRecordActivity with the info and pauses the
                // guide. The second callback resumes the guide.
                val dialog = WithdrawSuccessDialog(info, {
                    val intent = Intent(e, ExchangeRecordActivity::class.java)
                    intent.putExtra("intent_key_show_award", info)
                    e.startActivity(intent)
                    GuideQueue.paused = true
                }, {
                    GuideQueue.showNextGuide()
                })
                dialog.showDialog(e.supportFragmentManager)
                // The timestamp is recorded only once the dialog has been shown. It is written to
                // AppPrefs and under an MMKV key, and an MMKV failure is only printed.
                val time = System.currentTimeMillis()
                AppPrefs.lastCheckExchangeCard = time
                try {
                    val kv = c_2.g
                    (kv ?: MMKV.defaultMMKV()).encode("key_last_check_exchange_card", time)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        } else {
            // When no exchange info is available, the guide simply continues.
            GuideQueue.showNextGuide()
        }
    }
}

/**
 * A version dialog is considered when info is passed or when lastMainCheckVersion is not today.
 * For example, with `c` null and a check already done today, only a cached response that has a new
 * version and is forced leads to showing. This function never updates lastMainCheckVersion.
 */
fun checkVersion(f: MainActivity, c: CheckVersionInfo?) {
    var needShow = false
    // 先检查版本更新
    if (c != null || !DateUtils.isToday(AppPrefs.lastMainCheckVersion)) {
        needShow = true
    }
    // shared with the runnable so that a version fetched later is seen when it runs
    val obj = ObjectRef<CheckVersionInfo?>()
    obj.element = c
    if (!needShow) {
        try {
            // A missing MMKV value or a decode exception leaves `data` as its default. Any parse
            // failure is caught by the outer try and treated as nothing to show.
            var data = ""
            try {
                val kv = c_2.g
                val value = (kv ?: MMKV.defaultMMKV()).decodeString("key_check_version")
                if (value != null) {
                    data = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val resp = GsonHelper.getGson().fromJson(data, CheckVersionResp::class.java) as CheckVersionResp?
            if (resp?.info?.hasNewVersion() == true && resp?.info?.isForce() == true) {
                obj.element = resp?.info
                needShow = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Nothing qualifies, so the guide continues.
    if (!needShow) {
        GuideQueue.showNextGuide()
        return
    }
    // The runnable reads `obj` when it runs, so filling `element` after construction still reaches
    // it.
    val runnable = ShowVersionRunnable(f, obj, 2)
    // Known info is shown at once on the calling thread.
    if (obj.element != null) {
        runnable.run()
    } else {
        // Here the runnable is invoked from within the IO coroutine, not on Main.
        f.lifecycleScope.launch(Dispatchers.IO) {
            val checkResp = UpdateRepository().checkVersion()
            // The fresh check needs both a new version and non-null info. Unlike the cached path,
            // it does not require the update to be forced.
            if (checkResp?.hasNewVersion() == true && checkResp?.info != null) {
                obj.element = checkResp?.info
                runnable.run()
            } else {
                // When the activity is in the background, nothing further happens and the guide
                // stays where it was.
                if (!f.isInBackground) {
                    GuideQueue.showNextGuide()
                }
            }
        }
    }
}
