/*
 * Supplies the thread for HeartBeatController's executor, naming every thread
 * "heartbeat-information-executor" so heartbeat work is easy to tell apart in thread dumps.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
   public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

   @Override
   public final Thread newThread(Runnable runnable) {
      int defaultPriority = HeartBeatController.DEFAULT_PRIORITY;
      return new Thread(runnable, "heartbeat-information-executor");
   }
}
