/*
 * Turns event data into an encrypted JSON envelope for upload. The constructor resolves the app id
 * and a 32-character app key and builds the DeviceProperties, throwing when the key is missing or
 * the wrong length, so every later buildEnvelope call has a key to split. buildEnvelope assembles
 * a body of app id, server-corrected timestamp, source, random nonce, device properties and the
 * caller's data, encrypts its JSON text with AES/CBC, Base64-encodes it and returns an envelope
 * holding only the plain app_id and the ciphertext under a random 8-character field name.
 */
package app.eventreport;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RestrictTo;

import app.callback.DebugFlags;
import app.device.CommonStore;
import app.event2.EventConfig;
import app.event2.ServerTimeInterceptor;
import app.text.RandomStrings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class EventEnvelopeBuilder {
   public final String appId;
   public final String appKey;
   public final DeviceProperties deviceProperties;

   public EventEnvelopeBuilder(Context context, int appVersion) {
      EventConfig config = EventConfig.instance;
      this.appId = String.valueOf(config.getAppId());
      // The key is loaded from CommonStore key "event_app_key" only while EventConfig.appKey is
      // null, and then stays cached there.
      if(config.appKey == null) {
         config.appKey = CommonStore.getString("event_app_key");
      }

      String key = config.appKey;
      this.appKey = key;
      // Exactly 32 characters are required because buildEnvelope splits the key into two
      // 16-character halves; for an ASCII key each half gives the 16 bytes that AES-128 needs as
      // key and that CBC needs as IV.
      if(key != null && key.length() == 32) {
         this.deviceProperties = new DeviceProperties(context, appVersion);
      } else {
         throw new IllegalArgumentException("app key is Empty OR wrong");
      }
   }

   public final String buildEnvelope(JsonElement data) {
      JsonObject body = new JsonObject();
      body.addProperty("app_id", this.appId);
      // The timestamp comes from ServerTimeInterceptor and is not read directly from the device
      // clock.
      body.addProperty("timestamp", ServerTimeInterceptor.currentServerTime());
      body.addProperty("source", String.valueOf(1));
      // A new 16-character random nonce is made on each call, so two envelopes with the same data
      // still differ.
      body.addProperty("nonce_str", RandomStrings.generate(16));
      body.add("property", this.deviceProperties.properties);
      body.add("data", data);
      if(DebugFlags.ENABLED) {
         StringBuilder message = new StringBuilder();
         message.append("event body: ");
         message.append(body);
         Log.e("EventBody", message.toString());
      }

      // The field name holding the ciphertext is random per call; the returned envelope has just
      // app_id and this one field.
      String fieldName = RandomStrings.generate(8);
      String id = this.appId;
      String key = this.appKey;
      String plainText = body.toString();
      // The first half of the app key is the AES key, the second half the IV
      String keyPart = key.substring(0, 16);
      String ivPart = key.substring(16);

      String encrypted;
      try {
         Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
         int blockSize = cipher.getBlockSize();
         // The text is encoded with the platform default charset and not an explicit UTF-8.
         byte[] bytes = plainText.getBytes();
         int length = bytes.length;
         // Zero-pad the plain text to a whole number of blocks
         if(length % blockSize != 0) {
            // Rounds up to the next multiple of the block size: 37 bytes with a 16-byte block
            // gives 37 % 16 = 5, plus 11, for a length of 48. The extra bytes stay zero from the
            // new array.
            length += blockSize - length % blockSize;
         }

         byte[] padded = new byte[length];
         System.arraycopy(bytes, 0, padded, 0, bytes.length);
         // Mode 1 is Cipher.ENCRYPT_MODE.
         cipher.init(1, new SecretKeySpec(keyPart.getBytes(), "AES"), new IvParameterSpec(ivPart.getBytes()));
         // Flag 2 is Base64.NO_WRAP, so the ciphertext is one line with no newlines inside the
         // JSON value.
         encrypted = new String(Base64.encode(cipher.doFinal(padded), 2), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         // On any crypto failure the envelope is still returned, carrying an empty string as the
         // ciphertext.
         encrypted = "";
      }

      JsonObject envelope = new JsonObject();
      envelope.addProperty("app_id", id);
      envelope.addProperty(fieldName, encrypted);
      return envelope.toString();
   }
}
