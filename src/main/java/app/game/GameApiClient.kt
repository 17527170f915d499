/*
 * Singleton that builds the GameApi service from the app's settings and network configuration.
 */
package app.game

import app.http.Api
import app.http.BaseApi
import app.utils.MatrixViewUtils
import setup.AppStats

object GameApiClient: BaseApi<GameApi>() {

    /**
     * Reading this before configure runs throws UninitializedPropertyAccessException.
     */
    lateinit var service: GameApi

    override fun configure(api: Api<GameApi>) {
        val config = AppStats
        val builder = config.settings()
        api.init(builder.application(), builder.network().baseUrl, GameApi::class.java, MatrixViewUtils, interceptors = *builder.network().interceptors)
        // The !! throws if api.init left service null.
        service = api.service!!
    }


}
