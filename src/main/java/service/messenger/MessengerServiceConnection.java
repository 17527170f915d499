/*
 * Bound-service connection that, once connected, stores a Messenger for the service in
 * ServiceKeeper's static fields and sends the service a greeting that carries the device id. On a
 * disconnect or a dead binding it clears ServiceKeeper.connection, and only when
 * ServiceKeeper.debug is set does it bind again with the same intent and itself.
 */
package service.messenger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import app.keepalive.ServiceKeeper;

public final class MessengerServiceConnection implements ServiceConnection {

    public final String deviceId;

    public final Intent bindIntent;

    public MessengerServiceConnection(String deviceId, Intent bindIntent) {
        this.deviceId = deviceId;
        this.bindIntent = bindIntent;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ServiceKeeper.serviceMessenger = new Messenger(service);
        Message msg = Message.obtain();
        // The message uses code 100 and a "msg" string naming the device; replyTo is the client
        // messenger, so the service has a channel to answer on.
        msg.what = 100;
        Bundle bundle = new Bundle();
        bundle.putString("msg", "DM:Conn WDS@ " + deviceId);
        msg.setData(bundle);
        msg.replyTo = ServiceKeeper.clientMessenger;

        try {
            // Send failures are swallowed, so the connection is still recorded below even if the
            // greeting never arrives.
            ServiceKeeper.serviceMessenger.send(msg);
        } catch (Throwable ignored) {

        }

        ServiceKeeper.connection = this;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ServiceKeeper.connection = null;
        // Outside debug mode no rebind is tried and the connection stays cleared.
        if (!ServiceKeeper.debug) {
            return;
        }
        //重连

        try {
            ServiceKeeper.appContext.bindService(bindIntent, this, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // A dead binding is handled like a disconnect, including the rebind that only happens in
        // debug mode.
        this.onServiceDisconnected(name);
    }

}
