/*
 * Delayed retry step for a failed BaseEvent: after the delay set by scheduleRetry, it resends the
 * event if the network is available.
 */
package app.event2;

import android.content.Context;

import app.eventreport.HttpUtility;
import tasks.Task2;
import tasks.TaskCallback;

import java.util.Objects;

public final class NetworkRetryTask implements TaskCallback<Void, Void> {
    public final BaseEvent eventBase;
    public final Context context;

    public NetworkRetryTask(BaseEvent eventBase, Context context) {
        this.eventBase = eventBase;
        this.context = context;
    }

    @Override
    public final void then(Task2<Void> task) {
        BaseEvent event = this.eventBase;
        Context ctx = this.context;
        Objects.requireNonNull(event);
        // Without network, the retry is dropped and none is rescheduled. With network, a new
        // failure goes back through handleFailure and schedules the next delay.
        if (HttpUtility.isNetworkAvailable(ctx)) {
            event.trySend(ctx);
        }
    }
}
