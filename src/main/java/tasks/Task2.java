package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A result that comes later. Work runs on an executor; once it ends, each callback added with
 * continueWith gets the finished task on the executor given with it.
 */
public final class Task2<T> {
    /** Runs the callback on the thread that finished the task. */
    public static final Executor CALLBACK_EXECUTOR = Runnable::run;
    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool();
    public static final Executor mainExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public final Object lock = new Object();
    public T result;
    public Exception error;
    private boolean complete;
    private List<Runnable> continuations = new ArrayList<>();

    public static <T> Task2<T> callInBackground(Callable<T> callable) {
        Task2<T> task = new Task2<>();
        backgroundExecutor.execute(() -> {
            try {
                task.finish(callable.call(), null);
            } catch (Exception e) {
                task.finish(null, e);
            }
        });
        return task;
    }

    /** A task that finishes, with no result, after the given number of milliseconds. */
    public static Task2<Void> delay(long millis) {
        Task2<Void> task = new Task2<>();
        scheduler.schedule(() -> task.finish(null, null), millis, TimeUnit.MILLISECONDS);
        return task;
    }

    public <R> void continueWith(TaskCallback<T, R> callback, Executor executor) {
        Runnable run = () -> executor.execute(() -> {
            try {
                callback.then(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        synchronized (lock) {
            if (!complete) {
                continuations.add(run);
                return;
            }
        }
        run.run();
    }

    private void finish(T value, Exception e) {
        List<Runnable> pending;
        synchronized (lock) {
            result = value;
            error = e;
            complete = true;
            pending = continuations;
            continuations = null;
        }
        for (Runnable run : pending) {
            run.run();
        }
    }
}
