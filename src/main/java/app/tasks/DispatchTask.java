/*
 * Runs one of several deferred actions selected by kind, each reading its two arguments from first
 * and second with unchecked casts. One action delivers stored responses to their listeners and
 * then tells the request queue's callbacks that the queue is complete. Another queries purchase
 * history unless a crash has already been reported. The default action prepares a report
 * scheduler's service state, registers a network callback for it, and triggers a report.
 */
package app.tasks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.util.Pair;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.applovin.exoplayer2.b.g_2;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.j3_2;
import com.chartboost.sdk.impl.v4_2;

import app.reflect.PurchaseHistoryClient;

import checks.NullChecks;

import crash.guard.CrashReporter;

import device.DeviceInfo;

import network.RequestQueue;
import network.Response2;
import network.ResponseHandler;

import report.NetworkAvailableCallback;
import report.ReportScheduler;

import service.ConnectionTracker;
import service.ServiceState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class DispatchTask implements Runnable {
   /**
    * Holds the primary argument; its type depends on kind, and a mismatch throws
    * ClassCastException when run.
    */
   public final Object first;
   public final Object second;
   public final int kind;

   @Override
   public final void run() {
      // Kinds 0 through 6 are matched explicitly, and every other value runs the report scheduler
      // setup.
      switch (this.kind) {
         case 0:
            FragmentStrictMode.a((FragmentStrictMode.Policy)this.first, (Violation)this.second);
            break;
         case 1:
            g_2.a_2.d((g_2.a_2)this.first, (Exception)this.second);
            break;
         case 2:
            com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2)this.first, (com.applovin.exoplayer2.d.g_2)this.second);
            break;
         case 3:
            j3_2.b((InterstitialCallback)this.first, (Interstitial)this.second);
            break;
         case 4:
            v4_2.b((RewardedCallback)this.first, (Rewarded)this.second);
            break;
         case 5:
            ArrayList callbacks = (ArrayList)this.first;
            RequestQueue requests = (RequestQueue)this.second;
            NullChecks.requireParameter(callbacks, "$callbacks");
            NullChecks.requireParameter(requests, "$requests");
            // Every response pair is delivered first; the queue's completion callbacks run only
            // after all listeners have been called.
            Iterator iterator = callbacks.iterator();

            while (iterator.hasNext()) {
               Pair pair = (Pair)iterator.next();
               ResponseHandler.ResponseListener listener = (ResponseHandler.ResponseListener)pair.first;
               Object response = pair.second;
               NullChecks.requireExpressionValue(response, "pair.second");
               listener.onResponse((Response2)response);
            }

            iterator = requests.callbacks.iterator();

            while (iterator.hasNext()) {
               ((RequestQueue.RequestCallback)iterator.next()).onComplete(requests);
            }
            break;
         case 6:
            PurchaseHistoryClient client = (PurchaseHistoryClient)this.first;
            Runnable queryRunnable = (Runnable)this.second;
            PurchaseHistoryClient.PurchaseHistoryConfig config = PurchaseHistoryClient.config;
            if (!CrashReporter.isReported(PurchaseHistoryClient.class)) {
               try {
                  NullChecks.requireParameter(client, "this$0");
                  NullChecks.requireParameter(queryRunnable, "$queryPurchaseHistoryRunnable");
                  // The call receives a new ArrayList copied from purchaseList rather than the
                  // live list.
                  client.queryHistory(new ArrayList<>(client.purchaseList), queryRunnable);
               } catch (Throwable throwable) {
                  CrashReporter.reportCrash(throwable, PurchaseHistoryClient.class);
               }
            }
            break;
         default:
            ReportScheduler scheduler = (ReportScheduler)this.first;
            Context context = (Context)this.second;
            ServiceState state = scheduler.serviceState;
            // The service state must already exist; a null state throws here, before any tracker
            // or device info is set.
            Objects.requireNonNull(state);
            state.connectionTracker = new ConnectionTracker(context);
            state.deviceInfo = DeviceInfo.collect(context);

            try {
               // Register the network callback only once per scheduler.
               if (scheduler.networkCallback == null) {
                  ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
                  // When no connectivity service is available, registration is skipped and the
                  // field stays null, so a later run will try again.
                  if (connectivityManager != null) {
                     scheduler.networkCallback = new NetworkAvailableCallback(scheduler, context);
                     connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), scheduler.networkCallback);
                  }
               }
            } catch (Throwable throwable) {
               // A registration failure is only printed, so the report below is still sent.
               throwable.printStackTrace();
            }

            scheduler.sendReport(context, -10);
      }
   }

   public DispatchTask(Object first, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }
}
