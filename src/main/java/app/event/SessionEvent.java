/*
 * Holds one session report, marking either the start or the end of a sub-session, with session and
 * sub-session ids and durations. It also owns the stored keys and elapsed-clock markers that
 * SessionTask reads and writes. startSession begins a new session: it resets the duration and end
 * time, uses the given wall time as the session id, and sends a start report.
 */
package app.event;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.i_2;

import app.event2.EventManager;
import app.event2.ServerTimeInterceptor;
import report.NoOpReportBase;

public final class SessionEvent extends NoOpReportBase {
    public static final int ZERO = 0;

    static final String KEY_SESSION_ID = "key_session_id";
    static final String KEY_SUB_SESSION_ID = "key_sub_session_id";
    static final String KEY_SESSION_DURATION = "key_session_duration";
    static final String KEY_SUB_END_TIME = "key_sub_end_time";

    static final int TYPE_SUB_START = 1;
    static final int TYPE_SUB_END = 2;

    public final int type;
    public final long sessionId;
    public final long subSessionId;
    public final long sessionDuration;
    public final long subSessionDuration;
    public final long timestamp;
    /**
     * Both hold SystemClock elapsed times; -1 means no resume or pause has been recorded in this
     * process.
     */
    public static volatile long resumeElapsed = -1;
    public static volatile long pauseElapsed = -1;

    public SessionEvent(int type, long sessionId, long duration, long subSessionId, long subSessionDuration) {
        this.type = type;
        this.sessionId = sessionId;
        this.sessionDuration = duration;
        this.subSessionId = subSessionId;
        this.subSessionDuration = subSessionDuration;
        this.timestamp = ServerTimeInterceptor.currentServerTime();
    }

    public static long loadSessionId() {
        return i_2.readLong(KEY_SESSION_ID, -1L);
    }

    public static void startSession(long current, long currentElapsed) {
        i_2.clearKey(KEY_SESSION_DURATION);
        i_2.setSavedFlagIfChanged(KEY_SESSION_ID, current);
        i_2.clearKey(KEY_SUB_END_TIME);
        pauseElapsed = -1;
        resumeElapsed = currentElapsed;
        // Sub-session ids are wall time plus one; for example, a session id of 1000 gives
        // sub-session 1001.
        long subSessionId = current + 1;
        i_2.setSavedFlagIfChanged(KEY_SUB_SESSION_ID, subSessionId);
        EventManager.instance.sendEvent(new SessionEvent(SessionEvent.TYPE_SUB_START, current, ZERO, subSessionId, ZERO));
    }

    @Override
    public final JsonArray buildData(Context context) {
        JsonArray array = new JsonArray();
        try {
            JsonObject data = new JsonObject();
            data.addProperty("event", "session");
            data.addProperty("type", type);
            // Durations of 0 or below are left out, so start reports carry none.
            if (sessionDuration > 0) data.addProperty("session_duration", sessionDuration);
            // Ids are sent as strings with an _n1 suffix; for example, 1000 becomes "1000_n1".
            data.addProperty("session_id", sessionId + "_n1");
            if (subSessionDuration > 0) data.addProperty("sub_session_duration", subSessionDuration);
            data.addProperty("sub_session_id", subSessionId + "_n1");
            data.addProperty("timestamp", timestamp);
            array.add(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }
}
