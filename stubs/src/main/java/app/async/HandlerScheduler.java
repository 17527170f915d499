// Stand-in (stubs/) for the coroutine library's Handler-backed dispatcher, under the name
// CancellableTask gives it: it posts jobs to one Android Handler.
package app.async;

import android.os.Handler;

public final class HandlerScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }
}
