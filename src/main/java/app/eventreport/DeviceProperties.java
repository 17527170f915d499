/*
 * Collects one JSON object of device and app attributes when it is constructed, and
 * EventEnvelopeBuilder attaches that object to every envelope as "property". Values come from
 * device identifiers, EventConfig, the system locale, Build fields, display metrics, connectivity
 * state and storage statistics. Several lookups fill a cache on first use: EventConfig fields,
 * DeviceInfoCache statics or CommonStore keys, so later instances reuse the first result instead
 * of recomputing it. Failures in the permission, network, memory and storage lookups are caught,
 * so construction goes on and the affected field is left null, empty or at its stored value.
 */
package app.eventreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.media.d_2;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RestrictTo;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import app.device.CommonStore;
import app.device.DeviceId;
import app.event2.EventConfig;
import app.hardware.DeviceInfoCache;
import app.locale.LocaleHelper;

import com.facebook.appevents.j_2;
import com.google.gson.JsonObject;
import com.google.gson.internal.i_2;

import java.io.File;
import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DeviceProperties {
   /**
    * Mutable and public, and shared by reference into each envelope built from this instance, so a
    * later change to it shows up in all later envelopes.
    */
   public final JsonObject properties = new JsonObject();

   public DeviceProperties(final Context context, int appVersion) {
      this.properties.addProperty("os", 1);
      this.properties.addProperty("device_id", DeviceId.getDuid());
      this.properties.addProperty("guid", DeviceId.getGaid(context));
      this.properties.addProperty("user_id", EventConfig.instance.getUserId());
      // The ip field is filled with an empty string and no address is looked up here.
      this.properties.addProperty("ip", "");
      // The loop stops at the first permission that is not granted, so granted ends true only if
      // every listed permission passes; a null context counts as not granted.
      String[] permissions = new String[]{"android.permission.READ_PHONE_STATE"};

      boolean granted = true;
      for(int index = 0; index < permissions.length; ++index) {
         String permission = permissions[index];
         boolean permitted;
         if(context != null) {
            int result;
            try {
               // API 26 and above use ContextCompat and older releases use PermissionChecker; an
               // exception from either check is treated as a denial by substituting -1.
               if(Build.VERSION.SDK_INT >= 26) {
                  result = ContextCompat.checkSelfPermission(context, permission);
               } else {
                  result = PermissionChecker.checkSelfPermission(context, permission);
               }
            } catch (Exception e) {
               e.printStackTrace();
               result = -1;
            }

            // 0 is PackageManager.PERMISSION_GRANTED; any other result, including the -1 above,
            // denies.
            permitted = result == 0;
         } else {
            permitted = false;
         }

         if(!permitted) {
            granted = false;
            break;
         }
      }

      if(granted) {
         try {
            // The subscriber id is queried but its value is not used
            ((TelephonyManager)context.getSystemService("phone")).getSubscriberId();
         } catch (Exception e) {
            ;
         }
      }

      // Gson stores a null String as JsonNull, so "carrier" is present in the JSON with a null
      // value.
      this.properties.addProperty("carrier", (String)null);
      JsonObject json = this.properties;
      Locale locale = LocaleHelper.getSystemLocale();
      String sysLang = "";
      // With no system locale, sys_lang stays "".
      if(locale != null) {
         String language = locale.getLanguage();
         // The country comes from a second getSystemLocale() call and not from locale.
         String country = LocaleHelper.getSystemLocale().getCountry();
         // Chinese locales whose toString ends in a script tag ignore their country: for example
         // zh_HK_#Hant is built from "zh" and the fixed "_TW", and zh_#Hans from "zh" and "_CN".
         if("zh".equals(language)) {
            if(locale.toString().endsWith("_#Hant")) {
               sysLang = android.support.v4.media.a_2.c(language, "_TW");
            } else if(locale.toString().endsWith("_#Hans")) {
               sysLang = android.support.v4.media.a_2.c(language, "_CN");
            } else {
               sysLang = j_2.h(language, country);
            }
         } else {
            sysLang = j_2.h(language, country);
         }

         // Keeps sys_lang a string, so the property is never JSON null.
         if(sysLang == null) {
            sysLang = "";
         }
      }

      json.addProperty("sys_lang", sysLang);
      json = this.properties;
      EventConfig config = EventConfig.instance;
      // The app_lang value is read from CommonStore key "event_language" only while
      // EventConfig.serverUrl is null, then kept there for later instances.
      if(config.serverUrl == null) {
         config.serverUrl = CommonStore.getString("event_language");
      }

      json.addProperty("app_lang", config.serverUrl);
      this.properties.addProperty("sys_version", String.valueOf(Build.VERSION.SDK_INT));
      this.properties.addProperty("app_version", String.valueOf(appVersion));
      json = this.properties;
      // Same lazy pattern: channel comes from CommonStore key "event_channel" once and is cached
      // in EventConfig.sessionId.
      if(config.sessionId == null) {
         config.sessionId = CommonStore.getString("event_channel");
      }

      json.addProperty("channel", config.sessionId);
      json = this.properties;
      // The brand is cached lower-cased in DeviceInfoCache; if Build.BRAND is null the cache is
      // left as it was.
      if(TextUtils.isEmpty(DeviceInfoCache.brand)) {
         String brand = Build.BRAND;
         if(brand != null) {
            DeviceInfoCache.brand = brand.toLowerCase();
         }
      }

      json.addProperty("brand", DeviceInfoCache.brand);
      json = this.properties;
      if(TextUtils.isEmpty(DeviceInfoCache.model)) {
         String model = Build.MODEL;
         String deviceModel;
         // When the model already names the brand, ignoring case, it is used as is (brand "Acme",
         // model "ACME X1" gives "ACME X1"); otherwise brand, a space and model are passed to
         // d_2.b. An empty model caches "".
         if(!TextUtils.isEmpty(model)) {
            String brand = Build.BRAND;
            if(model.toLowerCase().contains(brand.toLowerCase())) {
               deviceModel = model;
            } else {
               deviceModel = d_2.b(brand, " ", model);
            }
         } else {
            deviceModel = "";
         }

         DeviceInfoCache.model = deviceModel;
      }

      json.addProperty("device_model", DeviceInfoCache.model);
      this.properties.addProperty("screen_width", i_2.getDisplayMetrics().widthPixels);
      this.properties.addProperty("screen_height", i_2.getDisplayMetrics().heightPixels);
      json = this.properties;
      String networkType = null;
      // network_type is the type name of the first CONNECTED entry from getAllNetworkInfo; it
      // stays null with no context or service, with no connected entry, or if the lookup throws.
      if(context != null) {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
         if(connectivityManager != null) {
            try {
               NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
               if(allNetworkInfo != null) {
                  int count = allNetworkInfo.length;

                  for(int index = 0; index < count; ++index) {
                     NetworkInfo info = allNetworkInfo[index];
                     if(info.getState() == NetworkInfo.State.CONNECTED) {
                        networkType = info.getTypeName();
                        break;
                     }
                  }
               }
            } catch (Throwable e) {
               ;
            }
         }
      }

      json.addProperty("network_type", networkType);
      json = this.properties;
      // A stored memory string is reused as is; otherwise the total is formatted, and it is
      // persisted only when nonzero, so a zero or failed read leaves the stored value, and it is
      // retried on the next construction.
      String memory = CommonStore.getString("event_memory");
      if(TextUtils.isEmpty(memory)) {
         try {
            long totalMemory = DeviceInfoCache.getTotalMemory();
            if(totalMemory != 0L) {
               memory = EventConfig.formatGigabytes(totalMemory);
               CommonStore.putString("event_memory", memory);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      json.addProperty("memory", memory);
      json = this.properties;
      String storage = CommonStore.getString("event_storage");
      if(TextUtils.isEmpty(storage)) {
         // -1 marks "unknown" and remains if storage is not mounted or StatFs throws; only a
         // positive total is formatted and persisted.
         long totalStorage = -1L;

         try {
            if(Environment.getExternalStorageState().equals("mounted")) {
               File externalStorageDirectory = Environment.getExternalStorageDirectory();
               StatFs statFs = new StatFs(externalStorageDirectory.getPath());
               long blockSize = statFs.getBlockSizeLong();
               // Total bytes are block count times block size: 1,000,000 blocks of 4096 bytes give
               // 4,096,000,000.
               totalStorage = statFs.getBlockCountLong() * blockSize;
            }
         } catch (Exception e) {
            ;
         }

         if(totalStorage > 0L) {
            try {
               storage = EventConfig.formatGigabytes(totalStorage);
               CommonStore.putString("event_storage", storage);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      json.addProperty("storage", storage);
   }
}
