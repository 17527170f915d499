/*
 * Checks ServerTimeInterceptor on a real OkHttp call to a one-shot HTTP server on a loopback
 * socket, whose reply carries a Date header three hours ahead. Before the call hasServerTime is
 * false, and after it hasServerTime is true. serverTimeOffset plus elapsedRealtime must then land
 * within five seconds of the server's time.
 */
package app.event2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner supplies android.os.SystemClock, which the estimate below reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTimeInterceptorTest {

    /** The clock of the app follows the Date header of the server once a response has carried one. */
    @Test
    public void takesServerTimeFromTheDateHeader() throws Exception {
        long serverNow = System.currentTimeMillis() + 3 * 3600_000L; // the server is three hours ahead
        // The HTTP date pattern with a US locale and GMT, so day and month names and the zone come
        // out in the form the header uses.
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Port 0 picks any free port, and a backlog of 1 is enough for the single request.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread answer = new Thread(() -> {
            try (Socket s = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // Reads the request's header lines up to the blank line that ends them, so the
                // reply is sent only after the whole request is in.
                while (!in.readLine().isEmpty()) { }
                // Content-Length 0 and Connection close let the client finish the response without
                // waiting for a body.
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nDate: " + http.format(new Date(serverNow))
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes());
            } catch (Exception ignored) {
            }
        });
        answer.start();
        try {
            ServerTimeInterceptor interceptor = new ServerTimeInterceptor();
            assertFalse(interceptor.hasServerTime);
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
            try (Response ignored = client.newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + server.getLocalPort() + "/").build()).execute()) {
                assertTrue(interceptor.hasServerTime);
            }
            // Adding the offset to elapsedRealtime gives the current server time; the 5000 ms
            // tolerance covers the Date header's whole-second precision and the round trip.
            long estimate = interceptor.serverTimeOffset + android.os.SystemClock.elapsedRealtime();
            assertEquals(serverNow, estimate, 5_000);
        } finally {
            // Closing in finally frees the port even when an assertion fails.
            server.close();
        }
    }
}
