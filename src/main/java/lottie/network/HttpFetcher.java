/*
 * Opens a plain GET connection to the given URL and wraps the connected HttpURLConnection in an
 * HttpResponse, leaving status checks and body reads to the caller.
 */
package lottie.network;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class HttpFetcher implements NetworkFetcher {

  @NonNull @Override public PushTracker fetch(@NonNull String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setRequestMethod("GET");
    connection.connect();
    return new HttpResponse(connection);
  }
}
