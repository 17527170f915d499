/*
 * Cancels a scheduled runnable by removing it from its scheduler's handler queue; removeCallbacks
 * matches by instance, so callback must be the exact object posted.
 */
package app.async;

import analytics.Cancelable;

public final class CancellableTask implements Cancelable {
    public final HandlerScheduler task;
    public final Runnable callback;

    public CancellableTask(HandlerScheduler scheduler, Runnable runnable) {
        task = scheduler;
        callback = runnable;
    }

    @Override
    public final void cancel() {
        HandlerScheduler scheduler = task;
        Runnable runnable = callback;
        scheduler.handler.removeCallbacks(runnable);
    }
}
