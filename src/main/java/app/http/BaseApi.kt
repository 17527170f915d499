/*
 * Delegates both request methods to one Api that subclasses set up in configure; configure runs
 * from the base constructor, before subclass properties are initialized.
 */
package app.http

abstract class BaseApi<T : Any?> : Requester<T> {
    val api = Api<T>()

    init {
        configure(api)
    }

    abstract fun configure(api: Api<T>)

    override suspend fun <V : Any?> requestData(
        params: RequestParams,
        block: suspend T.() -> ApiResponse<V>
    ) = api.requestData(params, block)

    override suspend fun <V> sendRequest(params: RequestParams, block: suspend T.() -> V) = api.handleRequest(params, block)
}
