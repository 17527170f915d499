// Stand-in for an internal of Firebase Crashlytics (its shared executors), named as the obfuscated
// code calls it; only the members this project calls.
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashlyticsExecutors {
    /** Runs task continuations off the main thread. */
    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();

    private CrashlyticsExecutors() {
    }
}
