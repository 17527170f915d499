/*
 * Sends a one-time registration report made of a register record and an install record that
 * carries the package's first install time. canSend refuses once a register time has been written,
 * or while the static registering flag is set. prepare and onSendSuccess clear that flag, and
 * success writes the current time so that later checks refuse.
 */
package app.event;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.i_2;

import app.event2.ServerTimeInterceptor;

public final class RegisterEvent extends BaseEvent {
    public static volatile boolean registering;

    public RegisterEvent() {
    }

    @Override
    public final JsonArray buildData(Context context) {
        JsonArray array = new JsonArray();
        try {
            JsonObject data = new JsonObject();

            data.addProperty("event", "register");
            data.addProperty("register_type", -1);
            data.addProperty("timestamp", ServerTimeInterceptor.currentServerTime());
            addDeviceParams(context, data);
            array.add(data);

            JsonObject install = buildInstallPayload(context);
            array.add(install);
        } catch (Throwable ignore) {

        }
        return array;
    }

    @Override
    public final boolean canSend(Context context) {
        if (isDeviceIdEmpty(context)) return false;
        long registerTime = i_2.readLong("event_register_time", 0L);
        // A nonzero value, such as the one onSendSuccess writes, stops every later send.
        if (registerTime != 0) return false;
        if (registering) return false;
        registering = true;
        return true;
    }

    @Override
    public final void prepare(Context context) {
        registering = false;
    }

    @Override
    public final void onSendSuccess(Context context) {
        registering = false;
        i_2.setSavedFlagIfChanged("event_register_time", System.currentTimeMillis());
    }

    public final JsonObject buildInstallPayload(Context context) {
        JsonObject data = new JsonObject();
        // Stays 0 when the package lookup fails, so install_timestamp is then sent as 0.
        long installTimestamp = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            installTimestamp = packageInfo.firstInstallTime;
        } catch (Throwable ignore) {
        }
        data.addProperty("event", "install");
        data.addProperty("install_timestamp", installTimestamp);
        data.addProperty("timestamp", ServerTimeInterceptor.currentServerTime());
        addDeviceParams(context, data);
        return data;
    }
}
