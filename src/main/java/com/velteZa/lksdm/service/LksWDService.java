/*
 * Keeps a bound watchdog for the keep-alive services. Clients that bind get the binder of one
 * shared Messenger whose handler runs on the main looper. They send message 100 through it, and
 * when they unbind, onUnbind asks ServiceKeeper to start the registered keep-alive class. onCreate
 * fills ServiceKeeper.appContext before any bind is served, but only if it is still unset.
 */
package com.velteZa.lksdm.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import app.keepalive.ServiceKeeper;

/**
 * Watchdog service the keep-alive services bind to. It answers their handshake (message 100)
 * and, when they unbind, starts the kept service again.
 */
public class LksWDService extends Service {
    /**
     * Because the handler uses the main looper, messages from bound clients are handled on the
     * main thread, whatever thread sent them.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // The handler ignores every other what code. The bundle's "msg" string is null if
                // the key is absent, and it is passed on with the service name as the second
                // argument.
                com.google.gson.b_2.v(msg.getData().getString("msg"), "LksWDService");
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        // An existing context set elsewhere is kept, and only an empty slot is filled with the
        // application context.
        if (ServiceKeeper.appContext == null) {
            ServiceKeeper.appContext = getApplicationContext();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Nothing is started while keepAliveServiceClass is still null.
        if (ServiceKeeper.keepAliveServiceClass != null) {
            ServiceKeeper.startServiceIfNeeded(ServiceKeeper.keepAliveServiceClass, "LksWDService -> onUnbind()", false);
        }
        // This returns the Service default, so onRebind is not requested for later binds.
        return super.onUnbind(intent);
    }
}
