/*
 * Function object that looks up the step-2 target image view in the host layout by id on every
 * call.
 */
package app.belretro

import androidx.appcompat.widget.AppCompatImageView
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

/**
 * 查找引导布局中第 2 步的目标图片视图。
 */
class Step2ImageTargetProvider(private val host: BelreTroLayout) : (() -> AppCompatImageView) {
    override fun invoke(): AppCompatImageView = host.findViewById(R.id.step2_iv_target_view)
}
