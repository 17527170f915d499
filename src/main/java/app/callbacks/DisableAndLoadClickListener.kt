package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import app.tasks.playGameCoroutine
import kotlinx.coroutines.launch
import tiger.ui.activity.GarroZoActivity

class DisableAndLoadClickListener(private val activity: GarroZoActivity): (View)->Unit {
    override fun invoke(p1: View) {
        // Disabled before launching, so further taps cannot start another game run.
        activity.getBinding().playButton.isEnabled = false;
        activity.getViewModel().viewModelScope.launch(fc.l0_2.b) {
            playGameCoroutine(activity);
        }
    }
}
