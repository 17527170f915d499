/*
 * Handles a click by disabling ivGo and then launching playGame on the IO dispatcher in the view
 * model's scope; nothing here enables ivGo again.
 */
package app.callbacks

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import tiger.reward.playGame
import kotlinx.coroutines.launch
import tiger.ui.activity.GarroZoActivity

class DisableAndLoadClickListener(private val activity: GarroZoActivity): (View)->Unit {
    override fun invoke(p1: View) {
        activity.binding.ivGo.isEnabled = false;
        activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
            playGame(activity);
        }
    }
}
