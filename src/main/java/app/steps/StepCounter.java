/*
 * Holds the step-count state that StepSensorListener updates, and pushes the pending total to a
 * StepService. Steps accumulate in pendingSteps. stepCount tracks the current run of closely
 * spaced steps, while previousTime and lastTime hold the times of the last two counted steps.
 */
package app.steps;

import app.callbacks.CallbackDispatcher;
import app.permission.AppPrefs;
import s7.a_2;
import stepservice.StepService;

public final class StepCounter {
    public StepSensorListener sensorListener = new StepSensorListener();

    public int stepCount = 0;
    public int pendingSteps = 0;
    public long previousTime = 0;
    public long lastTime = 0;

    public CallbackDispatcher owner;

    public StepCounter() {
        sensorListener.owner = this;
    }

    public void syncSteps() {
        if (owner != null) {
            int steps = pendingSteps;

            StepService service = (StepService) owner.target;
            StepService.StepServiceHelper companion = StepService.StepServiceHelper;
            a_2.h(service, "this$0");

            AppPrefs prefs = AppPrefs.INSTANCE;
            // The service's count and notification change only while AppPrefs.isWalking is set,
            // and owner must hold a StepService target.
            if (AppPrefs.isWalking) {
                service.stepCount = steps;
                service.updateNotification();
            }
        }
    }

    public void resetTo(int steps) {
        pendingSteps = steps;
        stepCount = 0;
        previousTime = 0;
        lastTime = 0;
        syncSteps();
    }
}
