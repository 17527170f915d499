/*
 * Contract for running a value-returning task through a worker executor.
 */
package task.worker;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerExecutor {
    <T> T runOnWorker(WorkerExecutor.WorkerTask<T> workerTask);

    public interface WorkerTask<T> {
        T execute();
    }
}
