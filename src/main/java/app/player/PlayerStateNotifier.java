/*
 * Publishes a "playerStateChange" event through the player host's event publisher, with a JSON
 * body that holds the given state under "state"; the player must be non-null.
 */
package app.player;

import checks.NullChecks;

import org.json.JSONException;
import org.json.JSONObject;

import session.PlayerHost;

public final class PlayerStateNotifier {
    public final PlayerHost player;

    public PlayerStateNotifier(PlayerHost playerHost) {
        player = playerHost;
    }

    public final void sendState(GsonInternalCache gsonInternalCache) {
        NullChecks.checkNotNull(player, "player");
        JSONObject json = new JSONObject();
        try {
            json.put("state", gsonInternalCache);
        } catch (JSONException ignored) {
        }
        player.eventPublisher.publishEvent("playerStateChange", json);
    }
}
