/*
 * Suspends while the view model's game repository triggers the cooldown.
 */
package app.observer

import app.luckywheel.ui.LuckyWheelViewModel

suspend inline fun runRewardCoroutine(helper: LuckyWheelViewModel) {
    helper.gameRepository.triggerCd()
}
