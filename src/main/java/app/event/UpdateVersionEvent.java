/*
 * Builds a single updateVersion report carrying server time and the device parameters. If building
 * throws, the exception is swallowed and an empty array is returned.
 */
package app.event;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.event2.BaseEvent;
import app.event2.ServerTimeInterceptor;
import report.NoOpReportBase;

public final class UpdateVersionEvent extends NoOpReportBase {
    @Override
    public final JsonArray buildData(Context context) {
        JsonArray array = new JsonArray();
        try {
            JsonObject data = new JsonObject();
            data.addProperty("event", "updateVersion");
            data.addProperty("timestamp", ServerTimeInterceptor.currentServerTime());
            BaseEvent.addDeviceParams(context, data);
            array.add(data);
        } catch (Exception ignore) {

        }
        return array;
    }
}
