/*
 * Base for events posted to the event server. A subclass builds the JSON payload, and send posts
 * it through HttpUtility, then checks the "code" field of the reply. The payload is cached in
 * cachedData, so retries resend the same data. Failures go through handleFailure, which calls
 * prepare and, for events other than BatchEvent, schedules a delayed NetworkRetryTask whose delay
 * grows with retryCount. Callers enter through trySend, which sends only when canSend allows.
 */
package app.event2;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.callback.DebugFlags;
import app.device.AppInfo;
import app.device.CommonStore;
import app.device.DeviceId;
import app.event.BatchEvent;
import app.eventreport.HttpUtility;
import tasks.Task2;
import app.text.RandomStrings;

import java.io.IOException;
import java.util.Objects;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class BaseEvent {
    /**
     * Seeded once from the clock and shared by all events to spread the longer retry delays.
     */
    public static final Random random = new Random(System.currentTimeMillis());
    /**
     * -1 means the app version code is used as the channel when posting.
     */
    public int channel = -1;
    /**
     * Incremented on every scheduled retry and never reset here, so each event walks through the
     * delay table once.
     */
    public int retryCount = 0;
    /**
     * Built by buildData on the first send and reused afterwards; handleFailure retries only while
     * it is non-null.
     */
    public com.google.gson.JsonArray cachedData;

    public static void addDeviceParams(Context context, com.google.gson.JsonObject params) {
        int mcc = 0;
        int mnc = 0;

        try {
            Configuration configuration = context.getResources().getConfiguration();
            mcc = configuration.mcc;
            mnc = configuration.mnc;
            // The platform reports an MNC of 00 as 0xFFFF (Configuration.MNC_ZERO), which is sent
            // as 0. Any error reading the configuration leaves both codes at 0.
            if (mnc == '\uffff') {
                mnc = 0;
            }
        } catch (Throwable ignored) {
        }

        params.addProperty("mcc", mcc);
        params.addProperty("mnc", mnc);
        // A fresh 16-character random nonce on every call.
        params.addProperty("nonce_id", RandomStrings.generate(16));
    }

    /**
     * Reads event_url from storage only while EventConfig.url is null, then caches it there; the
     * context is not used.
     */
    public String getUrl(Context context) {
        EventConfig config = EventConfig.instance;
        if (config.url == null) {
            config.url = CommonStore.getString("event_url");
        }

        return config.url;
    }

    /**
     * prepare runs on every failure, before the retry check. A retry needs shouldReport, a built
     * payload, and a reason other than DataNull, since a null payload would only fail again.
     */
    public void handleFailure(Context context, String reason, boolean noNetwork) {
        this.prepare(context);
        if (this.shouldReport() && this.cachedData != null) {
            if (!"DataNull".equals(reason)) {
                this.scheduleRetry(context, noNetwork);
            }
        }
    }

    public final boolean isDeviceIdEmpty(Context context) {
        String deviceId = DeviceId.getDuid();
        return TextUtils.isEmpty(deviceId);
    }

    /**
     * Returns true when the send was started, not when it succeeded; canSend returning false, or
     * an exception, gives false.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final boolean trySend(Context context) {
        try {
            if (this.canSend(context)) {
                this.send(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void scheduleRetry(Context context, boolean noNetwork) {
        // With no network, no timer is set, so the event is sent again only if something else
        // calls trySend.
        if (!noNetwork) {
            // The value before the increment is the attempt index, so the first retry uses attempt
            // 0.
            int attempt = this.retryCount++;
            int delay = this.computeRetryDelay(attempt);
            if (delay > -1) {
                NetworkRetryTask retryTask = new NetworkRetryTask(this, context);
                // The retry runs on the background executor once the delay has passed.
                Task2.delay((long) delay).continueWith(retryTask, Task2.backgroundExecutor);
            }
        }

    }

    // 1s doubling for the first six attempts, then a random delay between 3^n and 3^(n+1) minutes; -1 stops retrying.
    public int computeRetryDelay(int attempt) {
        if (attempt < 0) {
            attempt = 0;
        }

        // Examples: attempt 0 gives 1000 ms and attempt 5 gives 32000 ms. Attempt 6 picks a value
        // in [60000, 180000), 7 in [180000, 540000) and 8 in [540000, 1620000). Attempt 9 and
        // above return -1, so at most nine retries are scheduled.
        int lower;
        if (attempt < 6) {
            lower = (int) (Math.pow(2.0D, (double) attempt) * 1000.0D);
            return lower;
        } else {
            attempt -= 6;
            int upper;
            if (attempt < 3) {
                lower = (int) (Math.pow(3.0D, (double) attempt) * 1000.0D * 60.0D);
                upper = (int) (Math.pow(3.0D, (double) (attempt + 1)) * 1000.0D * 60.0D);
                return random.nextInt(upper - lower) + lower;
            } else {
                upper = -1;
                return upper;
            }
        }
    }

    public boolean shouldReport() {
        // BatchEvent instances never reschedule themselves on failure.
        return !(this instanceof BatchEvent);
    }

    public abstract void prepare(Context context);

    public abstract com.google.gson.JsonArray buildData(Context context);

    public abstract boolean canSend(Context context);

    public final void send(Context ctx) {
        try {
            final Context context = ctx;
            // The payload is built only once; later sends and retries reuse cachedData.
            com.google.gson.JsonArray data = this.cachedData;
            if (data == null) {
                EventManager manager = EventManager.instance;
                data = this.buildData(ctx);
                Objects.requireNonNull(manager);
                this.cachedData = data;
            }

            final com.google.gson.JsonArray payload = data;
            if (data == null) {
                // A null payload ends the attempt with DataNull, which handleFailure does not
                // retry.
                this.handleFailure(context, "DataNull", !HttpUtility.isNetworkAvailable(ctx));
                return;
            }

            // A null context skips the network check and posts anyway.
            if (ctx == null || HttpUtility.isNetworkAvailable(ctx)) {
                // Captured only for the debug log line in onResponse.
                final int size = data.size();
                Callback callback = new Callback() {
                    @Override
                    public final void onFailure(Call call, IOException e) {
                        if (DebugFlags.ENABLED) {
                            Log.e("BaseEvent", android.support.v4.media.c_2.e("onFailure: ").append(e.getMessage()).toString());
                        }

                        BaseEvent.this.handleFailure(context, e.getMessage(), false);
                    }

                    @Override
                    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        int errorCode = -1;

                        ResponseBody body = response.body();

                        try {
                            // The reply must be JSON with an integer "code". 0 is success; any
                            // other code, or a body that fails to parse, is a ResponseError that
                            // may retry.
                            String respStr = body.string();
                            JSONObject json = new JSONObject(respStr);
                            errorCode = json.getInt("code");
                            if (errorCode == 0) {
                                BaseEvent.this.onSendSuccess(context);
                            } else {
                                BaseEvent.this.handleFailure(context, "ResponseError", false);
                            }

                            if (DebugFlags.ENABLED) {
                                StringBuilder message = (new StringBuilder()).append("onResponse ");
                                String result = errorCode == 0 ? "success" : "Failure";
                                message = message.append(result).append(":");
                                int count = size;
                                String text = message.append(count).toString();
                                Log.e("BaseEvent", text);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            BaseEvent.this.handleFailure(context, "ResponseError", false);
                            if (DebugFlags.ENABLED) {
                                Log.e("BaseEvent", "onResponse onFailure By catch");
                            }
                        }

                    }
                };
                String url = this.getUrl(context);
                int channelId = this.channel;
                // The app version code is used when no channel was set.
                if (channelId == -1) {
                    channelId = AppInfo.getVersionCode(context);
                }

                HttpUtility.postEvent(context, payload, url, channelId, callback);
                return;
            }

            // With no network, failure is handled with noNetwork true, so no retry timer is
            // scheduled.
            this.handleFailure(context, "NetWorkError", true);
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any other error is reported with its message and may be retried.
            this.handleFailure(ctx, e.getMessage(), false);
        }
    }

    public abstract void onSendSuccess(Context context);
}
