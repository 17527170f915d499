/*
 * Returns a target image view chosen by variant. 0 gives the step-1 image, and any other value
 * gives the step-4 image, looked up by id on each call.
 */
package app.belretro

import androidx.appcompat.widget.AppCompatImageView
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

/**
 * 查找引导布局中的目标图片视图：variant 为 0 时取第 1 步，否则取第 4 步。
 */
class StepImageTargetProvider(private val host: BelreTroLayout, private val variant: Int) : (() -> AppCompatImageView) {
    /**
     * Every non-zero variant, negatives included, falls to step 4, so variant 3 looks up
     * step4_iv_target_view.
     */
    fun getTargetImage(): AppCompatImageView = when (variant) {
        0 -> host.findViewById(R.id.step1_iv_target_view)
        else -> host.findViewById(R.id.step4_iv_target_view)
    }

    /**
     * Both branches delegate to getTargetImage, so invoking the object and calling that method
     * give the same view.
     */
    override fun invoke(): AppCompatImageView = when (variant) {
        0 -> getTargetImage()
        else -> getTargetImage()
    }
}
