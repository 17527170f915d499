/*
 * The default RequestParams gives a single attempt, no hook and no caching.
 */
package app.http

interface Requester<T : Any?> {

    suspend fun <V> requestData(
        params: RequestParams = RequestParams(),
        block: suspend T.() -> ApiResponse<V>
    ): Result<V>

    suspend fun <V> sendRequest(params: RequestParams = RequestParams(), block: suspend T.() -> V): Result<V>
}
