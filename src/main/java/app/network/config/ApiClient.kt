/*
 * Builds the shared LuckyApiService client: configure passes the application, the base URL from
 * settings, MatrixViewUtils as error callback and the signing, token-refresh and error
 * interceptors to Api.init, then keeps the created service.
 */
package app.network.config

import app.bootstrap.AppInitProvider
import app.http.Api
import app.http.BaseApi
import app.interceptor.ErrorInterceptor
import app.net.interceptor.RequestSigningInterceptor
import app.net.interceptor.TokenRefreshInterceptor
import app.utils.MatrixViewUtils
import setup.AppStats
import okhttp3.Interceptor

object ApiClient : BaseApi<LuckyApiService>() {

    lateinit var service: LuckyApiService

    override fun configure(api: Api<LuckyApiService>) {
        api.init(
            application = AppInitProvider.application,
            baseUrl = AppStats.settings().network().baseUrl,
            reqApi = LuckyApiService::class.java,
            errorCallback = MatrixViewUtils,
            interceptors = *createInterceptors()
        )
        // service is lateinit, so reading it before configure runs throws; the !! throws if init
        // left no service.
        service = api.service!!
    }

    fun createInterceptors(): Array<Interceptor> {
        return arrayOf(
            RequestSigningInterceptor(),
            TokenRefreshInterceptor(),
            ErrorInterceptor()
        )
    }
}
