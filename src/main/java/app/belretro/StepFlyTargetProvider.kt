/*
 * Returns a highlight frame chosen by variant. 0 gives the step-1 frame, and any other value gives
 * the step-4 frame, looked up on each call.
 */
package app.belretro

import android.widget.FrameLayout
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

/**
 * 查找引导布局中的高亮框视图：variant 为 0 时取第 1 步，否则取第 4 步。
 */
class StepFlyTargetProvider(private val host: BelreTroLayout, private val variant: Int) : (() -> FrameLayout) {
    /**
     * Every non-zero variant, including negative ones, falls to step 4, so variant -1 looks up
     * step4_fly_target_view.
     */
    fun getTargetFrame(): FrameLayout = when (variant) {
        0 -> host.findViewById(R.id.step1_fly_target_view)
        else -> host.findViewById(R.id.step4_fly_target_view)
    }

    /**
     * Both branches call getTargetFrame, so the result matches a direct call to it.
     */
    override fun invoke(): FrameLayout = when (variant) {
        0 -> getTargetFrame()
        else -> getTargetFrame()
    }
}
