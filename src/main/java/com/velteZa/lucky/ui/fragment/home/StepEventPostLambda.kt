/*
 * Runs the first step task's click action and, if it returns false while the income view is
 * showing, posts guide step event 3 on the application-wide event bus.
 */
package com.velteZa.lucky.ui.fragment.home

import app.actions.MainActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.task.StepTask
import app.event.GuideStepEvent
import kotlin.jvm.internal.Lambda

internal class StepEventPostLambda(
    private val fragment: StepFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // stepPointList must be non-empty with a StepTask first, or this throws; onClick always
        // runs because it is the left operand.
        if (!(fragment.stepPointList[0] as StepTask).onClick(fragment.mActivity as BaseVmActivity<BaseViewModel>, false) && MainActivity.isIncomeShowing) {
            val guideStepEvent = GuideStepEvent(3)
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(GuideStepEvent::class.java.name, guideStepEvent)
        }
    }
}
