/*
 * Mutable holder that pairs a retry counter, starting at zero, with a task still waiting to run.
 */
package ads.scar;

public final class RetryState {

    public int retryCount = 0;

    public Runnable pendingTask;
}
