package app.common

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.invite.AchieveRepository
import app.widget.AchieveMedalView
import com.blankj.utilcode.util.ToastUtils
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.ui.dialog.MiviVanDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click on a medal. A level that is complete but not lit, on a medal that may light, opens the
 * light-up dialog; confirming it lights the level on the server, which posts AchieveUpdatedEvent
 * so the screens reload. Any other medal ignores the click.
 */
class LevelClickCallback<T : AchieveLevel>(
    private val medalView: AchieveMedalView,
    private val isComplete: Boolean,
    private val levelInfo: AchieveLevelInfo<T>
) : (View) -> Unit {

    override fun invoke(v: View) {
        val activity = medalView.context as? FragmentActivity ?: return
        if (!isComplete || !medalView.hasLightFunc) {
            return
        }
        MiviVanDialog(2, levelInfo, {
            activity.lifecycleScope.launch(Dispatchers.IO) {
                if (AchieveRepository().lightAchieveForLevel(levelInfo) == null) {
                    ToastUtils.showShort(R.string.Home_NetworkError)
                }
            }
        }).show(activity.supportFragmentManager)
    }
}
