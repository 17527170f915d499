/*
 * A function object that looks up the step-three container FrameLayout in the guide host by id on
 * every call.
 */
package app.belretro

import android.widget.FrameLayout
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

class Step3FlyTargetViewFinder(val guideHost: BelreTroLayout) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        return guideHost.findViewById(R.id.step3_fly_target_view)
    }
}
