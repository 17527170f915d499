/*
 * Function object that looks up the step-2 highlight frame in the host layout by id on every call.
 */
package app.belretro

import android.widget.FrameLayout
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

/**
 * 查找引导布局中第 2 步的高亮框视图。
 */
class Step2FlyTargetProvider(private val host: BelreTroLayout) : (() -> FrameLayout) {
    override fun invoke(): FrameLayout = host.findViewById(R.id.step2_fly_target_view)
}
