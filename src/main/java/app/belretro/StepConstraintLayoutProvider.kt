/*
 * Returns a guide container chosen by variant. 0 gives the step-1 container, and any other value
 * gives the step-4 one.
 */
package app.belretro

import androidx.constraintlayout.widget.ConstraintLayout
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

/**
 * 查找引导布局中的步骤容器：variant 为 0 时取第 1 步，否则取第 4 步。
 */
class StepConstraintLayoutProvider(private val host: BelreTroLayout, private val variant: Int) : (() -> ConstraintLayout) {
    /**
     * Every non-zero variant, negatives included, falls to step 4, so variant 2 looks up
     * step4_cl_view.
     */
    fun getTargetLayout(): ConstraintLayout = when (variant) {
        0 -> host.findViewById(R.id.step1_cl_view)
        else -> host.findViewById(R.id.step4_cl_view)
    }

    /**
     * Both branches delegate, so calling invoke and getTargetLayout return the same view.
     */
    override fun invoke(): ConstraintLayout = when (variant) {
        0 -> getTargetLayout()
        else -> getTargetLayout()
    }
}
