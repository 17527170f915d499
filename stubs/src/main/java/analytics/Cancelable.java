// Stand-in (stubs/) for the coroutine library's handle to a scheduled job, under the name
// CancellableTask gives it: cancel() withdraws the job.
package analytics;

public interface Cancelable {
    void cancel();
}
