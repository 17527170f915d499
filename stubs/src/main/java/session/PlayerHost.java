// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's ad session, as PlayerStateNotifier
// calls it. No measured ad session runs in this app, so the events it is given go nowhere.
package session;

import org.json.JSONObject;

public final class PlayerHost {
    public final EventPublisher eventPublisher = new EventPublisher();

    public static final class EventPublisher {
        public void publishEvent(String name, JSONObject data) {
        }
    }
}
