package app.step.task

import android.view.View
import com.velteZa.lucky.ui.fragment.home.MeFragment

class MeResetClickAction(val fragment: MeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // The helper is read once and used for both steps
        val adHelper = fragment.adHelper
        // Set before launch, so launch sees index 0; a null helper skips both steps.
        adHelper?.defaultTabIndex = 0
        adHelper?.launch()
    }
}
