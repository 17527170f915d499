package report;

import android.content.Context;

import app.event2.BaseEvent;

/**
 * An event that goes out through the ReportScheduler queue, in a batch, rather than on its own:
 * only buildData is its own, the send hooks do nothing.
 */
public abstract class NoOpReportBase extends BaseEvent {
    @Override
    public void prepare(Context context) {
    }

    @Override
    public boolean canSend(Context context) {
        return true;
    }

    @Override
    public void onSendSuccess(Context context) {
    }
}
