package app.net.interceptor

import app.bootstrap.AppInitProvider
import okhttp3.Interceptor
import okhttp3.Response
import ui.insets.AppInfo
import java.util.Locale

/**
 * Adds the base data (the client's version code and language) to every request as headers.
 */
class RequestSigningInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        getBaseData().forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }

    companion object {
        fun getBaseData(): Map<String, String> = mapOf(
            "version_code" to AppInfo.getVersionCode(AppInitProvider.application).toString(),
            "Accept-Language" to Locale.getDefault().toLanguageTag(),
        )
    }
}
