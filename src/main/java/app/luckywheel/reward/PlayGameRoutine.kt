/*
 * Spins the wheel to the slot held in the activity's playResult, then hands off to the reward
 * flow. If the view model refuses play or there is no result, it clears isRequesting and stops.
 * Otherwise, on the main thread, it preloads an ad and cancels any spin still running. It then
 * works out an end angle from the target slot, the spin time and the wheel's stored angle, and
 * animates the view's rotation to it. When the animation ends, the wheel waits for the activity to
 * be resumed, pauses 500 ms and runs startRewardRoutine on the IO dispatcher.
 */
package app.luckywheel.reward

import android.animation.ObjectAnimator
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.anim.AnimInterpolators
import app.anim.AnimatorEndListener
import app.luckywheel.ui.LuckyWheelActivity
import app.stats.AdPosition
import app.ads3.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun playGameRoutine(co: LuckyWheelActivity) {
        val bean = co.playResult
        if (!co.viewModel.canPlay() || bean == null) {
            co.isRequesting = false
            return
        }
        withContext(Dispatchers.Main) {
            AdManager.preloadAd(co)
            val spinView = co.luckyWheelView
            val targetIdx = spinView.indexToPos[bean.turntableIndex]
            val spinDelay = bean.duration
            val isRunning = spinView.spinAnimator != null
            // Listeners are removed before cancel so the cut-short spin's end listener never fires
            // a second reward routine; currentAngle then takes the visible rotation so the new
            // animation starts where the wheel stands.
            spinView.spinAnimator?.let {
                it.removeAllListeners()
                it.cancel()
                spinView.currentAngle = spinView.rotation
            }
            spinView.spinAnimator = null

            // The stored spin time only grows across calls; a shorter duration from the server
            // never shortens it.
            spinView.delayMs = spinDelay.coerceAtLeast(spinView.delayMs)
            // one full turn per 500 ms of spin time
            val turns = spinView.delayMs / 500
            val preTargetAngle =
                if (spinView.targetIndex == 0) 0f else (spinView.targetIndex - 1) * spinView.stepAngle
            // Example: not running, stepAngle 45, targetIdx 3, delayMs 2000 (4 turns), previous
            // targetIndex 0 and currentAngle 0 give 2*45 + 1440 + 0 - 0 = 1530 degrees. When a
            // spin was interrupted, the end angle leaves out currentAngle.
            val nextAngle = if (isRunning) {
                (targetIdx - 1) * spinView.stepAngle + turns * 360 - preTargetAngle
            } else {
                (targetIdx - 1) * spinView.stepAngle + turns * 360 + spinView.currentAngle - preTargetAngle
            }
            spinView.spinAnimator = ObjectAnimator.ofFloat(
                spinView,
                "rotation",
                spinView.currentAngle,
                nextAngle
            )
            // Stored before the animation runs, so the next call subtracts this slot's offset
            // through preTargetAngle.
            spinView.currentAngle = nextAngle
            spinView.targetIndex = targetIdx
            spinView.spinAnimator?.duration = spinView.delayMs.toLong()
            spinView.spinAnimator?.interpolator = AnimInterpolators.Companion.interpolator
            spinView.spinAnimator?.addListener(AnimatorEndListener {
                // A stopped wheel holds no animator, so the next spin starts from currentAngle.
                spinView.spinAnimator = null
                // The block waits until the activity is resumed, so the reward step does not start
                // while the screen is in the background.
                co.lifecycleScope.launchWhenResumed {
                    delay(500L)
                    co.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        startRewardRoutine(co)
                    }
                }
            })
            spinView.spinAnimator?.start()

        }
    }
