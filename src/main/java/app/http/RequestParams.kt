package app.http

// Request config hook
data class RequestParams(
    var retryCount: Int = 0,
    internal val interceptorHook: (suspend () -> Unit)? = null,
    internal val cacheable: Boolean = false,
    internal val cachePolicy: CachePolicy? = null,
)
