package earning

import app.event2.ServerTimeInterceptor
import app.invite.SleepWakingManager
import app.task.SleepTask
import app.widget.SleepMainCardView
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.ui.fragment.home.StepFragment

/**
 * The Step tab's sleep card: a tap runs the sleep task of the hour (at bedtime, type 33 starts the
 * night's session; otherwise type 27 claims the sleep reward), and the card's refresh and detail
 * actions re-read the sleep state.
 */
class SleepEventListener(private val fragment: StepFragment) : SleepMainCardView.OnEventListener {

    override fun onCardClick() {
        @Suppress("UNCHECKED_CAST")
        val activity = fragment.activity as? BaseVmActivity<BaseViewModel> ?: return
        val type = if (SleepWakingManager.isBedtime()) 33 else 27
        SleepTask.startWithDialog(SleepTask(fragment.requireContext(), type), activity) {
            if (type == 33) SleepWakingManager.setSleepStartTime(ServerTimeInterceptor.currentServerTime())
            fragment.mViewModel.refreshUserStatus()
        }
    }

    override fun onRefresh() {
        fragment.mViewModel.refreshUserStatus()
    }

    override fun onDetailClick() {
        fragment.mViewModel.refreshUserStatus()
    }
}
