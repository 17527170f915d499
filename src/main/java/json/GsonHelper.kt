/*
 * Shares one Gson instance, which is thread-safe, across callers.
 */
package json

import com.google.gson.Gson

/**
 * 全局共用的 Gson 实例
 */
object GsonHelper {

    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
