package app.player;

import checks.NotNull;

import jsonutil.JsonUtils;

import org.json.JSONObject;

import session.PlayerHost;

public final class PlayerStateNotifier {
    public final PlayerHost player;

    public PlayerStateNotifier(PlayerHost playerHost) {
        player = playerHost;
    }

    /**
     * Publishes "playerStateChange" with a JSON object holding only "state". player must not be
     * null.
     */
    public final void sendState(GsonInternalCache gsonInternalCache) {
        NotNull.check(player);
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "state", gsonInternalCache);
        player.eventPublisher.publishEvent("playerStateChange", json);
    }
}
