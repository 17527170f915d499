/*
 * Provides a base for services that hand their work to subclasses through startWork, stopWork,
 * release and createBinder. Binding and each start command both run handleStart, which asks
 * ServiceKeeper for the watchdog service and then restarts the work through the helper. Task
 * removal and destruction both run handleTaskEnd, which stops the work. Both handlers reach the
 * subclass hooks through the helper's service field.
 */
package app.keepalive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.velteZa.lksdm.service.LksWDService;

import service.helper.KeepAliveHelper;

public abstract class KeepAliveService extends Service {
    public static final String TAG = KeepAliveService.class.getName();
    /**
     * Built at construction with this instance, so it exists before any lifecycle callback runs.
     */
    public final KeepAliveHelper keepAlive = new KeepAliveHelper(this);

    public abstract void startWork();

    @Nullable
    public abstract IBinder createBinder();

    public abstract void stopWork();

    public abstract void release();

    /**
     * Stops the work first. Then, in debug mode only, it asks for the watchdog with
     * restartIfRunning false, which binds it whether or not it runs, as long as ServiceKeeper
     * holds no connection.
     */
    public final void handleTaskEnd(Intent intent) {
        keepAlive.service.stopWork();
        if (ServiceKeeper.debug) {
            String name = KeepAliveHelper.class.getName();
            ServiceKeeper.startServiceIfNeeded(LksWDService.class, name + " -> onEnd()", false);
        }
    }

    public final void handleStart(Intent intent, int flags, int startId) {
        KeepAliveHelper helper = this.keepAlive;
        String name = KeepAliveHelper.class.getName();
        // Passing true means the watchdog is only bound when it is not found among the running
        // services.
        ServiceKeeper.startServiceIfNeeded(LksWDService.class, name + " -> onStart()", true);
        helper.service.release();
        // The condition always holds, so release and startWork run on every start. Release comes
        // before startWork, and any exception is printed and dropped so the start callback still
        // returns.
        if (Boolean.FALSE != null) {
            KeepAliveService service = helper.service;
            try {
                KeepAliveHelper serviceHelper = service.keepAlive;
                serviceHelper.service.release();
                serviceHelper.service.startWork();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Nullable
    public final IBinder onBind(Intent intent) {
        // Binding starts the work the same way a start command does, before the subclass binder is
        // returned.
        handleStart(intent, 0, 0);
        return this.createBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.handleStart(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after its process is killed,
        // calling again with a null intent.
        return START_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        handleTaskEnd(intent);
    }

    @Override
    public void onDestroy() {
        // No intent exists at destruction, and handleTaskEnd does not read it.
        handleTaskEnd(null);
    }
}
