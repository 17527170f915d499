/*
 * Coordinates heartbeat recording and reporting. storeHeartBeat queues a StoreHeartBeatTask that
 * appends a timestamp and user agent, and getHeartBeatInfo queues a FlushHeartBeatTask that
 * returns the compressed report. Both tasks run on one private executor and lock this object, so
 * storage is touched by one task at a time. When the device user is still locked, both return
 * completed tasks without touching storage.
 */
package app.heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import app.inject.TaskResult;
import app.useragent.GlobalHeartBeatProvider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatController implements HeartBeatInfo, HeartBeatFlusher {
   public static final int DEFAULT_PRIORITY;
   public final TaskResult<HeartBeatStorage> storageProvider;
   public final Set<HeartBeatListener> listeners;
   public final Executor executor;
   public final TaskResult<GlobalHeartBeatProvider> globalHeartBeatProvider;
   public final Context context;

   static {
      DEFAULT_PRIORITY = 0;
   }

   public HeartBeatController(Context context, String appId, Set<HeartBeatListener> listeners, TaskResult<GlobalHeartBeatProvider> globalHeartBeatProvider) {
      // The lambda constructs a new HeartBeatStorage for the app id on each get().
      TaskResult storageProvider = () -> new HeartBeatStorage(context, appId);
      // With core size 0, a maximum of 1 and an unbounded queue, tasks run one at a time on at
      // most one thread, which exits after 30 idle seconds and is recreated by the next task.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatThreadFactory.INSTANCE);
      this.storageProvider = storageProvider;
      this.listeners = listeners;
      this.executor = executor;
      this.globalHeartBeatProvider = globalHeartBeatProvider;
      this.context = context;
   }

   @Override
   public final Task<String> getHeartBeatInfo() {
      // Before the user is unlocked, storage is not read and the task completes with "".
      return UserManagerCompat.isUserUnlocked(this.context)?Tasks.call(this.executor, new FlushHeartBeatTask(this)):Tasks.forResult("");
   }

   public final Task<Void> storeHeartBeat() {
      // Nothing is recorded when no HeartBeatListener is registered or the user is locked; both
      // cases yield a completed null result.
      return this.listeners.size() <= 0?Tasks.forResult(null):(UserManagerCompat.isUserUnlocked(this.context)?Tasks.call(this.executor, new StoreHeartBeatTask(this)):Tasks.forResult(null));
   }
}
