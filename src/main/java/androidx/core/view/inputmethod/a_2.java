/*
 * Adapts one stored target to several unrelated callback interfaces, casting the target to
 * whatever type each callback needs. A content commit from an input method is handed to a View as
 * a ContentInfoCompat. A loaded file is parsed into named float tensors, whose keys may be
 * renamed, and which then build a ModelConfig that drives per-item rule file loading. Other
 * callbacks group cursor rows by id, publish a native component, record ad revenue, or forward
 * scroll events to a fragment chosen by the kind value.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.applovin.exoplayer2.a.c0_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.velteZa.lucky.ui.fragment.home.ReportFragment;
import com.velteZa.lucky.ui.fragment.home.StepFragment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads2.InterstitialManager;

import checks.NullChecks;

import components.ComponentProvider;
import components.ValueProvider;

import crash.guard.CrashReporter;

import download.FileDownloader;

import app.utils.ModelConfig;
import app.utils.ModelRequest;
import app.utils.ModelStorage;
import app.utils.TensorData;

import nativecrash.NativeComponent;
import nativecrash.NativeComponentProxy;

import q5.o_2;

public final class a_2
      implements InputConnectionCompat.OnCommitContentListener, MaxAdRevenueListener, FileDownloader.DownloadListener, o_2.a_2, ComponentProvider.TaskCallback,
      NestedScrollView.OnScrollChangeListener {
   /**
    * Read only by onScrollChange: 6 routes to the report fragment and any other value to the step
    * fragment.
    */
   public final int c;
   /**
    * Its type depends on the callback being served: a View, a list of items, a map, a proxy, a
    * placement id string or a fragment. Every method casts it unchecked, so a wrong target throws
    * ClassCastException.
    */
   public final Object d;

   public a_2(Object target, int kind) {
      this.c = kind;
      this.d = target;
   }

   @Override
   public final boolean onCommitContent(InputContentInfoCompat info, int flags, Bundle options) {
      // The read permission is requested only on API 25 and later, and only when the flag asks for
      // it; if the request throws, the commit is rejected by returning false.
      if (Build.VERSION.SDK_INT >= 25 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
         try {
            info.requestPermission();
         } catch (Exception e) {
            return false;
         }
      }
      ClipData clip = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
      ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(info.getLinkUri()).setExtras(options).build();
      // performReceiveContent returns the part the view did not consume, so the commit counts as
      // handled only when nothing is left over.
      return ViewCompat.performReceiveContent((View)this.d, payload) == null;
   }

   @Override
   public final void onFileLoaded(File file) {
      List slaves = (List)this.d;
      NullChecks.requireParameter(slaves, "$slaves");
      NullChecks.requireParameter(file, "file");
      ModelConfig.Companion companion = ModelConfig.Companion;
      // Once a crash has been reported against ModelStorage, parsing is skipped and the weights
      // end up null.
      boolean crashing = CrashReporter.isReported(ModelStorage.class);
      int index = 0;
      HashMap weights;
      parsed: {
         if (!crashing) {
            try (InputStream input = new FileInputStream(file)) {
               // available() is taken as the whole file length, and the entire file is read into
               // memory before any parsing.
               int available = input.available();
               DataInputStream dataInput = new DataInputStream(input);
               byte[] bytes = new byte[available];
               dataInput.readFully(bytes);
               dataInput.close();
               // Layout: little-endian int header length, JSON map of tensor shapes, then float data.
               if (available >= 4) {
                  ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);
                  header.order(ByteOrder.LITTLE_ENDIAN);
                  int jsonLength = header.getInt();
                  // Example: if the first four little-endian bytes give 20, the JSON occupies
                  // bytes 4 to 23 and float data starts at offset 24.
                  int offset = jsonLength + 4;
                  if (available >= offset) {
                     String json = new String(bytes, 4, jsonLength, kotlin.text.Charsets.UTF_8);
                     JSONObject shapes = new JSONObject(json);
                     JSONArray names = shapes.names();
                     int nameCount = names.length();
                     String[] keys = new String[nameCount];
                     int lastName = nameCount - 1;
                     if (lastName >= 0) {
                        int nameIndex = 0;

                        while (true) {
                           int nextName = nameIndex + 1;
                           keys[nameIndex] = names.getString(nameIndex);
                           if (nextName > lastName) {
                              break;
                           }

                           nameIndex = nextName;
                        }
                     }

                     // Sorting fixes the read order: the file must store its float blocks in
                     // ascending key order.
                     if (nameCount > 1) {
                        Arrays.sort(keys);
                     }

                     weights = new HashMap<>();
                     int keyIndex = 0;

                     while (true) {
                        if (keyIndex >= nameCount) {
                           // This is the only exit that keeps the map, because it jumps past the
                           // null assignment below.
                           break parsed;
                        }

                        String key = keys[keyIndex];
                        keyIndex++;
                        if (key == null) {
                           continue;
                        }

                        JSONArray shape = shapes.getJSONArray(key);
                        int dimensionCount = shape.length();
                        int[] dimensions = new int[dimensionCount];
                        int lastDimension = dimensionCount - 1;
                        int size;
                        if (lastDimension >= 0) {
                           // size is the product of the dimensions; an empty shape still counts as
                           // one element.
                           size = 1;

                           while (true) {
                              int nextDimension = index + 1;
                              // index is shared across tensors and is reset to zero after each
                              // tensor is stored.
                              dimensions[index] = shape.getInt(index);
                              size *= dimensions[index];
                              if (nextDimension > lastDimension) {
                                 break;
                              }

                              index = nextDimension;
                           }
                        } else {
                           size = 1;
                        }

                        // Example: shape [2,3] gives size 6 and 24 bytes, so a block starting at
                        // offset 24 ends at 48.
                        int byteCount = size * 4;
                        int end = offset + byteCount;
                        if (end > available) {
                           // A block that runs past the end of the file leaves the loop and falls
                           // through to the null assignment, which discards every tensor read so
                           // far.
                           break;
                        }

                        ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);
                        data.order(ByteOrder.LITTLE_ENDIAN);
                        TensorData tensorData = new TensorData(dimensions);
                        data.asFloatBuffer().get(tensorData.data, 0, size);
                        weights.put(key, tensorData);
                        index = 0;
                        offset = end;
                     }
                  }
               }
            } catch (Exception ignored) {
            } catch (Throwable throwable) {
               // Ordinary exceptions are swallowed silently; other throwables are reported, and
               // either way the result becomes null.
               CrashReporter.reportCrash(throwable, ModelStorage.class);
            }
         }

         weights = null;
      }

      HashMap renamed;
      mapped: {
         invalid: {
            if (weights != null) {
               renamed = new HashMap<>();
               Map mapping;
               if (!CrashReporter.isReported(ModelConfig.class)) {
                  try {
                     mapping = ModelConfig.weightKeyMapping;
                  } catch (Throwable throwable) {
                     CrashReporter.reportCrash(throwable, ModelConfig.class);
                     mapping = null;
                  }
               } else {
                  mapping = null;
               }

               // Keys missing from the mapping keep their original names; a null mapping leaves
               // every key unchanged.
               for (Map.Entry entry : (Set<Map.Entry>)weights.entrySet()) {
                  String key = (String)entry.getKey();
                  if (mapping != null && mapping.containsKey(entry.getKey())) {
                     key = (String)mapping.get(entry.getKey());
                     if (key == null) {
                        // A mapping entry whose value is null discards the whole renamed map.
                        break invalid;
                     }
                  }

                  renamed.put(key, entry.getValue());
               }

               break mapped;
            }
         }

         renamed = null;
      }

      ModelConfig model;
      if (renamed == null) {
         model = null;
      } else {
         model = null;
         try {
            // If construction fails, the model stays null and no rule files are processed.
            model = new ModelConfig(renamed);
         } catch (Exception ignored) {
         }
      }

      if (model != null) {
         for (ModelRequest.Item item : (List<ModelRequest.Item>)slaves) {
            // Example: name "foo" with version 3 gives the file name "foo_3_rule" inside the model
            // directory.
            String ruleName = new StringBuilder().append(item.name).append('_').append(item.version).append("_rule").toString();
            String ruleUrl = item.ruleUrl;
            c0_2 listener = new c0_2(item, model, 2);
            File ruleFile = new File(ModelStorage.modelDirectory(), ruleName);
            // A download happens only when a URL exists and the file is missing; otherwise the
            // listener gets the local file directly, even one that does not exist when no URL is
            // set.
            if (ruleUrl != null && !ruleFile.exists()) {
               new FileDownloader(ruleUrl, ruleFile, listener).execute(new String[0]);
               continue;
            }

            listener.onFileLoaded(ruleFile);
         }
      }
   }

   @Override
   public final Object apply(Object value) {
      // Reads from the cursor's current position to its end and groups rows by the long in column
      // 0. Each group is a set built lazily, and each member is made from columns 1 and 2. Results
      // go into the stored map, and null is returned.
      Map rowsById = (Map)this.d;
      Cursor cursor = (Cursor)value;
      while(cursor.moveToNext()) {
         long id = cursor.getLong(0);
         Set rows = (Set)rowsById.get(id);
         if (rows == null) {
            rows = new HashSet<>();
            rowsById.put(id, rows);
         }

         rows.add(new o_2.b_2(cursor.getString(1), cursor.getString(2)));
      }

      return null;
   }

   @Override
   public final void onProviderReady(ValueProvider provider) {
      NativeComponentProxy proxy = (NativeComponentProxy)this.d;
      Objects.requireNonNull(proxy);
      Log.isLoggable("FirebaseCrashlytics", 3);
      // Publishes the provider's value as the proxy's available component.
      proxy.availableComponent.set((NativeComponent)provider.get());
   }

   @Override
   public final void onAdRevenuePaid(MaxAd ad) {
      String placementId = (String)this.d;
      InterstitialManager registry = InterstitialManager.INSTANCE;
      NullChecks.requireParameter(placementId, "$placementId");
      // Example: revenue 0.0025 is stored as 2.5. A later payment for the same placement id
      // overwrites the earlier value.
      registry.getRevenues().put(placementId, ad.getRevenue() * 1000.0);
   }

   @Override
   public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      // The fragment is chosen by the kind given at construction, not by the scrolled view.
      switch (this.c) {
         case 6:
            ReportFragment reportFragment = (ReportFragment)this.d;
            ReportFragment.Companion reportCompanion = ReportFragment.Companion;
            NullChecks.requireParameter(reportFragment, "this$0");
            NullChecks.requireParameter(view, "v");
            reportFragment.setUserScrolled(true);
            reportFragment.showMiddleAd();
            break;
         default:
            StepFragment stepFragment = (StepFragment)this.d;
            NullChecks.requireParameter(stepFragment, "this$0");
            NullChecks.requireParameter(view, "v");
            stepFragment.onStepScrolled();
      }
   }
}
