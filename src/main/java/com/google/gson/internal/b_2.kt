package com.google.gson.internal

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View

/**
 * 引导手势与按钮的动画工具
 */
object b_2 {

    /**
     * The guide hand's tap animation: it swings 10 dp right of [startX] and back, again and again.
     */
    @JvmStatic
    @JvmOverloads
    fun a(view: View, startX: Float = 0f) {
        val swing = 10 * Resources.getSystem().displayMetrics.density
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startX, startX + swing).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }.start()
    }

    /** Scales a pressed button back to its normal size. */
    @JvmStatic
    fun c(view: View) {
        view.animate().setDuration(150).scaleX(1f).scaleY(1f).setListener(null).start()
    }
}
