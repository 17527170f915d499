/*
 * A function object that returns the step-three target image view, found by id in the guide host
 * each time it is invoked.
 */
package app.belretro

import androidx.appcompat.widget.AppCompatImageView
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

class Step3IvTargetViewFinder(val guideHost: BelreTroLayout) : () -> AppCompatImageView {
    override fun invoke(): AppCompatImageView {
        return guideHost.findViewById(R.id.step3_iv_target_view)
    }
}
