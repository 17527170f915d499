package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Turns an HTTP error status into an IOException, so the request takes Api's retry and error path.
 */
class ErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} ${response.message} for ${chain.request().url}")
        }
        return response
    }
}
