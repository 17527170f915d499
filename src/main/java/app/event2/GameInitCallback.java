/*
 * Runs once the device ID request from EventManager.initialize completes. It sends the register
 * and launch events and retries AppsFlyer setup with the game and app IDs. After 1500 ms it
 * checks, on the main executor, for an app or system version change.
 */
package app.event2;

import android.content.Context;

import app.device.CommonStore;
import app.device.DeviceId;
import app.event.LaunchEvent;
import app.event.RegisterEvent;
import tasks.Task2;

public final class GameInitCallback implements DeviceId.Callback2 {
    public final EventManager eventManager;

    public GameInitCallback(EventManager manager) {
        this.eventManager = manager;
    }

    @Override
    public final void run() {
        EventManager manager = this.eventManager;
        // Register is sent before launch; both use the manager's stored context.
        manager.sendEvent(new RegisterEvent());
        manager.sendEvent(LaunchEvent.create());
        Context context = manager.context;
        EventConfig eventConfig = EventConfig.instance;
        if (eventConfig.gameId == null) {
            eventConfig.gameId = CommonStore.getString("event_game_id");
        }

        String gameId = eventConfig.gameId;
        int appId = eventConfig.getAppId();
        // This second call returns at once only if conversion data has arrived in the meantime;
        // otherwise the SDK is set up again.
        AppsFlyerTracker.initAppsFlyer(context, gameId, appId);
        Task2.delay(1500L).continueWith(new VersionChangeListener(manager), Task2.mainExecutor);
    }
}
