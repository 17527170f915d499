/*
 * Extension helpers for views: one installs a debounced click listener, the other starts an
 * endless pulse. Each pulse AnimatorSet is kept in the global animators map under the view id
 * joined to a caller-supplied number, so a later startPulse or cancelAnimation with the same pair
 * finds it.
 */
@file:JvmName("ViewAnimations")

package app.loading

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.jvm.internal.Ref

// 以 view id + 调用方标识为 key 保存动画，便于重复启动时取消
var animators = HashMap<String, AnimatorSet?>()

fun View.setDebouncedClickListener(
    debounceInterval: Long, action: (v: View) -> Unit
) {
    // A fresh holder is made on each call, so every installed listener keeps its own last-click
    // time.
    val lastClickTime = Ref.LongRef()
    val listener = DebounceClickListener(lastClickTime, debounceInterval, action)
    setOnClickListener(listener)
}

fun View.startPulse(
    hashCode: Int,
) {
    // The key is a string concatenation; for example, id 7 and hashCode 42 give "742".
    if (animators["${id}$hashCode"] != null) {
        animators["${id}$hashCode"]?.cancel()
    }
    val scaleUpX: ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.1f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    val scaleUpY: ObjectAnimator =
        ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.1f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    animators["${id}$hashCode"] = AnimatorSet().apply {
        playTogether(scaleUpX, scaleUpY)
    }
    animators["${id}$hashCode"]?.interpolator = LinearInterpolator()
    // The expression evaluates to 1600 ms, the length of one scale from 1 to 1.1 and back to 1.
    animators["${id}$hashCode"]?.duration = 1600 / 2 * 2
    animators["${id}$hashCode"]?.start()
}

fun View.cancelAnimation(
    hashCode: Int,
) {
    if (animators["${id}$hashCode"] != null) {
        animators["${id}$hashCode"]?.cancel()
    }
    // The entry is set to null rather than removed, so the key stays in the map.
    animators["${id}$hashCode"] = null
}
