package app.async;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs small jobs off the main thread, one after another.
 */
public final class AsyncExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void execute(Callable<?> callable) {
        executor.submit(callable);
    }
}
