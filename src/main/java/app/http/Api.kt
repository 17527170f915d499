/*
 * Wraps a Retrofit service of type T so each request runs on a chosen dispatcher and returns a
 * Result instead of throwing. init must run first: it stores the application, error callback and
 * dispatcher, then builds the OkHttp client and the service. requestData and sendRequest both go
 * through handleRequest, which checks connectivity, calls realRequest, retries while
 * RequestParams.retryCount is above zero and finally reports the failure. realRequest runs the
 * caller's block with the service as receiver and turns an ApiResponse with a bad code into
 * ApiException2.
 */
package app.http

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.brivato.FlowCallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class Api<T> : Requester<T> {

    /**
     * Null until init runs; while it is null, realRequest fails with IllegalArgumentException.
     */
    internal var service: T? = null
    private var application: Application? = null
    private var errorCallback: ErrorCallback<T>? = null
    internal var dispatcher = Dispatchers.IO

    internal fun init(
        application: Application?,
        baseUrl: String,
        reqApi: Class<T>?,
        errorCallback: ErrorCallback<T>?,
        apiRequestDispatcher: CoroutineDispatcher = Dispatchers.IO,
        vararg interceptors: Interceptor,
    ) {
        this.application = application
        this.errorCallback = errorCallback
        this.dispatcher = apiRequestDispatcher

        // Each timeout is 10 seconds, and interceptors are added in the order given.
        val client = OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            interceptors.forEach { addInterceptor(it) }
        }.build()
        service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .build()
            .create(reqApi)
    }

    override suspend fun <V : Any?> requestData(
        params: RequestParams,
        block: suspend T.() -> ApiResponse<V>
    ): Result<V> {
        val response = handleRequest(params, block)

        // Example: a call whose code is OK but whose data() is null passes realRequest, so error
        // is null too and the result carries IllegalStateException.
        val data: Result<V> = response.data?.takeIf { it.data() != null }?.run {
            Result(data(), response.error)
        } ?: response.error?.run {
            Result(null, response.error)
        } ?: Result(null, IllegalStateException("null response data"))

        return data
    }

    override suspend fun <V> sendRequest(
        params: RequestParams,
        block: suspend T.() -> V
    ): Result<V> {
        return handleRequest(params, block)
    }

    suspend fun <V> handleRequest(
        params: RequestParams,
        block: suspend T.() -> V
    ): Result<V> {
        val exception = try {
            // Without an application the device is treated as online; offline raises
            // UnknownHostException, which goes through the same retry path as any other failure.
            val online: Boolean = application?.let {
                val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
            } ?: true
            if (!online) {
                throw UnknownHostException()
            }
            return Result(realRequest(block), null)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops instead of the cancel being
            // returned or retried.
            if (e is CancellationException) throw e
            e
        }
        // Retry while attempts remain, otherwise report the failure
        if (params.retryCount > 0) {
            // This decrements the caller's own RequestParams, so retryCount 2 means up to three
            // attempts, and a reused params object keeps the lowered count.
            params.retryCount -= 1
            // The hook runs before every retry, not before the first attempt.
            params.interceptorHook?.invoke()
            return handleRequest(params, block)
        } else {
            exception.toString()
            // The callback is skipped when the request is cacheable or has a cache policy whose
            // isValid() returns true.
            if (!params.cacheable && (params.cachePolicy == null || !params.cachePolicy!!.isValid())) {
                errorCallback?.onError(exception)
            }
            return Result(null, exception)
        }
    }

    internal suspend fun <V> realRequest(call: suspend T.() -> V): V =
        service?.run {
            withContext(dispatcher) { call() }.also {
                // A null result throws here and, like the ApiException2 below, is caught by
                // handleRequest and may be retried.
                checkNotNull(it) {
                    "null response"
                }

                if (it is ApiResponse<*>) {
                    if (!it.isCodeOk()) {
                        throw ApiException2(it.code(), it.msg() ?: "")
                    }
                }
            }
        } ?: throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")
}
