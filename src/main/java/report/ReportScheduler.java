package report;

import android.content.Context;

import app.event.BatchEvent;

import com.google.gson.JsonElement;

import entity.EventEntity;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The event upload queue. Queued events go out together as one BatchEvent; while a batch is
 * on its way, new events wait for the next one. A batch that fails goes back to the queue's head.
 * All queue work runs on executor.
 */
public final class ReportScheduler {
    public static final ReportScheduler INSTANCE = new ReportScheduler();
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final ArrayList<EventEntity> pending = new ArrayList<>();
    private EventBatch inFlight;

    /** Queues an event's data (an array queues each element) and sends. Runs on executor. */
    public void enqueue(Context context, JsonElement data, int priority) {
        if (data.isJsonArray()) {
            for (JsonElement element : data.getAsJsonArray()) {
                pending.add(new EventEntity(element.toString(), priority));
            }
        } else {
            pending.add(new EventEntity(data.toString(), priority));
        }
        sendReport(context);
    }

    /** Sends what is queued after delayMillis; reason only tells where the call came from. */
    public void scheduleReport(Context context, long delayMillis, int reason) {
        executor.schedule(() -> sendReport(context), delayMillis, TimeUnit.MILLISECONDS);
    }

    private void sendReport(Context context) {
        if (inFlight != null || pending.isEmpty()) return;
        inFlight = new EventBatch(new ArrayList<>(pending));
        pending.clear();
        new BatchEvent(inFlight, -1).trySend(context);
    }

    /** The end of a batch: sent, or back to the queue's head to go with the next. */
    public void sendBatch(Context context, EventBatch batch, boolean sent) {
        if (batch == null) return;
        executor.execute(() -> {
            if (batch != inFlight) return;
            inFlight = null;
            if (!sent) {
                pending.addAll(0, batch.events);
            } else {
                sendReport(context);
            }
        });
    }
}
