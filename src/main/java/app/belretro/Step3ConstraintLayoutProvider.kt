/*
 * Function object that looks up the step-3 container in the host layout by id on every call, with
 * no caching.
 */
package app.belretro

import androidx.constraintlayout.widget.ConstraintLayout
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

/**
 * 查找引导布局中第 3 步的容器。
 */
class Step3ConstraintLayoutProvider(private val host: BelreTroLayout) : (() -> ConstraintLayout) {
    override fun invoke(): ConstraintLayout = host.findViewById(R.id.step3_cl_view)
}
