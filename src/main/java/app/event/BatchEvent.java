/*
 * Wraps a queued EventBatch so it can go through the shared send path. buildData turns each stored
 * event's JSON text into one element of a single array. Preparation, success and failure each
 * report back to ReportScheduler.sendBatch, with true only on success.
 */
package app.event;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import app.event2.BaseEvent;
import entity.EventEntity;
import report.EventBatch;
import report.ReportScheduler;
import util.GsonHolder;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class BatchEvent extends BaseEvent {
    public EventBatch batch;

    public BatchEvent(EventBatch batch, int channel) {
        this.batch = batch;
        this.channel = channel;
    }

    @Override
    public final boolean canSend(Context context) {
        // Always ready to send, because no throttling key is claimed, unlike the launch events.
        return true;
    }

    @Override
    public final JsonArray buildData(Context context) {
        if (batch == null) return null;
        JsonArray array = new JsonArray();
        // The shared Gson is built lazily in lenient mode, so event JSON that strict parsing would
        // reject is still accepted.
        if (GsonHolder.gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            GsonHolder.gson = builder.create();
        }
        Gson gson = GsonHolder.gson;
        // The cast requires batch.events to be an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<EventEntity> actions = (ArrayList<EventEntity>) batch.events;
        for (EventEntity action : actions) {
            array.add(gson.fromJson(action.json, JsonElement.class));
        }
        return array;
    }

    @Override
    public final void prepare(Context context) {
        ReportScheduler.INSTANCE.sendBatch(context, this.batch, false);
        this.batch = null;
    }

    @Override
    public final void onSendSuccess(Context context) {
        ReportScheduler.INSTANCE.sendBatch(context, this.batch, true);
    }

    @Override
    public final void handleFailure(Context context, String message, boolean isServer) {
        ReportScheduler.INSTANCE.sendBatch(context, this.batch, false);
        this.batch = null;
    }
}
