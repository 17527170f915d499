/*
 * Runs one start or end step of session tracking and sends the matching SessionEvent. Type 1
 * begins a new session when no end time is stored, the pause exceeded thirty minutes, or no
 * session id exists. Otherwise it opens a new sub-session within the current session. Any other
 * type records the end time and pause marker, then reports the time since the last resume and adds
 * it to the session total.
 */
package app.event;

import android.content.Context;
import android.os.SystemClock;

import com.google.gson.internal.i_2;

import java.util.concurrent.Callable;

import app.event2.EventManager;

public final class SessionTask implements Callable {
    private static final int TYPE_START = 1;

    public final int eventType;
    public final Context appContext;

    public SessionTask(Context appContext, int eventType) {
        this.appContext = appContext;
        this.eventType = eventType;
    }

    @Override
    public Object call() {
        int type = eventType;
        long current = System.currentTimeMillis();
        long currentElapsed = SystemClock.elapsedRealtime();
        if (TYPE_START == type) {
            long sessionEndTime = i_2.readLong(SessionEvent.KEY_SUB_END_TIME, -1L);

            // A pause longer than 30 minutes starts a new session
            long sessionId = -1;
            boolean shouldSendSubSessionStart;
            if (-1 == sessionEndTime) {
                shouldSendSubSessionStart = true;
            } else {
                // Uses the elapsed clock when a pause was recorded in this process, since it
                // ignores wall-clock changes; otherwise it compares wall time to the stored end
                // time. For example, a pause at elapsed 100,000 and a resume at 2,000,000 gives
                // 1,900,000 ms, which is over 1,800,000, so a new session starts.
                long diffElapsed = SessionEvent.pauseElapsed != -1 ? currentElapsed - SessionEvent.pauseElapsed : current - sessionEndTime;
                if (Math.abs(diffElapsed) > 1800000L) shouldSendSubSessionStart = true;
                else {
                    sessionId = SessionEvent.loadSessionId();
                    shouldSendSubSessionStart = -1 == sessionId;
                }
            }

            if (shouldSendSubSessionStart) {
                SessionEvent.startSession(current, currentElapsed);
            } else {
                i_2.clearKey(SessionEvent.KEY_SUB_END_TIME);
                SessionEvent.pauseElapsed = -1;
                SessionEvent.resumeElapsed = currentElapsed;
                long subId = current + 1;
                i_2.setSavedFlagIfChanged(SessionEvent.KEY_SUB_SESSION_ID, subId);
                EventManager.instance.sendEvent(new SessionEvent(SessionEvent.TYPE_SUB_START, sessionId, 0, subId, 0));
            }
        } else {
            i_2.setSavedFlagIfChanged(SessionEvent.KEY_SUB_END_TIME, current);

            SessionEvent.pauseElapsed = currentElapsed;

            long sessionId = SessionEvent.loadSessionId();
            long subSessionId = i_2.readLong(SessionEvent.KEY_SUB_SESSION_ID, -1L);

            long resumeElapsed = SessionEvent.resumeElapsed;
            SessionEvent.resumeElapsed = -1;

            // Without a known session, sub-session or resume point, the duration cannot be
            // measured, so an end report with duration 1 and fresh ids is sent instead.
            if (-1 == sessionId || -1 == subSessionId) resumeElapsed = -1;
            if (resumeElapsed == -1) {
                i_2.setSavedFlagIfChanged(SessionEvent.KEY_SESSION_DURATION, 1L);
                EventManager.instance.sendEvent(new SessionEvent(SessionEvent.TYPE_SUB_END, current, 1, current + 1, 1));
            } else {
                long updateDurationElapsed = currentElapsed - resumeElapsed;
                // Gaps of zero or less are raised to 1 ms, since buildData omits durations that
                // are not positive.
                if (updateDurationElapsed <= 0) updateDurationElapsed = 1;

                long totalDuration = i_2.readLong(SessionEvent.KEY_SESSION_DURATION, 0L) + updateDurationElapsed;
                i_2.setSavedFlagIfChanged(SessionEvent.KEY_SESSION_DURATION, totalDuration);
                EventManager.instance.sendEvent(new SessionEvent(SessionEvent.TYPE_SUB_END, sessionId, totalDuration, subSessionId, updateDurationElapsed));
            }
        }
        return null;
    }
}
