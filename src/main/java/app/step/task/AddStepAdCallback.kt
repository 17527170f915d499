package app.step.task

import admodel.Ad
import admodel.AdType
import app.coroutines.addSteps
import app.listener.TransferListener
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import event.AddStepEvent

/**
 * Rewarded-ad listener of a step bubble: once the ad closes with its reward earned, the bubble's
 * steps are added through addSteps, and an AddStepEvent tells the step tab.
 */
class AddStepAdCallback(private val taskType: RewardLevel) : TransferListener {
    override fun onBind(ad: Ad, type: AdType) {}

    override fun onAttach(ad: Ad, type: AdType?) {}

    override fun onDetach(ad: Ad, type: AdType?) {}

    override fun onSample(rewarded: Boolean, duration: Long, adValue: Double) {
        if (rewarded) {
            addSteps(taskType, Runnable {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                    .postEvent(AddStepEvent::class.java.name, AddStepEvent(taskType))
            })
        }
    }

    override fun onNotify(ad: Ad, errorCode: Int, message: String?) {}

    override fun onScale(adValue: Double) {}

    override fun onTick(elapsed: Long) {}
}
