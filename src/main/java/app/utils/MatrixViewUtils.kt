/*
 * Combines one-time setup of shared session, display and context state with an error callback, a
 * set factory, named Symbol constants, float tensor routines and view inset helpers. initialize is
 * the only code here that fills DisplayInfo and ContextHolder.shared.context, so it must run
 * before anything reads them, and initGuard turns later calls into no-ops. Each method taking
 * TensorData treats data as a flat row-major FloatArray indexed through shape. Each also returns
 * early (null or nothing) once CrashReporter.isReported is true for this class, and it reports any
 * Throwable instead of throwing it. The inset helpers share the statusBarHeight and
 * navigationBarHeight fields as caches, so a positive measurement is reused by later calls.
 */
package app.utils

import activation.ActivationGuard
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import analytics.EmptyState
import analytics.Task2
import app.http.ApiException2
import app.http.ErrorCallback
import callbacks.ObserverCallback
import checks.NullChecks
import concurrency.Symbol
import crash.guard.CrashReporter
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import display.DisplayInfo
import observer.ContextObserver
import session.ActivityTracker
import session.ContextHolder
import session.SessionCoordinator
import ui.insets.BottomMarginListener
import ui.insets.NavBarPaddingListener
import ui.insets.TopMarginListener
import ui.insets.TopPaddingListener
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.math.exp
import kotlin.math.max

/**
 * Implements ObjectConstructor by handing out a new mutable set on each call, and ErrorCallback
 * through onError. As an object, its fields are process-wide and shared by every caller.
 */
object MatrixViewUtils : ObjectConstructor<Any>, ErrorCallback<Any?> {
    /**
     * Initializes components necessary for the SDK.
     *
     * If already initialized, calling this method will be a noop
     * @param context any context; its application context is used
     */
    @JvmStatic
    fun initialize(context: Context) {
        val guard = initGuard
        // Only the application context is used below, so an Activity passed in is not itself
        // stored in the shared holders.
        val applicationContext = context.applicationContext
        NullChecks.checkNotNull(applicationContext, "Application Context cannot be null")
        // activated is set before any setup step runs, so a second call returns without repeating
        // setup, even if a step below threw on the first call.
        if (!guard.activated) {
            guard.activated = true
            val coordinator = SessionCoordinator.getInstance()
            // requireNonNull throws NullPointerException when config is null, which stops setup
            // after the guard is already set.
            Objects.requireNonNull(coordinator.config)
            val callback = ObserverCallback()
            val options = coordinator.options
            // Handler() binds to the calling thread's Looper, so initialize must run on a thread
            // that has one, such as the main thread; otherwise construction throws.
            val handler = Handler()
            Objects.requireNonNull(options)
            // The new ContextObserver replaces whatever observer the coordinator held before.
            coordinator.observer = ContextObserver(handler, applicationContext, callback, coordinator)
            val tracker = ActivityTracker.instance
            // Only an Application can register lifecycle callbacks. If the application context is
            // some other kind of context, ActivityTracker receives no callbacks.
            if (applicationContext is Application) {
                applicationContext.registerActivityLifecycleCallbacks(tracker)
            }
            // Density is captured once from the current metrics; a later configuration change does
            // not update DisplayInfo.density here.
            DisplayInfo.density = applicationContext.resources.displayMetrics.density
            DisplayInfo.windowManager =
                applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            ContextHolder.shared.context = applicationContext.applicationContext
        }
    }

    /**
     * One-shot flag for initialize. Because it is a public var, assigning a fresh ActivationGuard
     * lets initialize run its setup again.
     */
    @JvmField
    var initGuard = ActivationGuard()

    /**
     * Sorts failures into three outcomes. SocketTimeoutException, UnknownHostException and other
     * IOException go to c_2.p with one message, and ApiException2 is dropped silently. Anything
     * else goes to c_2.p too, with a second call for the cause when it is a CancellationException
     * that has one.
     */
    override fun onError(e1: Exception) {
        when (e1) {
            is SocketTimeoutException,
            is UnknownHostException,
            is IOException -> c_2.p("handle unknown exception: $e1", "ApiExceptionHandler")
            is ApiException2 -> {}
            else -> {
                c_2.p(
                    "handle unknown exception: $e1",
                    "ApiExceptionHandler"
                )

                // A CancellationException without a cause produces only the single message above.
                if (e1 is CancellationException && e1.cause != null) {
                    // 打印异常根因
                    c_2.p(
                        "handle unknown exception: ${(e1 as Exception).cause}",
                        "ApiExceptionHandler"
                    )
                }
            }
        }
    }

    /**
     * These Symbol and EmptyState instances are created once, so every reader of these fields gets
     * the same object rather than a new one.
     */
    @JvmField
    val completingAlready: Symbol = Symbol("COMPLETING_ALREADY")
    @JvmField
    val completingWaitingChildren: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")
    @JvmField
    val completingRetry: Symbol = Symbol("COMPLETING_RETRY")
    @JvmField
    val tooLateToCancel: Symbol = Symbol("TOO_LATE_TO_CANCEL")
    @JvmField
    val sealed: Symbol = Symbol("SEALED")
    @JvmField
    val falseFlag = EmptyState(false)
    @JvmField
    val trueFlag = EmptyState(true)

    /**
     * Each call returns a new, empty LinkedHashSet, which is what mutableSetOf gives, so
     * constructed sets never share state.
     */
    override fun construct() = mutableSetOf<Any>()

    @JvmStatic
    fun softmaxRows(x: TensorData) {
        // Once CrashReporter has recorded a failure for this class, the routine does nothing. The
        // same guard opens every TensorData method below.
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return

        try {
            // x is treated as rows×cols using only shape[0] and shape[1], so only the first
            // rows*cols values change.
            val rows = x.shape[0]
            val cols = x.shape[1]
            val d = x.data
            for (r in 0 until rows) {
                val offset = r * cols
                // Subtracting the row maximum before exp keeps every exponent at or below 0, so
                // exp stays in (0, 1] and cannot overflow, and the result equals plain softmax.
                // Example: row [1, 2, 3] has max 3 and exps ≈ [0.135, 0.368, 1], which sum to ≈
                // 1.503, giving output ≈ [0.090, 0.245, 0.665].
                var maxVal = -Float.MAX_VALUE
                for (c in offset until offset + cols)
                    if (d[c] > maxVal) maxVal = d[c]
                for (c in offset until offset + cols)
                    d[c] = exp((d[c] - maxVal).toDouble()).toFloat()
                var sum = 0f
                for (c in offset until offset + cols)
                    sum += d[c]
                for (c in offset until offset + cols)
                    // The sum is at least 1 because the maximum element becomes exp(0) = 1, so for
                    // finite input the divisor is never zero.
                    d[c] /= sum
            }
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }
    }

    @JvmStatic
    fun transpose2d(x: TensorData): TensorData? {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return null

        try {
            val rows = x.shape[0]
            val cols = x.shape[1]
            // The output shape is [cols, rows], and element (y, xi) moves from y*cols+xi to
            // xi*rows+y. Example: 2×3 [a b c; d e f] becomes 3×2 [a d; b e; c f], with c moving
            // from index 2 to index 4.
            val result = TensorData(intArrayOf(cols, rows))
            val d = x.data
            val r = result.data
            for (y in 0 until rows)
                for (xi in 0 until cols)
                    r[xi * rows + y] = d[y * cols + xi]
            return result
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }

        // This line is reached only after a caught failure. A null from this or another TensorData
        // method therefore means either the guard above or a reported exception.
        return null
    }

    @JvmStatic
    fun permute3d(x: TensorData): TensorData? {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return null

        try {
            val a = x.shape[0]
            val b = x.shape[1]
            val c = x.shape[2]
            // Reverses the axis order, so element (i, j, k) of shape [a, b, c] goes to (k, j, i)
            // of shape [c, b, a]. Example with shape [2, 3, 4]: (0, 1, 2) is read from 0*12+1*4+2
            // = 6 and written to 2*6+1*2+0 = 14.
            val result = TensorData(intArrayOf(c, b, a))
            val d = x.data
            val r = result.data
            for (i in 0 until a)
                for (j in 0 until b)
                    for (k in 0 until c)
                        r[k * (a * b) + j * a + i] = d[i * (b * c) + j * c + k]
            return result
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }

        return null
    }

    @JvmStatic
    fun addInPlace(x: TensorData, b: TensorData) {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return

        try {
            // Adds b.data[k] to every element at position k of the last axis, repeating one
            // length-c vector across the first two axes of x. b.shape is not read, so b.data must
            // hold at least x.shape[2] values.
            val a = x.shape[0]
            val bd = x.shape[1]
            val c = x.shape[2]
            val d = x.data
            val bb = b.data
            for (i in 0 until a)
                for (j in 0 until bd)
                    for (k in 0 until c)
                        d[i * (bd * c) + j * c + k] += bb[k]
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }
    }

    @JvmStatic
    fun concatColumns(xs: Array<TensorData>): TensorData? {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return null

        try {
            // Only xs[0]'s row count is read, so every input must have that many rows. An empty
            // array throws on xs[0], which is reported, and the method returns null.
            val rows = xs[0].shape[0]
            var cols = 0
            for (x in xs)
                cols += x.shape[1]
            val result = TensorData(intArrayOf(rows, cols))
            val r = result.data
            for (row in 0 until rows) {
                // Each output row is built by copying every input's row side by side. Example:
                // widths 2 and 3 give 5 columns, so row 1 takes input one's values 2..3 into 5..6,
                // then input two's values 3..5 into 7..9.
                var offset = row * cols
                for (x in xs) {
                    val d = x.data
                    val w = x.shape[1]
                    System.arraycopy(d, row * w, r, offset, w)
                    offset += w
                }
            }
            return result
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }

        return null
    }

    @JvmStatic
    fun convolve(x: TensorData, w: TensorData): TensorData? {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return null

        try {
            val batch = x.shape[0]
            val inH = x.shape[1]
            val inC = x.shape[2]
            val kH = w.shape[0]
            // A convolution over axis 1 with no padding and stride 1, so the output length is inH
            // - kH + 1; for example, inH 10 with kH 3 gives 8 positions. x is [batch, inH, inC],
            // and the weights are indexed as [kH, inC, outC], with their middle size taken to be
            // x's inC.
            val outH = inH - kH + 1
            val outC = w.shape[2]
            val out = TensorData(intArrayOf(batch, outH, outC))
            val d = x.data
            val o = out.data
            val wd = w.data
            for (b in 0 until batch)
                for (oc in 0 until outC)
                    for (oy in 0 until outH) {
                        var sum = 0f
                        for (ky in 0 until kH)
                            for (ic in 0 until inC)
                                // Each output value sums kH×inC products: input rows oy..oy+kH-1
                                // across all input channels, times the matching kernel weights for
                                // output channel oc. No bias is added here.
                                sum += d[b * (inH * inC) + (oy + ky) * inC + ic] *
                                       wd[(ky * inC + ic) * outC + oc]
                        o[b * (outH * outC) + oy * outC + oc] = sum
                    }
            return out
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }

        return null
    }

    @JvmStatic
    fun dense(x: TensorData, w: TensorData, b: TensorData): TensorData? {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return null

        try {
            val batch = x.shape[0]
            // The output width comes from b.shape[0]. It must equal w.shape[1], because matMul
            // sizes the result from w.shape[1] while the bias loop strides by outFeatures.
            val outFeatures = b.shape[0]
            // matMul returns null after its own guard or a caught failure. The !! then throws, the
            // catch below reports it, and dense returns null as well.
            val out = matMul(x, w)!!
            val bb = b.data
            val o = out.data
            for (r in 0 until batch)
                for (c in 0 until outFeatures)
                    o[r * outFeatures + c] += bb[c]
            return out
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }

        return null
    }

    @JvmStatic
    fun lookupEmbeddings(words: Array<String>, w: TensorData): TensorData? {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return null

        try {
            val count = words.size
            val c = w.shape[1]
            // Each word becomes 128 rows of c values, giving shape [words.size, 128, c]. w is read
            // as a table whose rows are c = w.shape[1] wide.
            val result = TensorData(intArrayOf(count, 128, c))
            val r = result.data
            val wd = w.data
            for (i in 0 until count) {
                // getWordForConv must yield at least 128 indices, each a valid row of w. Row j of
                // word i is copied from wd[tokens[j]*c]; for example, with c 64, token 5 copies
                // wd[320..383].
                val tokens = ModelStorage.getWordForConv(words[i])
                for (j in 0 until 128)
                    System.arraycopy(wd, tokens[j] * c, r, i * (128 * c) + j * c, c)
            }
            return result
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }

        return null
    }

    @JvmStatic
    fun reshapeTo2d(x: TensorData) {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return

        try {
            // Shapes with zero or one dimension are left unchanged.
            if (1 >= x.shape.size)
                return
            var prod = 1
            for (i in 1 until x.shape.size)
                // All trailing dimensions are multiplied into one, so [2, 3, 4] becomes [2, 12].
                prod *= x.shape[i]
            val shape = intArrayOf(x.shape[0], prod)
            x.shape = shape
            val size = shape[0] * shape[1]
            val newData = FloatArray(size)
            // A new array of the computed size replaces data, holding the first min(old size, new
            // size) values. x.size is read as the old element count, so it must not exceed the
            // length of data.
            System.arraycopy(x.data, 0, newData, 0, minOf(x.size, size))
            x.data = newData
            x.size = size
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }
    }

    @JvmStatic
    fun maxPoolRows(x: TensorData, poolSize: Int): TensorData? {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return null

        try {
            val batch = x.shape[0]
            val rows = x.shape[1]
            val cols = x.shape[2]
            // A window of poolSize rows slides by one, so outRows = rows - poolSize + 1; for
            // example, 5 rows with poolSize 2 give 4 outputs. Each output is the per-column
            // maximum over rows orow..orow+poolSize-1.
            val outRows = rows - poolSize + 1
            val out = TensorData(intArrayOf(batch, outRows, cols))
            val d = x.data
            val o = out.data
            for (b in 0 until batch)
                for (c in 0 until cols)
                    for (orow in 0 until outRows) {
                        // Starting from negative infinity lets any value, even -Float.MAX_VALUE,
                        // become the maximum. With poolSize 0, every output stays negative
                        // infinity.
                        var maxVal = Float.NEGATIVE_INFINITY
                        for (k in 0 until poolSize)
                            maxVal = max(maxVal, d[b * (rows * cols) + (orow + k) * cols + c])
                        o[b * (outRows * cols) + orow * cols + c] = maxVal
                    }
            return out
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }

        return null
    }

    @JvmStatic
    fun matMul(x: TensorData, w: TensorData): TensorData? {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return null

        try {
            // Computes [r, k]×[k, c] with k taken from w.shape[0]. x.shape[1] is never read, so
            // x.data must hold r rows of stride k.
            val r = x.shape[0]
            val k = w.shape[0]
            val c = w.shape[1]
            val result = TensorData(intArrayOf(r, c))
            val a = x.data
            val b = w.data
            val o = result.data
            for (i in 0 until r)
                for (j in 0 until c) {
                    // Zeroing the cell before accumulating makes the result independent of how
                    // TensorData fills a new array.
                    o[i * c + j] = 0f
                    for (l in 0 until k)
                        o[i * c + j] += a[i * k + l] * b[l * c + j]
                }
            return result
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }

        return null
    }

    @JvmStatic
    fun appendToList(list: Any?, entry: Any?): Any? {
        // Grows a value that is null, a single item or an ArrayList. Null becomes the entry
        // itself, an ArrayList gets the entry appended and is returned as the same object, and any
        // other value becomes a new list [old, entry]. Callers must store the return value. If the
        // first entry was itself an ArrayList, the next call appends into it instead of wrapping
        // it.
        return when {
            list == null -> entry
            list is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                (list as ArrayList<Any?>).add(entry)
                list
            }
            else -> ArrayList<Any?>(4).apply {
                add(list)
                add(entry)
            }
        }
    }

    @JvmStatic
    fun reluInPlace(x: TensorData) {
        if (CrashReporter.isReported(MatrixViewUtils::class.java))
            return

        try {
            val d = x.data
            // Walks the whole data array regardless of shape. NaN compares false with 0f, so it is
            // left as it is.
            for (i in d.indices)
                if (d[i] < 0f)
                    d[i] = 0f
        }
        catch (t: Throwable) {
            CrashReporter.reportCrash(t, MatrixViewUtils::class.java)
        }
    }

    @JvmStatic
    fun interleave(s1: String, s2: String): String {
        // s1 must be the same length as s2 or one longer; otherwise IllegalArgumentException is
        // thrown. Characters alternate, starting with s1: "ace" and "bd" give "abcde", while "ab"
        // and "abc" throw.
        if (s1.length - s2.length < 0 || s1.length - s2.length > 1)
            throw IllegalArgumentException("Invalid input received")
        val b = StringBuilder((s1.length + s2.length))
        for (index in s1.indices) {
            b.append(s1[index])
            if (s2.length > index) {
                b.append(s2[index])
            }
        }
        return b.toString()
    }

    // Returns the boxed state when the box holds one, otherwise the object itself
    @JvmStatic
    fun unwrap(o: Any?): Any? {
        return if (o is Task2) o.state ?: o else o
    }

    @JvmStatic
    fun logError(message: String?, e: Exception?) {
        // Logs at error level under a fixed tag, including e's stack trace when e is not null.
        Log.e("OMIDLIB", message, e)
    }

    @JvmStatic
    fun isFlagSet(): Boolean {
        // The compared value is always null, so this always returns false
        val flag: Boolean? = null
        return flag == true
    }

    /**
     * 应用状态栏遮挡 fitsSystemWindow属性生效后无须调用
     */
    @JvmStatic
    fun applyStatusBarPadding(view: View) {
        // Only the top padding changes, set to the status bar height plus what i_2.dpToPx returns
        // for 0; left, right and bottom are kept. An unattached view may have no root insets yet,
        // so the work is handed to a TopPaddingListener.
        if (ViewCompat.isAttachedToWindow(view)) {
            val statusBarHeight = getStatusBarHeight(view.context)
            val padding = (statusBarHeight + i_2.dpToPx(
                view.context,
                0
            ))
            view.setPadding(view.paddingLeft, padding, view.paddingRight, view.paddingBottom)
        } else {
            view.addOnAttachStateChangeListener(TopPaddingListener(view, view, 0))
        }
    }

    /**
     * 应用状态栏遮挡 fitsSystemWindow属性生效后无须调用
     */
    @JvmStatic
    fun applyTopMargin(view: View) {
        // 确保布局参数为MarginLayoutParams类型
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            // Views whose layout params are not MarginLayoutParams are skipped silently, whether
            // or not they are attached.
            if (ViewCompat.isAttachedToWindow(view)) {
                val statusBarHeight = getStatusBarHeight(view.context)
                val layoutParams =
                    view.layoutParams as ViewGroup.MarginLayoutParams
                val topMarginPx = statusBarHeight + i_2.dpToPx(
                    view.context,
                    0
                )
                layoutParams.topMargin = topMarginPx
                // Assigning layoutParams back is what requests a new layout; changing topMargin on
                // the existing object alone does not.
                view.layoutParams = layoutParams
            } else {
                view.addOnAttachStateChangeListener(TopMarginListener(view, view, 0))
            }
        }
    }

    /**
     * 获取状态栏高度
     * @param context 上下文
     * @return 状态栏高度（px）
     */
    fun getStatusBarHeight(context: Context): Int {
        // 1. 缓存优先：若已计算过，直接返回缓存值
        if (statusBarHeight > 0) return statusBarHeight

        // 2. 尝试从 Window Insets 获取
        val activity = findActivity(context) ?: return getStatusBarHeightFallback(context)
        // With no Activity in the wrapper chain, or no root insets, the resource fallback is
        // returned without being stored in the field, so the next call measures again.
        try {
            if (statusBarHeight == 0) {
                val decorView = activity.window.decorView
                val rootInsets = ViewCompat.getRootWindowInsets(decorView)
                ?: return getStatusBarHeightFallback(context) // 无 Insets 时直接用兜底逻辑

                val statusBarInsets =
                    rootInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
                // A top inset of 0 is stored as 0, which the cache check treats as not measured,
                // so the next call queries the insets again.
                statusBarHeight = statusBarInsets.top
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return statusBarHeight
    }

    /**
     * 兜底方案：通过系统资源获取状态栏高度
     */
    fun getStatusBarHeightFallback(context: Context?): Int {
        var result = 0
        var value = 0
        try {
            // getIdentifier returns 0 when the resource is absent, and getDimensionPixelSize then
            // throws Resources.NotFoundException. A null context throws through !!. Both cases are
            // caught and give 0.
            val identifier = context!!.resources.getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )
            value = context.resources.getDimensionPixelSize(identifier)
            result = value
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return result
    }

    /**
     * 工具方法：从Context中查找宿主Activity
     */
    fun findActivity(context: Context?): Activity? {
        var ctx = context
        // Unwraps ContextWrapper layers through baseContext until an Activity appears. Reaching a
        // context that is not a ContextWrapper, or null, ends the walk with null.
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    /**
     * 应用状态导航条遮挡 fitsSystemWindow属性生效后无须调用
     */
    @JvmStatic
    fun applyBottomMargin(view: View) {
        // Without a host Activity, nothing happens, not even deferral to a listener.
        val activity = findActivity(view.context) ?: return
        if (ViewCompat.isAttachedToWindow(view)) {
            // When the decor view has no root insets, isNavigationBarVisible returns false and the
            // margin is left unchanged.
            if (isNavigationBarVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
                // 确保布局参数为MarginLayoutParams类型
                if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                    val navigationBarHeight =
                        getNavigationBarHeight(view.context)
                    val layoutParams =
                        view.layoutParams as ViewGroup.MarginLayoutParams
                    val bottomMarginPx = navigationBarHeight + i_2.dpToPx(
                        view.context,
                        0
                    )
                    layoutParams.bottomMargin = bottomMarginPx
                    view.layoutParams = layoutParams
                }
            }

        } else {
            view.addOnAttachStateChangeListener(BottomMarginListener(view, activity, view, 0))
        }
    }

    /**
     * 应用状态导航条遮挡 fitsSystemWindow属性生效后无须调用
     */
    @JvmStatic
    fun applyNavigationBarPadding(
        view: ViewGroup, paddingDp: Int = 0, defaultsMask: Int = 0
    ) {
        // Bit 2 of the mask resets the padding to 0; bit 4 selects a height of -1 instead of 0
        val paddingValue = if ((defaultsMask and 2) != 0) 0 else paddingDp
        val height = if ((defaultsMask and 4) != 0) -1 else 0
        val activity = findActivity(view.context) ?: return
        if (ViewCompat.isAttachedToWindow(view)) {
            if (isNavigationBarVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
                val navigationBarHeight =
                    getNavigationBarHeight(view.context)
                // Bottom padding becomes the navigation bar height plus what i_2.dpToPx returns
                // for paddingValue; the other three sides are kept.
                val padding =
                    (navigationBarHeight + i_2.dpToPx(
                        view.context,
                        paddingValue
                    ))
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
                if (height > 0) {
                    val layoutParams =
                        view.layoutParams as ViewGroup.MarginLayoutParams
                    val heightPx = padding + i_2.dpToPx(
                        view.context,
                        height
                    )
                    layoutParams.height = heightPx
                    view.layoutParams = layoutParams
                }
            }

        } else {
            // The listener receives the resolved paddingValue and height rather than the raw
            // arguments.
            view.addOnAttachStateChangeListener(
                NavBarPaddingListener(
                    view,
                    activity,
                    view,
                    paddingValue,
                    height
                )
            )
        }
    }


    /**
     * 获取虚拟导航条高度
     * @param context 上下文
     * @return 导航条高度（px）
     */
    fun getNavigationBarHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        val point2 = Point()
        display.getSize(point)
        display.getRealSize(point2)
        // When the app area equals the real display size in both dimensions, 0 is returned before
        // the cache is consulted.
        if (point2.y == point.y && point2.x == point.x) {
            return 0
        }
        if (navigationBarHeight > 0) return navigationBarHeight
        val activity = findActivity(context) ?: return getNavigationBarHeightFallback(context)
        try {
            if (navigationBarHeight == 0) {
                val decorView = activity.window.decorView
                val rootInsets = ViewCompat.getRootWindowInsets(decorView)
                ?: return getNavigationBarHeightFallback(context) // 无 Insets 时直接用兜底逻辑

                val statusBarInsets =
                    rootInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                // Only the bottom inset is read. A bottom of 0 leaves the cache at 0, so the next
                // call queries the insets again.
                navigationBarHeight = statusBarInsets.bottom
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return navigationBarHeight
    }

    /**
     * 兜底方案：通过系统资源获取导航条高度
     */
    fun getNavigationBarHeightFallback(context: Context?): Int {
        var result = 0
        var value = 0
        try {
            // Same lookup as the status bar fallback, using the navigation_bar_height dimen; any
            // failure yields 0.
            val identifier = context!!.resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android"
            )
            value = context.resources.getDimensionPixelSize(identifier)
            result = value
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return result
    }

    /**
     * 判断指定类型的系统栏是否可见
     */
    fun isNavigationBarVisible(activity: Activity, type: Int): Boolean {
        val decorView = activity.window.decorView
        // Any WindowInsetsCompat.Type mask can be passed as type. Missing root insets, as on a
        // detached decor view, count as not visible.
        val rootInsets = ViewCompat.getRootWindowInsets(decorView) ?: return false
        return rootInsets.isVisible(type)
    }

    /**
     * Caches shared by the inset helpers, where 0 means not measured. Setting a field back to 0
     * forces a fresh measurement on the next call.
     */
    @JvmField
    var statusBarHeight = 0
    @JvmField
    var navigationBarHeight = 0
    @JvmField
    var enabled = true


    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // 检查当前焦点视图
        val view = activity.currentFocus
        // With no focused view there is no window token to pass, so nothing is hidden.
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
