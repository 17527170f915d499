/*
 * OkHttp interceptor that estimates server time from the Date header of responses, keeping only
 * the sample from the fastest request seen so far. currentServerTime returns the device clock
 * unless it disagrees with that estimate. The estimate is stored as an offset from
 * elapsedRealtime, so it keeps advancing even if the wall clock is changed. Both methods share the
 * single instance and synchronise on it.
 */
package app.event2;

import android.os.SystemClock;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ServerTimeInterceptor implements Interceptor {
    public static final ServerTimeInterceptor instance = new ServerTimeInterceptor();
    /**
     * Server time minus elapsedRealtime at the moment the fastest response arrived.
     */
    public long serverTimeOffset;
    public boolean hasServerTime;
    /**
     * Round-trip time of that sample; Long.MAX_VALUE means there is no sample yet.
     */
    public volatile long minLatency = Long.MAX_VALUE;

    // Falls back to the server-derived time when the local clock is behind it or too far ahead.
    public static long currentServerTime() {
        synchronized (instance) {
            long localTime = System.currentTimeMillis();
            if (instance.hasServerTime) {
                long elapsedTime = android.os.SystemClock.elapsedRealtime();
                long approximateServerTime = instance.serverTimeOffset + elapsedTime;
                long threshold = instance.minLatency;
                // Example: with minLatency at 300 ms, the local clock is accepted only from the
                // estimate up to 100 ms ahead of it; outside that range the estimate is returned.
                boolean timeIsOutOfRange = threshold != Long.MAX_VALUE
                        && (localTime < approximateServerTime || localTime > (approximateServerTime + threshold / 3L));
                if (timeIsOutOfRange) {
                    localTime = approximateServerTime;
                }
            }
            return localTime;
        }
    }

    // Takes the server clock from the "Date" header of the fastest response seen so far.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = android.os.SystemClock.elapsedRealtime();
        Response response = chain.proceed(request);
        long requestDuration = android.os.SystemClock.elapsedRealtime() - startTime;
        Headers headers = response.headers();
        if (headers != null) {
            long currentMinLatency = this.minLatency;
            // Checked first without the lock, then rechecked under it, so a slower response cannot
            // replace a faster sample.
            if (requestDuration < currentMinLatency) {
                try {
                    // getDate returns null for a missing or unparseable header, which leaves the
                    // sample unchanged; HTTP dates have one-second precision.
                    Date serverTime = headers.getDate("Date");
                    if (serverTime != null) {
                        long serverTimeMs = serverTime.getTime();
                        synchronized (this) {
                            if (requestDuration < this.minLatency) {
                                // The offset uses the time after the response, not the start time.
                                this.serverTimeOffset = serverTimeMs - android.os.SystemClock.elapsedRealtime();
                                this.hasServerTime = true;
                                // Written under the lock. Readers outside it see it through the volatile field.
                                this.minLatency = requestDuration;
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return response;
    }
}
