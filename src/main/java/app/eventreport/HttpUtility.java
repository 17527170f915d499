/*
 * Sends events to a server. postEvent builds an encrypted envelope with EventEnvelopeBuilder,
 * gzips it, and posts it as JSON with a Content-Encoding: gzip header through a shared
 * OkHttpClient, handing the asynchronous result to the caller's Callback. Errors raised before the
 * request is queued, including a bad app key, are reported to that same callback's onFailure. The
 * client is created on first use and carries ServerTimeInterceptor on every request.
 * isNetworkAvailable is a separate check that postEvent does not call.
 */
package app.eventreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.RestrictTo;

import app.callback.DebugFlags;
import app.event2.ServerTimeInterceptor;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class HttpUtility {
   public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
   public static OkHttpClient client = null;

   /**
    * The null check is repeated under the class lock so that two first-time callers do not build
    * two clients; the timeouts are 10 s to connect and 30 s each for read and write.
    */
   public static OkHttpClient getClient() {
      if(client == null) {
         synchronized(HttpUtility.class) {
            if(client == null) {
               OkHttpClient.Builder builder = new OkHttpClient.Builder();
               builder.addInterceptor(ServerTimeInterceptor.instance);
               TimeUnit unit = TimeUnit.SECONDS;
               builder.connectTimeout(10L, unit);
               builder.writeTimeout(30L, unit);
               builder.readTimeout(30L, unit);
               client = builder.build();
            }
         }
      }

      return client;
   }

   /**
    * close() runs in finally so the gzip trailer is written before toByteArray; reading the buffer
    * before close would return an incomplete stream.
    */
   private static byte[] gzip(String body) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      GZIPOutputStream gzipStream = new GZIPOutputStream(bytes);
      try {
         gzipStream.write(body.getBytes("UTF-8"));
      } finally {
         gzipStream.close();
      }
      return bytes.toByteArray();
   }

   /**
    * Returns false when there is no active network, when the active one reports unavailable, or
    * when anything throws, such as a null connectivity service.
    */
   public static boolean isNetworkAvailable(Context context) {
      boolean available;
      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
         NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
         if(activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return false;
         }
      } catch (Throwable e) {
         e.printStackTrace();
         available = false;
         return available;
      }

      available = true;
      return available;
   }

   public static void postEvent(Context context, JsonElement data, String url, int appVersion, Callback callback) {
      try {
         // The builder's IllegalArgumentException for a missing or wrong-length key lands in the
         // catch below and reaches the callback.
         EventEnvelopeBuilder envelopeBuilder = new EventEnvelopeBuilder(context, appVersion);
         String body = envelopeBuilder.buildEnvelope(data);
         if(DebugFlags.ENABLED) {
            StringBuilder message = new StringBuilder();
            message.append("send body: ");
            message.append(body);
            Log.e("OkHttpUtility", message.toString());
         }

         OkHttpClient httpClient = getClient();
         Request.Builder requestBuilder = (new Request.Builder()).url(url).post(RequestBody.create(JSON_MEDIA_TYPE, gzip(body)));
         requestBuilder.header("Content-Encoding", "gzip");
         // enqueue returns at once; OkHttp invokes the callback later on its own thread.
         httpClient.newCall(requestBuilder.build()).enqueue(callback);
      } catch (Exception e) {
         e.printStackTrace();
         IOException failure = new IOException(e.getMessage());
         // The Call argument is null here, so callbacks must not dereference it on this path; the
         // original message is kept inside an IOException.
         callback.onFailure(null, failure);
      }

   }
}
