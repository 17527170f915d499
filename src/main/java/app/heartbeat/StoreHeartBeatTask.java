/*
 * Records one heartbeat on HeartBeatController's executor, the task behind storeHeartBeat: it adds
 * the current wall-clock time with the user agent from the global heartbeat provider to storage.
 * It holds the controller's monitor so it never runs alongside FlushHeartBeatTask on the same
 * controller.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

public final class StoreHeartBeatTask implements Callable {
   public final HeartBeatController controller;

   public StoreHeartBeatTask(HeartBeatController controller) {
      this.controller = controller;
   }

   @Override
   public final Object call() {
      HeartBeatController controller = this.controller;
      synchronized(controller) {
         // The global provider is resolved here at call time, so its user agent is the one current
         // when the task runs and not when it was queued.
         controller.storageProvider.get().addHeartBeat(System.currentTimeMillis(), controller.globalHeartBeatProvider.get().getUserAgent());
         return null;
      }
   }
}
