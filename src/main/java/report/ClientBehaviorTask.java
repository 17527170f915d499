/*
 * When run, builds one JSON object from the event name, a timestamp taken from the server time and
 * every parameter copied in, then hands it to the scheduler with priority 0.
 */
package report;

import android.content.Context;

import app.event2.ServerTimeInterceptor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Queues one named event with its parameters and the server time.
 */
public final class ClientBehaviorTask implements Runnable {
    public final ReportScheduler scheduler;
    public final String eventName;
    public final JsonObject params;
    public final Context context;

    public ClientBehaviorTask(ReportScheduler scheduler, String eventName, JsonObject params, Context context) {
        this.scheduler = scheduler;
        this.eventName = eventName;
        this.params = params;
        this.context = context;
    }

    @Override
    public void run() {
        JsonObject data = new JsonObject();
        data.addProperty("event", eventName);
        data.addProperty("timestamp", ServerTimeInterceptor.currentServerTime());
        // With null params only the name and the timestamp are sent.
        if (params != null) {
            for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                // A parameter named event or timestamp replaces the fixed field, since
                // JsonObject.add overwrites an existing key.
                data.add(entry.getKey(), entry.getValue());
            }
        }
        scheduler.enqueue(context, data, 0);
    }
}
