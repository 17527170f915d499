/*
 * Rebuilds the step screen's task bubbles. It walks StepTaskHelper.allTaskTypes and keeps, up to
 * four, each type whose task is not unlocked and has a positive reward, storing them in the shared
 * StepTaskHelper.taskList. Each of the four bubble slots is then bound to the list entry at the
 * same index, with a coin label, an endless vertical bob animation and a debounced tap that calls
 * onTaskClick. Unused slots are hidden. Animators are tracked per layout, so each refresh cancels
 * the old one before starting another.
 */
package app.step.task

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.task.GameCardTask
import app.task.GameTigerTask
import app.task.GameWheelTask
import app.task.GiftBoxTask
import app.task.NewUserGiftTask
import app.permission.AppPrefs
import app.event2.ServerTimeInterceptor
import app.loading.setDebouncedClickListener
import app.window.fragmentDpToPx
import com.velteZa.lucky.ui.fragment.home.StepFragment
import ui.insets.DateUtils
import kotlin.math.max
import java.util.WeakHashMap

/**
 * Matches the four bubble and layout slots in the binding; once the list holds this many, later
 * types are skipped.
 */
private const val MAX_TASKS = 4

/**
 * The bob animation currently running on each bubble layout.
 */
private val bubbleAnimators = WeakHashMap<View, AnimatorSet>()

/**
 * Removing as well as cancelling keeps a stopped animator out of the map; a null layout is
 * ignored.
 */
private fun cancelBubbleAnim(layout: View?) {
    if (layout != null) bubbleAnimators.remove(layout)?.cancel()
}

/**
 * binding may be null. Then every bubble and layout is null, the safe calls skip all UI work, and
 * onFinish still runs after taskList is rebuilt.
 */
suspend fun StepFragment.refreshTask(onFinish: Runnable?) {
    StepTaskHelper.lastRefreshTime = ServerTimeInterceptor.currentServerTime()
    val stepType = AppPrefs.stepTaskType

    val b = binding

    val bubbles = arrayOf(b?.task1Bubble, b?.task2Bubble, b?.task3Bubble, b?.task4Bubble)
    val layouts = arrayOf(b?.task1Layout, b?.task2Layout, b?.task3Layout, b?.task4Layout)

    val taskList = StepTaskHelper.taskList

    // Cleared first so entries from the previous refresh never carry over into the slot order.
    taskList.clear()

    outer@ for (type in StepTaskHelper.allTaskTypes) {
        when (type) {
            RewardLevel.Step1, RewardLevel.Step2, RewardLevel.Step3, RewardLevel.Step4 -> {
                if (taskList.size < MAX_TASKS) {
                    // 按步数阶段选择对应的步数任务，300 时不添加
                    when (stepType) {
                        // stepType picks the tier: 100 gives Step2, 200 gives Step3, -1 gives
                        // Step1 and 300 gives none. Each branch continues the outer loop, so the
                        // Step4 fallback below is reached only for other values, such as 0.
                        300 -> continue@outer
                        100 -> {
                            taskList.add(RewardLevel.Step2)
                            continue@outer
                        }
                        200 -> {
                            taskList.add(RewardLevel.Step3)
                            continue@outer
                        }
                        -1 -> {
                            taskList.add(RewardLevel.Step1)
                            continue@outer
                        }
                    }
                    taskList.add(RewardLevel.Step4)
                }
            }
            RewardLevel.NewUser -> {
                if (taskList.size < MAX_TASKS) {
                    val task = NewUserGiftTask(requireActivity())
                    // A task shows only while not unlocked and with a reward above 0. The amount
                    // is written onto the RewardLevel constant itself and stays there until the
                    // next refresh.
                    if (!task.isUnlocked() && task.getRewardAmount() > 0) {
                        RewardLevel.NewUser.apply {
                            current = task.getRewardAmount()
                        }.let { taskList.add(it) }
                    }
                }
            }
            RewardLevel.MainRed -> {
                if (taskList.size < MAX_TASKS) {
                    val gift = GiftBoxTask(requireActivity())
                    if (!gift.isUnlocked() && gift.getRewardAmount() > 0) {
                        RewardLevel.MainRed.apply {
                            current = gift.getRewardAmount()
                        }.let { taskList.add(it) }
                    }
                }
            }
            RewardLevel.Wheel -> {
                if (taskList.size < MAX_TASKS) {
                    val wheel = GameWheelTask(requireActivity()).initialize()
                    if (!wheel.isUnlocked() && wheel.getRewardAmount() > 0) {
                        RewardLevel.Wheel.apply {
                            // getExtraCoins() is stored as lastTime, which onTaskClick treats as
                            // an active cooldown when it is nonzero.
                            val cd = wheel.getExtraCoins()
                            current = wheel.getRewardAmount()
                            lastTime = cd
                        }.let { taskList.add(it) }
                    }
                }
            }
            RewardLevel.Card -> {
                if (taskList.size < MAX_TASKS) {
                    val card = GameCardTask(requireActivity()).init()
                    if (!card.isUnlocked() && card.getRewardAmount() > 0) {
                        RewardLevel.Card.apply {
                            val cd = card.getExtraCoins()
                            current = card.getRewardAmount()
                            lastTime = cd
                        }.let { taskList.add(it) }
                    }
                }
            }
            RewardLevel.Tiger -> {
                if (taskList.size < MAX_TASKS) {
                    val tiger = GameTigerTask(requireActivity()).initialize()
                    if (!tiger.isUnlocked() && tiger.getRewardAmount() > 0) {
                        RewardLevel.Tiger.apply {
                            val cd = tiger.getExtraCoins()
                            current = tiger.getRewardAmount()
                            lastTime = cd
                        }.let { taskList.add(it) }
                    }
                }
            }
            RewardLevel.AD -> {
                if (taskList.size < MAX_TASKS) {
                    // The AD entry is left out for the rest of the day once the AD click flow has
                    // recorded a click today.
                    if (!DateUtils.isToday(AppPrefs.lastTimeClickBubbleAd)) {
                        taskList.add(RewardLevel.AD)
                    }
                }
            }
            else -> {

            }
        }
    }

    for (index in bubbles.indices) {
        val bubble = bubbles[index]
        if (index < taskList.size) {
            val layout = layouts[index]
            bubble?.root?.visibility = View.VISIBLE
            val task = taskList[index]
            // Amounts above 1000 are shown in whole thousands by integer division: 2500 gives "2K"
            // and 1999 gives "1K", while exactly 1000 stays "1000".
            bubble?.tvCoins?.text = if (task.current > 1000) {
                "${task.current / 1000}K"
            } else {
                task.current.toString()
            }
            // The bob height is task.weight in dp, converted to pixels for TRANSLATION_Y.
            val yOffset = fragmentDpToPx(task.weight).toFloat()
            // Cancels the old bob on this layout first; otherwise each refresh would stack another
            // infinite animator on the same view.
            cancelBubbleAnim(layout)
            // Each cycle rises by yOffset and returns to rest, repeating until cancelled.
            val anim = ObjectAnimator.ofFloat(layout, View.TRANSLATION_Y, 0f, -yOffset, 0f)
            anim.repeatCount = ValueAnimator.INFINITE
            val set = AnimatorSet()
            set.playTogether(anim)
            set.interpolator = LinearInterpolator()
            // Cycle length is weight × 220 ms with a 1000 ms floor: weight 3 gives 660, raised to
            // 1000, while weight 10 gives 2200.
            set.duration = max((task.weight * 220).toLong(), 1000L)
            set.start()
            if (layout != null) bubbleAnimators[layout] = set
            // Repeat taps within 500 ms are debounced; with(StepTaskHelper) is needed because
            // onTaskClick is a member extension of that object.
            bubble?.root?.setDebouncedClickListener(500L) {
                with(StepTaskHelper) {
                    this@refreshTask.onTaskClick(task)
                }
            }

        } else {
            // Unused slots lose their animation and are set to GONE, so they take no space.
            cancelBubbleAnim(layouts[index])
            bubble?.root?.visibility = View.GONE
        }
    }
    // Runs after all slots are bound, or right after the list is rebuilt when the binding is null.
    onFinish?.run()
}
