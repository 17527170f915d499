/*
 * Wraps one HttpURLConnection as a fetched response: getErrorMessage checks the status code and,
 * for anything outside 2xx, builds a message from the URL, the code and the error body, while
 * close disconnects the connection.
 */
package lottie.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import logging.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class HttpResponse implements PushTracker {
    @NonNull
    public final HttpURLConnection connection;

    public HttpResponse(@NonNull HttpURLConnection connection) {
        this.connection = connection;
    }

    @Nullable
    public String getErrorMessage() {

        // Any status from 200 to 299 counts as success, since integer division maps 204 to 2 and
        // 404 to 4; if reading the status throws, the response is treated as failed.
        boolean isSuccess = false;
        try {
            isSuccess = 2 == (connection.getResponseCode() / 100);
        } catch (IOException ignored) {

        }

        if (!isSuccess) {

            try {
                StringBuilder e = new StringBuilder();
                e.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append("\n");
                InputStream errorStream = connection.getErrorStream();
                // A missing error stream is replaced by an empty one, so the message then holds
                // only the URL and status line.
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0])));

                StringBuilder error = new StringBuilder();
                try {
                    String s;
                    while ((s = reader.readLine()) != null) {
                        error.append(s).append('\n');
                    }
                } finally {
                    // The reader is closed even if reading fails, and any error from closing is
                    // ignored so that it cannot replace the message.
                    try {
                        reader.close();
                    } catch (Exception ignored) {

                    }
                }
                return e.append(error.toString()).toString();
            } catch (IOException e) {
                LogUtils.warning("get error failed ");
                // On a read failure, the exception's own message is returned instead, or its
                // description when it has no message.
                return e.getMessage() != null ? e.getMessage() : e.toString();
            }
        }
        // Null means the status was in the 2xx range.
        return null;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
