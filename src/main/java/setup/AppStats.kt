package setup

import android.app.Application
import app.bootstrap.AppInitProvider
import app.device.CommonStore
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

        /**
         * Stores the event uploader's settings where it reads them: the upload URL on the same
         * server (system property "app.eventUrl" overrides it), and the event app id and key
         * (system properties "app.eventAppId" / "app.eventAppKey", else the string resources).
         */
        fun applyEventSettings() {
            val app = AppInitProvider.application
            CommonStore.putString("event_url", System.getProperty("app.eventUrl") ?: baseUrl.trimEnd('/') + "/api/event/upload")
            CommonStore.getInstance().putInt("event_app_id", (System.getProperty("app.eventAppId") ?: app.getString(R.string.event_app_id)).toInt())
            CommonStore.putString("event_app_key", System.getProperty("app.eventAppKey") ?: app.getString(R.string.event_app_key))
        }
    }
}
