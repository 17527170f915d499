/*
 * A Runnable that carries one report's data and priority. When run, it hands them with the context
 * to the scheduler's enqueue; the fields are fixed at construction.
 */
package app.reportqueue;

import android.content.Context;

import com.google.gson.JsonElement;

import report.NoOpReportBase;
import report.ReportScheduler;

/**
 * Queues a batched event's data with its priority.
 */
public final class EmptyMap implements Runnable {
    public final ReportScheduler scheduler;
    public final Context context;
    public final JsonElement data;
    public final int priority;
    public final NoOpReportBase event;

    public EmptyMap(ReportScheduler scheduler, Context context, JsonElement data, int priority, NoOpReportBase event) {
        this.scheduler = scheduler;
        this.context = context;
        this.data = data;
        this.priority = priority;
        this.event = event;
    }

    @Override
    public void run() {
        // The enqueue happens on whichever thread runs this Runnable, not at construction.
        scheduler.enqueue(context, data, priority);
    }
}
