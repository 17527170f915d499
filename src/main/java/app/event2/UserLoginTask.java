/*
 * Callable that retries the AppsFlyer sign-up with gameId as the user ID. It then sends an
 * interact-launch event when that ID is set and differs from the previous one.
 */
package app.event2;

import android.content.Context;
import android.text.TextUtils;

import app.event.InteractLaunchEvent;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class UserLoginTask implements Callable {
    public final String gameId;
    public final EventManager manager;
    public final Context context;
    public final String previousId;

    public UserLoginTask(EventManager manager, Context context, String gameId, String previousId) {
        this.manager = manager;
        this.context = context;
        this.gameId = gameId;
        this.previousId = previousId;
    }

    @Override
    public final Object call() {
        EventManager manager = this.manager;
        Context context = this.context;
        String gameId = this.gameId;
        String previousId = this.previousId;
        AppsFlyerTracker.trySignUp(context, gameId);
        // An empty ID, or one equal to previousId, sends nothing; a null previousId with a
        // non-empty gameId always sends.
        if (!TextUtils.isEmpty(gameId) && !gameId.equals(previousId)) {
            Objects.requireNonNull(manager);
            manager.sendEvent(InteractLaunchEvent.create());
        }
        // Nothing is returned; the result is always null.
        return null;
    }
}
