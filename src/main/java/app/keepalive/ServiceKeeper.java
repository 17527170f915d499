/*
 * Holds process-wide static state and a helper that brings a service up when it is not found
 * running. startServiceIfNeeded does nothing unless debug is true. It searches ActivityManager's
 * running services by class name. For the watchdog it binds through a MessengerServiceConnection
 * unless a connection is already held. For any other class it binds with an empty connection on
 * Android O and later, and starts the service on older versions. The lookup is skipped when
 * appContext is null, and clientMessenger wraps a MessageHandler for incoming messages.
 */
package app.keepalive;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velteZa.lksdm.service.LksWDService;

import java.util.List;
import java.util.Objects;

import service.messenger.EmptyServiceConnection;
import service.messenger.LockHolder;
import service.messenger.MessengerServiceConnection;

public final class ServiceKeeper {
    public static Context appContext;
    public static Class<? extends KeepAliveService> keepAliveServiceClass;
    /**
     * Three minutes: 3 * 60 * 1000 = 180000 ms.
     */
    public static int timeoutMillis = 3 * 60 * 1000;
    public static boolean debug;
    public static Messenger serviceMessenger;
    /**
     * Created once at class load, so the Handler takes the looper of whichever thread first loads
     * ServiceKeeper.
     */
    public static final Messenger clientMessenger = new Messenger(new MessageHandler());
    /**
     * When non-null, the watchdog branch skips binding.
     */
    public static MessengerServiceConnection connection = null;
    public static LockHolder lock = new LockHolder();

    /**
     * Starts or binds the given service when it is not running yet. The watchdog service is
     * also bound again while it is running when restartIfRunning is false.
     */
    public static void startServiceIfNeeded(@NonNull Class<? extends Service> serviceClass, String tag, boolean restartIfRunning) {
        Objects.requireNonNull(lock);
        if (debug && serviceClass != null) {
            ActivityManager.RunningServiceInfo runningServiceInfo = null;
            String className = serviceClass.getName();
            if (!TextUtils.isEmpty(className) && appContext != null) {
                try {
                    ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am != null) {
                        // Integer.MAX_VALUE asks for every running service the call will report.
                        // On Android O and later this list may hold only the caller's own
                        // services.
                        List<ActivityManager.RunningServiceInfo> runingServices = am.getRunningServices(Integer.MAX_VALUE);
                        if (runingServices != null && !runingServices.isEmpty()) {
                            for (ActivityManager.RunningServiceInfo serviceInfo : runingServices) {
                                if (serviceInfo != null) {
                                    ComponentName name = serviceInfo.service;
                                    // Matching is by fully qualified class name only, so a listed
                                    // service of that class in any process counts as running.
                                    if (name != null && className.equals(name.getClassName())) {
                                        runningServiceInfo = serviceInfo;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    // A failed lookup leaves runningServiceInfo null, which is then treated as not
                    // running.
                    throwable.printStackTrace();
                }
            }
            // Example: a running watchdog with restartIfRunning false still enters, and with true
            // it enters only when not found. Any other class enters only when not found.
            if (runningServiceInfo == null || (LksWDService.class.equals(serviceClass) && !restartIfRunning)) {
                Intent intent = null;
                try {
                    intent = new Intent(appContext, serviceClass);
                    if (LksWDService.class.equals(serviceClass)) {
                        Objects.requireNonNull(lock);
                        if (connection == null) {
                            // The tag and intent are handed to the new connection.
                            appContext.bindService(intent, new MessengerServiceConnection(tag, intent), Context.BIND_AUTO_CREATE);
                        }
                        return;
                    }
                    Objects.requireNonNull(lock);
                    if (!debug) {
                        return;
                    }
                    try {
                        // From Android O, startService for a background service can throw, so
                        // binding with BIND_AUTO_CREATE creates it instead. Failures here are
                        // dropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            appContext.bindService(intent, new EmptyServiceConnection(), Context.BIND_AUTO_CREATE);
                        } else {
                            appContext.startService(intent);
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** Handles messages sent to {@link #clientMessenger}. */
    public static final class MessageHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    }
}
