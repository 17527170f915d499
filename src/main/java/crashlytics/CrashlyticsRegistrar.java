package crashlytics;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;

import analytics.AnalyticsConnector;
import components.ComponentProvider;
import recorder.AdErrorResult;
import recorder.EventRecorder;
import session.NoOpSessionRecorder;
import session.SessionRecorder;

public final class CrashlyticsRegistrar
{
    @GuardedBy("this")
    public final ArrayList _pendingEvents;
    /**
     * Volatile so a replacement recorder set from another thread is seen by readers without
     * locking.
     */
    public volatile SessionRecorder sessionStore;
    public volatile EventRecorder eventRecorder;
    
    public CrashlyticsRegistrar(final ComponentProvider<AnalyticsConnector> componentProvider) {
        // Placeholder recorders stay in use until the analytics connector becomes available.
        final EventRecorder analyticsEventsHandler = new AdErrorResult();
        final SessionRecorder noOpLogStore = new NoOpSessionRecorder();
        this.eventRecorder = analyticsEventsHandler;
        this._pendingEvents = new ArrayList<String>();
        // Every field is assigned before this is passed to whenAvailable, so a callback that runs
        // at once already sees them set.
        this.sessionStore = noOpLogStore;
        componentProvider.whenAvailable(new androidx.activity.result.a_2(this));
    }
}
