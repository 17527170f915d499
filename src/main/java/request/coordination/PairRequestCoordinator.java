/*
 * Coordinates a primary request and a thumbnail request as one request, so the pair can sit under
 * a parent coordinator. Both statuses live under the shared requestLock. Each is 3 at start and
 * after clear, 1 once begun, 2 once paused, 4 on failure and 5 on success. The primary's status
 * alone drives the pair's running, complete and cleared answers, and only the primary's outcome is
 * forwarded to the parent.
 */
package request.coordination;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class PairRequestCoordinator implements RequestCoordinator, Request2 {
    @Nullable
    public final RequestCoordinator parent;
    public final Object requestLock;
    /**
     * Both requests must be assigned before begin, pause, clear or isAnyResourceSet run, since
     * those dereference them without null checks.
     */
    public volatile Request2 primaryRequest;
    public volatile Request2 thumbRequest;
    @GuardedBy("requestLock")
    public int primaryStatus = 3;
    @GuardedBy("requestLock")
    public int thumbStatus = 3;
    /**
     * True only inside begin, while the two requests are being started.
     */
    @GuardedBy("requestLock")
    public boolean isBatching;

    public PairRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public final void begin() {
        synchronized(this.requestLock) {
            this.isBatching = true;

            try {
                // The thumbnail starts first, unless the primary has failed or the thumbnail is
                // already at 1.
                if (this.primaryStatus != 4 && this.thumbStatus != 1) {
                    this.thumbStatus = 1;
                    this.thumbRequest.begin();
                }

                // isBatching reads false here only if the thumbnail's begin re-entered this
                // coordinator on the same thread and called clear, which the reentrant lock
                // allows. In that case the primary is not started.
                if (this.isBatching && this.primaryStatus != 1) {
                    this.primaryStatus = 1;
                    this.primaryRequest.begin();
                }
            } finally {
                this.isBatching = false;
            }

        }
    }

    @Override
    public final void pause() {
        synchronized(this.requestLock) {
            // Each request is paused and marked 2 only when a_2.b returns false for its status.
            if (!androidx.core.database.a_2.b(this.thumbStatus)) {
                this.thumbStatus = 2;
                this.thumbRequest.pause();
            }

            if (!androidx.core.database.a_2.b(this.primaryStatus)) {
                this.primaryStatus = 2;
                this.primaryRequest.pause();
            }

        }
    }

    @Override
    public final void clear() {
        synchronized(this.requestLock) {
            this.isBatching = false;
            this.primaryStatus = 3;
            this.thumbStatus = 3;
            // The thumbnail is cleared before the primary, in the same order begin starts them.
            this.thumbRequest.clear();
            this.primaryRequest.clear();
        }
    }

    @Override
    public final boolean isRunning() {
        // isRunning, isComplete and isCleared look only at primaryStatus.
        synchronized(this.requestLock) {
            int status = this.primaryStatus;
            boolean running;
            if (status == 1) {
                running = true;
            } else {
                running = false;
            }

            return running;
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized(this.requestLock) {
            boolean complete;
            if (this.primaryStatus == 4) {
                complete = true;
            } else {
                complete = false;
            }

            return complete;
        }
    }

    @Override
    public final boolean isCleared() {
        synchronized(this.requestLock) {
            boolean cleared;
            if (this.primaryStatus == 3) {
                cleared = true;
            } else {
                cleared = false;
            }

            return cleared;
        }
    }

    @Override
    public final boolean isAnyResourceSet() {
        synchronized(this.requestLock) {
            return this.thumbRequest.isAnyResourceSet() || this.primaryRequest.isAnyResourceSet();
        }
    }

    @Override
    public final void onRequestSucceeded(Request2 request) {
        synchronized(this.requestLock) {
            // Any request other than the primary is treated as the thumbnail. Only the primary's
            // success reaches the parent, which receives this pair as the request.
            if (!request.equals(this.primaryRequest)) {
                this.thumbStatus = 5;
            } else {
                this.primaryStatus = 5;
                RequestCoordinator coordinator = this.parent;
                if (coordinator != null) {
                    coordinator.onRequestSucceeded((Request2)this);
                }
            }

        }
    }

    @Override
    public final void onRequestFailed(Request2 request) {
        synchronized(this.requestLock) {
            // A thumbnail failure is recorded without telling the parent. A primary failure
            // notifies the parent and then clears the thumbnail, unless a_2.b returns true for its
            // status.
            if (request.equals(this.thumbRequest)) {
                this.thumbStatus = 4;
                return;
            }

            this.primaryStatus = 4;
            RequestCoordinator coordinator = this.parent;
            if (coordinator != null) {
                coordinator.onRequestFailed((Request2)this);
            }

            if (!androidx.core.database.a_2.b(this.thumbStatus)) {
                this.thumbRequest.clear();
            }
        }

    }

    @Override
    public final boolean canSetImage(Request2 request) {
        synchronized(this.requestLock) {
            RequestCoordinator coordinator = this.parent;
            boolean parentAllows;
            if (coordinator != null) {
                parentAllows = coordinator.canSetImage((Request2)this);
            } else {
                parentAllows = true;
            }

            boolean result = false;
            // Only the primary may set its image, and only while neither request already has a
            // resource. The nested isAnyResourceSet call re-enters the same reentrant lock.
            if (parentAllows && request.equals(this.primaryRequest) && !this.isAnyResourceSet()) {
                result = true;
            }

            return result;
        }
    }

    @Override
    public final boolean canNotifyCompletion(Request2 request) {
        synchronized(this.requestLock) {
            RequestCoordinator coordinator = this.parent;
            boolean parentAllows;
            if (coordinator == null || coordinator.canNotifyCompletion((Request2)this)) {
                parentAllows = true;
            } else {
                parentAllows = false;
            }

            boolean result = false;
            if (parentAllows) {
                // Either request may notify completion while the primary is not at 4. Once it is,
                // only the primary may.
                if (request.equals(this.primaryRequest) || this.primaryStatus != 4) {
                    result = true;
                }
            }

            return result;
        }
    }

    @Override
    public final boolean canNotifyStatusChanged(Request2 request) {
        synchronized(this.requestLock) {
            RequestCoordinator coordinator = this.parent;
            boolean parentAllows;
            if (coordinator != null) {
                parentAllows = coordinator.canNotifyStatusChanged((Request2)this);
            } else {
                parentAllows = true;
            }

            boolean result = false;
            if (parentAllows) {
                // Status changes are reported only for the primary, and not while it is at 2.
                if (request.equals(this.primaryRequest) && this.primaryStatus != 2) {
                    result = true;
                }
            }

            return result;
        }
    }

    @Override
    public final RequestCoordinator getRoot() {
        synchronized(this.requestLock) {
            RequestCoordinator coordinator = this.parent;
            // Delegates to the parent's getRoot, so the topmost coordinator answers. With no
            // parent, this pair is the root.
            return coordinator != null ? coordinator.getRoot() : this;
        }
    }

    @Override
    public final boolean isEquivalentTo(Request2 request) {
        // Runs without the lock. Two pairs are equivalent when their members match pairwise
        // through isEquivalentTo, and a null member matches only a null.
        boolean isPair = request instanceof PairRequestCoordinator;
        boolean equivalent = false;
        if (isPair) {
            PairRequestCoordinator other = (PairRequestCoordinator)request;
            if ((this.primaryRequest == null ? other.primaryRequest == null : this.primaryRequest.isEquivalentTo(other.primaryRequest))
                    && (this.thumbRequest == null ? other.thumbRequest == null : this.thumbRequest.isEquivalentTo(other.thumbRequest))) {
                equivalent = true;
            }
        }

        return equivalent;
    }
}
