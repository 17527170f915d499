/*
 * Produces the heartbeat report string on the controller's executor, as the task behind
 * HeartBeatController.getHeartBeatInfo. It reads the stored heartbeat results, asks storage to
 * remove old heartbeats, and writes {"heartbeats":[{"agent":…,"dates":[…]}],"version":"2"}. That
 * JSON is gzipped and Base64-encoded into the returned string. It holds the controller's monitor,
 * so it never interleaves with StoreHeartBeatTask on the same controller.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FlushHeartBeatTask implements Callable {
   public final HeartBeatController controller;

   public FlushHeartBeatTask(HeartBeatController controller) {
      this.controller = controller;
   }

   @Override
   public final Object call() throws IOException, JSONException {
      HeartBeatController controller = this.controller;
      synchronized(controller) {
         HeartBeatStorage storage = controller.storageProvider.get();
         List<HeartBeatResult> results = storage.getHeartBeatResults();
         storage.removeOldHeartBeats();
         JSONArray heartbeats = new JSONArray();
         // The cast requires storage to return an ArrayList; any other List type throws
         // ClassCastException.
         ArrayList<HeartBeatResult> resultList = (ArrayList<HeartBeatResult>)results;

         for(int i = 0; i < resultList.size(); ++i) {
            HeartBeatResult result = resultList.get(i);
            JSONObject entry = new JSONObject();
            entry.put("agent", result.getUserAgent());
            entry.put("dates", new JSONArray(result.getUsedDates()));
            heartbeats.put(entry);
         }

         JSONObject payload = new JSONObject();
         payload.put("heartbeats", heartbeats);
         payload.put("version", "2");
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         // Gzip the JSON and encode it as URL-safe Base64 without padding or line wraps
         try (Base64OutputStream base64 = new Base64OutputStream(bytes, 11);
              GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
            gzip.write(payload.toString().getBytes("UTF-8"));
         }
         // The stream block has already closed the gzip and Base64 streams, flushing the gzip
         // trailer and final Base64 characters; the output is ASCII, so decoding it as UTF-8 loses
         // nothing.
         return bytes.toString("UTF-8");
      }
   }
}
