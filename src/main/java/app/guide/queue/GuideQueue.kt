/*
 * Hands out home-screen popup steps one at a time in a fixed order. Each showNextGuide call
 * removes the head of the queue and posts it as a MainDialogEvent on the application event bus.
 * The queue is copied from a lazily built template on first use, and removeGuide lets callers drop
 * a step before its turn comes.
 */
package app.guide.queue

import app.AppConfig
import app.events.MainDialogEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import java.util.concurrent.LinkedBlockingDeque

/**首页弹窗引导队列：按顺序逐个触发*/
object GuideQueue {

    var paused = false

    var queue: LinkedBlockingDeque<GuideStep>? = null

    /*通知展示下一个卡片*/
    fun showNextGuide() {
        // Once the queue is initialised and then drained, calls return without rebuilding it, so
        // the sequence is not repeated unless initQueue runs again.
        if (queue != null && queue?.size == 0) {
            return
        }
        if (queue == null) {
            initQueue()
        }
        val next = try {
            // On an empty deque removeFirst throws NoSuchElementException; that is turned into
            // null and the method returns without posting.
            queue!!.removeFirst()
        } catch (e: Exception) {
            null
        } ?: return

        c_2.q("首页弹窗引导，下一步触发：${next.name}")
        val event = MainDialogEvent(next)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
            MainDialogEvent::class.java.name,
            event
        )

    }


    /**
     * The template is built once. The function-guide check runs on first access only, so a later
     * change to that config does not alter the template.
     */
    private val initialQueue by lazy {
        LinkedBlockingDeque<GuideStep>().apply {
            add(GuideStep.RESET_MAIN)
            add(GuideStep.CHECK_INIT)
            add(GuideStep.THIRD_AUTH_EXPIRES)
            add(GuideStep.VER_UPDATE)
            add(GuideStep.PUSH)
            add(GuideStep.NEW_USER)
            if (!AppConfig.instance.isFunctionGuideHidden()) add(GuideStep.FUNCTION_GUIDE)
            add(GuideStep.EXCHANGE_SHOPPING_CARD)
            add(GuideStep.SCORE)
        }
    }

    /*首次进入初始化队列*/
    fun initQueue() {
        // Copies the template so that removals from the working queue leave the template intact.
        queue = LinkedBlockingDeque(initialQueue)
    }


    /*从队列移除*/
    fun removeGuide(guideStep: GuideStep) {
        queue?.remove(guideStep)
    }

    /*弹窗类型及顺序*/
    enum class GuideStep {
        RESET_MAIN, CHECK_INIT, THIRD_AUTH_EXPIRES, VER_UPDATE, PUSH, PER, OTHER_PER, 
        NEW_USER, FUNCTION_GUIDE, SIGN_IN, EXCHANGE_SHOPPING_CARD, SCORE,ACHIEVE_LIGHT
    }
}
