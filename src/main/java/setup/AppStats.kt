package setup

import android.app.Application
import app.bootstrap.AppInitProvider
import app.network.config.ApiClient
import com.healthandfitness.android.luckysteps.R
import okhttp3.Interceptor

/**
 * The settings the HTTP clients read when they are first built: the Application and the network
 * settings.
 */
object AppStats {

    @JvmStatic
    fun settings(): Settings = Settings

    object Settings {
        fun application(): Application = AppInitProvider.application

        fun network(): Network = Network
    }

    object Network {
        /**
         * The server every client talks to: the system property "app.baseUrl" when it is set,
         * otherwise the string resource api_base_url.
         */
        val baseUrl: String
            get() = System.getProperty("app.baseUrl")
                ?: AppInitProvider.application.getString(R.string.api_base_url)

        val interceptors: Array<Interceptor>
            get() = ApiClient.createInterceptors()
    }
}
