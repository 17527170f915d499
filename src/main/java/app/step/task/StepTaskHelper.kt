/*
 * Routes a tap on a step-screen task bubble to its reward flow: an ad-backed step boost, the
 * new-user or gift-box dialog, the Wheel, Card or Tiger launch, or a rewarded ad with a once-a-day
 * thank-you dialog. refreshTask in the same package rebuilds taskList from allTaskTypes. It also
 * writes current and lastTime onto the RewardLevel constants, and onTaskClick reads lastTime from
 * them. A tap therefore sees the cooldown state from the most recent refresh, and lastRefreshTime
 * records when that refresh ran.
 */
package app.step.task

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import analytics.AppAnalytics
import app.ads3.AdManager
import app.reflect.ReflectionHelper
import app.stats.AdPosition
import admodel.Ad
import app.launcher.ActivityLauncher
import app.permission.AppPrefs
import app.task.GiftBoxTask
import app.task.NewUserGiftTask
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.dialog.CommonTip2Dialog
import com.velteZa.lucky.ui.fragment.home.StepFragment
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import ui.insets.DateUtils

object StepTaskHelper {

    /**
     * Server-time stamp set at the start of each refreshTask call; it stays 0 until the first
     * refresh.
     */
    var lastRefreshTime = 0L

    // refreshTask 方法会执行这个循环
    val allTaskTypes = arrayOf(
        RewardLevel.NewUser,

        RewardLevel.Wheel,

        RewardLevel.Card,

        RewardLevel.Tiger,

    )

    /**
     * Bubble entries in display order, cleared and refilled by refreshTask on every run, so it
     * holds at most four entries after a refresh.
     */
    val taskList = ArrayList<RewardLevel>()

    /**
     * Member extension of this object, so callers outside it need with(StepTaskHelper) to reach
     * it. Types without a branch fall into the empty else and do nothing.
     */
    fun StepFragment.onTaskClick(type: RewardLevel) {
        when (type) {
            // Every step tier plays the same AddStep ad, and the tapped tier is handed to
            // AddStepAdCallback.
            RewardLevel.Step3, RewardLevel.Step1, RewardLevel.Step2, RewardLevel.Step4 -> {
                AdManager.showAdWithDefaults(requireActivity() as AppCompatActivity, "AddStep", AddStepAdCallback(taskType = type))
            }

            RewardLevel.NewUser -> {
                val task = NewUserGiftTask(requireActivity())
                task.tryShowDialog(null, null, 4)
            }

            RewardLevel.MainRed -> {
                GiftBoxTask(requireActivity()).showGiftDialog(Runnable { }, 4, false)
            }

            RewardLevel.Wheel -> {
                // lastTime is the value refreshTask copied from the game's getExtraCoins(). Any
                // nonzero value only shows the cooldown toast, and that value stays until the next
                // refresh overwrites it.
                if (type.lastTime != 0L) {
                    ToastUtils.showShort(R.string.CD_Toast)
                } else {
                    // All three game bubbles pass the same from = 5 and the same trailing true.
                    ActivityLauncher.instance.launchByType(
                        requireActivity(),
                        AdPosition.WHEEL,
                        from = 5,
                        true
                    )
                }

            }

            RewardLevel.Card -> {

                if (type.lastTime != 0L) {
                    ToastUtils.showShort(R.string.CD_Toast)
                } else {
                    ActivityLauncher.instance.launchByType(
                        requireActivity(),
                        AdPosition.CARD,
                        from = 5,
                        true
                    )
                }
            }

            RewardLevel.Tiger -> {
                if (type.lastTime != 0L) {
                    ToastUtils.showShort(R.string.CD_Toast)
                } else {
                    ActivityLauncher.instance.launchByType(
                        requireActivity(),
                        AdPosition.TIGER,
                        from = 5,
                        true
                    )
                }
            }

            RewardLevel.AD -> {

                // onError and onProgress run the same once-per-day thank-you flow. Whichever fires
                // first shows the dialog, and the other then returns at the date guard.
                val callback = object : ReflectionHelper() {
                    override fun onError(adNetwork: Ad, error: Int, errorMsg: String) {
                        // If a bubble-ad click was already recorded today, the callback does
                        // nothing; refreshTask uses the same check to leave the AD bubble out for
                        // the rest of the day.
                        if (DateUtils.isToday(AppPrefs.lastTimeClickBubbleAd)) return
                        val now = System.currentTimeMillis()
                        // The timestamp is stored before the dialog is shown. A retry through
                        // onClose later the same day therefore hits the guard above and shows no
                        // second dialog.
                        AppPrefs.lastTimeClickBubbleAd = now
                        // The timestamp is also written under key_last_time_click_bubble_ad to
                        // c_2.g, or to the default MMKV when that is null. A failed write is only
                        // printed and does not stop the dialog.
                        try {
                            (c_2.g ?: MMKV.defaultMMKV()).encode(
                                "key_last_time_click_bubble_ad",
                                now
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        AppAnalytics.logEvent2("Thanks_Dialoge_Show", false)
                        // The dialog is shown from a coroutine in the fragment's lifecycleScope,
                        // so it does not run once that lifecycle is destroyed.
                        this@onTaskClick.lifecycleScope.launch {
                            // onClose starts the whole AD flow again by re-entering onTaskClick
                            // with the same type; onOk and dismiss only log an event.
                            val dialog = CommonTip2Dialog(
                                title = this@onTaskClick.getString(R.string.Thanks),
                                message = this@onTaskClick.getString(R.string.Thanks_Content, this@onTaskClick.getString(R.string.step_app_name)),
                                closeText = this@onTaskClick.getString(R.string.Thanks_Content_Iknow),
                                okText = this@onTaskClick.getString(R.string.Thanks_Content_Support),

                                onClose = {
                                    AppAnalytics.logEvent2("Thanks_Dialoge_OnceMore_Click", false)
                                    this@onTaskClick.onTaskClick(type)
                                },
                                onOk = {
                                    AppAnalytics.logEvent2("Thanks_Dialoge_Later_Click", false)
                                },
                                onDismissCallback = {
                                    AppAnalytics.logEvent2("Thanks_Dialoge_Click_Click", false)
                                }
                            )
                            dialog.showDialog(this@onTaskClick.parentFragmentManager)
                        }
                    }

                    // Same flow as onError, triggered by a progress report instead of an error.
                    override fun onProgress(progress: Double) {
                        if (DateUtils.isToday(AppPrefs.lastTimeClickBubbleAd)) return
                        val now = System.currentTimeMillis()
                        AppPrefs.lastTimeClickBubbleAd = now
                        try {
                            (c_2.g ?: MMKV.defaultMMKV()).encode(
                                "key_last_time_click_bubble_ad",
                                now
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        AppAnalytics.logEvent2("Thanks_Dialoge_Show", false)
                        lifecycleScope.launch {
                            val dialog = CommonTip2Dialog(
                                title = this@onTaskClick.getString(R.string.Thanks),
                                message = this@onTaskClick.getString(R.string.Thanks_Content, this@onTaskClick.getString(R.string.step_app_name)),
                                closeText = this@onTaskClick.getString(R.string.Thanks_Content_Iknow),
                                okText = this@onTaskClick.getString(R.string.Thanks_Content_Support),

                                onClose = {
                                    AppAnalytics.logEvent2("Thanks_Dialoge_OnceMore_Click", false)
                                    this@onTaskClick.onTaskClick(type)
                                },
                                onOk = {
                                    AppAnalytics.logEvent2("Thanks_Dialoge_Later_Click", false)
                                },
                                onDismissCallback = {
                                    AppAnalytics.logEvent2("Thanks_Dialoge_Click_Click", false)
                                }
                            )
                            dialog.showDialog(parentFragmentManager)
                        }
                    }
                }
                // Plays the Watch_AD ad; the thank-you dialog can appear only through the callback
                // above.
                AdManager.showAdWithTimeout(requireActivity(), "Watch_AD", callback)
            }

            else -> {

            }
        }
    }

}
