/*
 * Coroutine builders and scope helpers over a model of jobs, contexts and dispatchers. launch and
 * withContext merge the caller's context with the one given, then choose a coroutine type from the
 * start mode or from how the dispatcher changes. runBlocking parks the calling thread while it
 * drains an event loop until its coroutine completes. cancelScope and createScope deal with the
 * element a scope's context holds under the job key. Each builder wraps the block in a coroutine
 * object, starts it, and returns that object, a result, or whatever the start helper hands back.
 */
package analytics;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.LockSupport;

import app.coroutine.context.ContinuationInterceptor;
import app.coroutine.context.Continuation2;
import app.coroutine.context.CoroutineContext;
import app.coroutine.context.EmptyCoroutineContext;
import app.utils.MatrixViewUtils;
import base.Unit;
import com.google.gson.internal.GsonInternalUtils;
import coroutines.ContextScope;
import coroutines.ThreadContextKt;
import coroutines.UndispatchedCoroutine;
import kotlin.jvm.functions.Function2;
import runtime.Intrinsics;
import scheduling.CoroutineDispatcher;

public final class CoroutineBuildersKt {

    public static final void cancelScope(CoroutineScope scope, CancellationException exception) {
        // Fails with IllegalStateException when the scope's context holds nothing under the job
        // key; otherwise cancellation is delegated to that job with the given exception.
        JobControl parent = scope.getCoroutineContext().get(JobControl.JobKey.key);
        if (parent == null) {
            throw new IllegalStateException(Intrinsics.stringPlus("Scope cannot be cancelled because it does not have a job: ", scope).toString());
        } else {
            parent.cancel(exception);
        }
    }

    public static final Object startUndispatched(Function2 function2, Continuation2 safecontinuation) {
        UndispatchedCoroutine undispatchedcoroutine;
        // Wraps the caller's continuation in an UndispatchedCoroutine that shares its context, and
        // returns whatever startUndispatchedOrReturn gives back for running the block in it.
        undispatchedcoroutine = new UndispatchedCoroutine(safecontinuation.getContext(), safecontinuation);
        Object obj = GsonInternalUtils.startUndispatchedOrReturn(undispatchedcoroutine, undispatchedcoroutine, function2);
        return obj;
    }

    public static JobControl launch$default(CoroutineScope coroutineScope, CoroutineContext coroutineContext,
            int i, Function2 function2, int i2) {
        // Default-argument bridge: bit 0 of i2 replaces the context with the empty context and bit
        // 1 replaces the start mode with 1; for example i2 = 3 calls launch with the empty context
        // and mode 1, while i2 = 0 passes both values through.
        if ((i2 & 1) != 0) {
            coroutineContext = (CoroutineContext)EmptyCoroutineContext.INSTANCE;
        }
        if ((i2 & 2) != 0) {
            i = 1;
        }
        return CoroutineBuildersKt.launch(coroutineScope, coroutineContext, i, function2);
    }

    public static final JobControl launch(CoroutineScope coroutinescope, CoroutineContext coroutinecontext, int i, Function2 function2) {
        CoroutineContext mC;
        // The new coroutine runs in the merge of the scope's context and the extra context given
        // here.
        mC = ContextUtils.newCoroutineContext(coroutinescope, coroutinecontext);
        
        AbstractCoroutine<Unit> lazycoroutine;
        // Start mode 0 is rejected by throwing NullPointerException; mode 2 builds a LazyCoroutine
        // that keeps the block, and any other mode builds a StandaloneCoroutine.
        if (i == 0) throw null;
        boolean flag = false;
        if (i == 2) { 
            flag = true;
        }
        if (flag) 
            lazycoroutine = new LazyCoroutine(mC, function2);
        else 
            lazycoroutine = new StandaloneCoroutine(mC, true);

        // The same mode is passed to start, with the coroutine itself as the receiver, and the
        // coroutine is returned as the job handle.
        lazycoroutine.start(i, lazycoroutine, function2);
        return lazycoroutine;
    }

    /**
     * Runs the block on the calling thread's event loop and blocks until it finishes, returning
     * its result or throwing its failure.
     */
    public static Object runBlocking(Function2 function2) throws InterruptedException {
        final EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        Thread currentThread;
        currentThread = Thread.currentThread();
        ContinuationInterceptor.InterceptorKey interceptorKey = ContinuationInterceptor.InterceptorKey.INSTANCE;
        Objects.requireNonNull(emptyCoroutineContext);
        EventLoop eventLoop;
        eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
        BlockingCoroutine blockingcoroutine;
         
        CoroutineContext mC;
        // The event loop is folded into the empty context; if the result is not
        // Dispatchers.Default itself and has no continuation interceptor, Default is added.
        mC = ContextUtils.foldCopies(emptyCoroutineContext, eventLoop, true); 
        CoroutineDispatcher default__ = Dispatchers.Default;
        if (mC != default__) {
            if (mC.get(interceptorKey) == null) {
                mC = mC.plus(default__);
            }
        }
        blockingcoroutine = new BlockingCoroutine(mC, currentThread, eventLoop);
        // Started with mode 1 before the loop; the event loop's use count is raised here and
        // lowered in the finally block, so the pair holds even when an interrupt ends the wait.
        blockingcoroutine.start(1, blockingcoroutine, function2);
        EventLoop startLoop = blockingcoroutine.eventLoop;
        if (startLoop != null) {
            startLoop.incrementUseCount(false);
        }
        try {
            for (;;) {
                // Thread.interrupted clears the flag, so the interrupt is turned into an
                // InterruptedException that both fails the coroutine and leaves this method.
                if (Thread.interrupted()) {
                    InterruptedException exception;
                    exception = new InterruptedException();
                    blockingcoroutine.completeExceptionally(exception);
                    throw exception;
                }

                EventLoop currentLoop = blockingcoroutine.eventLoop;
                long parkNanos;
                // processNextEvent runs one event and returns how long to park; with no loop the
                // thread parks for Long.MAX_VALUE nanoseconds.
                if (currentLoop == null) {
                    parkNanos = Long.MAX_VALUE;
                } else {
                    parkNanos = currentLoop.processNextEvent();
                }
                // Completion is checked after the event runs and before parking, so a result
                // produced by that event does not have to wait out a park.
                if (blockingcoroutine.isCompleted()) {
                    break;
                }
                LockSupport.parkNanos(blockingcoroutine, parkNanos);
            }
        } finally {
            EventLoop endLoop = blockingcoroutine.eventLoop;
            if (endLoop != null) {
                endLoop.decrementUseCount(false);
            }
        }

        // A CompletedExceptionally result is rethrown as its cause; the throw keyword only
        // satisfies the compiler, since sneakyThrow throws first.
        Object obj = MatrixViewUtils.unwrap(blockingcoroutine.getResult());
        if (obj instanceof CompletedExceptionally) {
            throw sneakyThrow(((CompletedExceptionally) obj).cause);
        }
        return obj;
    }

    /**
     * Runs the block in the caller's context combined with the given one, and picks one of three
     * start paths by comparing the merged context with the caller's.
     */
    public static final Object withContext(CoroutineContext context, Function2 block, Continuation2 $completion) {
        
        CoroutineContext mC;
        boolean flag;
        
        ContinuationInterceptor.InterceptorKey interceptorKey;
        Object obj1;
        
        mC = ($completion.getContext());
        
        // A context with no dispatcher is simply added to the caller's context; one with a
        // dispatcher is merged through foldCopies.
        flag = ContextUtils.hasDispatcher(context);
         
        if (!flag) {
            context = mC.plus(context);
        } else {
            context = ContextUtils.foldCopies(mC, context, false);
        }

        GsonInternalUtils.checkCoroutineContext(context);
        // Identity comparison: the block starts undispatched in an UndispatchedCoroutine only when
        // merging returned the caller's very context object.
        if (context == mC){
            UndispatchedCoroutine undispatchedcoroutine;
            undispatchedcoroutine = new UndispatchedCoroutine(context, $completion);
            
            obj1 = GsonInternalUtils.startUndispatchedOrReturn(undispatchedcoroutine, undispatchedcoroutine, block);
        }else {
            interceptorKey = ContinuationInterceptor.InterceptorKey.INSTANCE;
            Object mT2 = context.get(interceptorKey);
            Object mT = mC.get(interceptorKey);
            // With the same interceptor on both sides, the block starts at once in a
            // ThreadContextCoroutine; thread context elements are installed before the start and
            // restored in the finally block even if the start throws.
            flag = Intrinsics.areEqual(mT2, mT);
            if (flag) {
                ThreadContextCoroutine threadcontextcoroutine;
                Object updateThreadContext;
                threadcontextcoroutine = new ThreadContextCoroutine(context, $completion);
                updateThreadContext = ThreadContextKt.updateThreadContext(context, null);
                 
                try {
                    obj1 = GsonInternalUtils.startUndispatchedOrReturn(threadcontextcoroutine, threadcontextcoroutine, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                }
            }else {
                // The interceptor differs, so the block is dispatched and its result, or the
                // suspension marker, is taken from getResult.
                final DispatchedCoroutine dispatchedcoroutine;
                dispatchedcoroutine = new DispatchedCoroutine(context, $completion);
         
                GsonInternalUtils.startCoroutine(block, dispatchedcoroutine, dispatchedcoroutine);
                obj1 = dispatchedcoroutine.getResult();
            }
        }
        
        return obj1;
    }

    /**
     * Returns a ContextScope over the given context, first adding newDefaultContext's elements
     * when the context holds nothing under the job key.
     */
    public static final CoroutineScope createScope(CoroutineContext $this$CoroutineScope) {
        
        CoroutineContext _object;
        if ($this$CoroutineScope.get(JobControl.JobKey.key) != null) {
            _object = $this$CoroutineScope;
        } else {
            _object = $this$CoroutineScope.plus(GsonInternalUtils.newDefaultContext());
        }
         
        return new ContextScope(_object);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable leaves unchanged while callers see
        // only an unchecked type.
        throw (T) thrown;
    }
}
