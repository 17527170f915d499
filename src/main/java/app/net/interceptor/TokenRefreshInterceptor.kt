package app.net.interceptor

import com.google.gson.internal.i_2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the user's current token (header "token"), read afresh for each request, so a token
 * that a login replaced is never sent again. No header is sent before the first login.
 */
class TokenRefreshInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = i_2.getToken()
        if (token.isEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("token", token).build())
    }
}
