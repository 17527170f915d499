/*
 * Exposes CoinsApi once configure runs; reading service earlier throws
 * UninitializedPropertyAccessException.
 */
package api

import app.http.Api
import app.http.BaseApi
import app.utils.MatrixViewUtils
import setup.AppStats

/**
 * The coin-center client: CoinsApi on the shared network settings.
 */
object CoinsRequester : BaseApi<CoinsApi>() {

    lateinit var service: CoinsApi

    override fun configure(api: Api<CoinsApi>) {
        val builder = AppStats.settings()
        // The base URL and interceptors come from AppStats' network settings; the spread passes
        // the interceptors as varargs.
        api.init(builder.application(), builder.network().baseUrl, CoinsApi::class.java, MatrixViewUtils, interceptors = *builder.network().interceptors)
        service = api.service!!
    }
}
