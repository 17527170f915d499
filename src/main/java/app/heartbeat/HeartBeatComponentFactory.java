/*
 * Builds the heartbeat components for the component container. The two shared instances differ
 * only in kind. Kind 0 gathers Context, app id, HeartBeatListener set and a
 * GlobalHeartBeatProvider provider to make a HeartBeatController. Any other kind makes a
 * HeartBeatInfoCollection from the HeartBeatInfoSource set and a process-wide HeartBeatInfoFactory
 * created on first need.
 */
package app.heartbeat;

import android.content.Context;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.components.PushTracker;
import app.config.ApplicationIdProvider;
import app.inject.TaskResult;
import app.useragent.GlobalHeartBeatProvider;
import app.useragent.HeartBeatInfoCollection;
import app.useragent.HeartBeatInfoFactory;
import app.useragent.HeartBeatInfoSource;

import java.util.Set;

public final class HeartBeatComponentFactory implements ComponentFactory {
   public static final HeartBeatComponentFactory HEARTBEAT_INFO_FACTORY = new HeartBeatComponentFactory(0);
   public static final HeartBeatComponentFactory GLOBAL_HEARTBEAT_FACTORY = new HeartBeatComponentFactory(1);
   public final int kind;

   public HeartBeatComponentFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object create(PushTracker tracker) {
      // Only 0 is matched explicitly; every other kind value, not only 1, takes the default
      // branch.
      switch (this.kind) {
         case 0: {
            ComponentContainer container = (ComponentContainer)tracker;
            Context context = container.get(Context.class);
            String appId = container.get(ApplicationIdProvider.class).getAppId();
            Set listeners = container.setOf(HeartBeatListener.class);
            // The provider is passed unresolved; the controller calls get() only when a heartbeat
            // is stored.
            TaskResult provider = container.getProvider(GlobalHeartBeatProvider.class);
            return new HeartBeatController(context, appId, listeners, provider);
         }
         default: {
            Set sources = ((ComponentContainer)tracker).setOf(HeartBeatInfoSource.class);
            // Lazily create the shared factory instance (double-checked locking)
            HeartBeatInfoFactory factory = HeartBeatInfoFactory.instance;
            if (factory == null) {
               synchronized (HeartBeatInfoFactory.class) {
                  factory = HeartBeatInfoFactory.instance;
                  if (factory == null) {
                     factory = new HeartBeatInfoFactory(0);
                     HeartBeatInfoFactory.instance = factory;
                  }
               }
            }
            return new HeartBeatInfoCollection(sources, factory);
         }
      }
   }
}
