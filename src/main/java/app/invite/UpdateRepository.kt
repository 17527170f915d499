/*
 * Checks for app updates over the network and keeps the last result and a list of ignored
 * versions. checkVersion stores the response body under the same key that loadCachedVersion later
 * decodes from MMKV, so the cached copy reflects the last successful check. isVersionIgnored
 * rebuilds the ignored list from indexed entries on each call and compares against it.
 */
package app.invite

import android.text.TextUtils
import app.network.config.ApiClient
import com.google.gson.internal.c_2
import com.velteZa.lucky.network.entity.resp.CheckVersionResp
import com.tencent.mmkv.MMKV
import json.GsonHelper
import java.util.ArrayList

class UpdateRepository {
    /**
     * 请求检查更新
     * @return 获取到的新的最新 CheckVersionResp , 请求失败会返回 null
     */
    suspend fun checkVersion(): CheckVersionResp? {
        val ret = ApiClient.sendRequest {
            checkVersion()
        }
        val response = ret.data
        // A response with no error but null data still makes this return null.
        if (ret.error == null && response != null) {
            c_2.f.v("key_check_version", response.data, false)
            return response.data
        }
        return null
    }

    /**
     * 从本地缓存中获取已经获取过的数据
     * @return 存在则返回上一次获取到的版本结果,不存在则返回 null
     */
    fun loadCachedVersion(): CheckVersionResp? {
        // Null when nothing is cached or the string fails to parse; read errors are swallowed.
        return try {
            var json = ""
            try {
                val mmkv = c_2.g ?: MMKV.defaultMMKV()
                val cached = mmkv.decodeString("key_check_version")
                if (cached != null) {
                    json = cached
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            GsonHelper.getGson().fromJson(json, CheckVersionResp::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 判断某个版本是否忽略
     */
    fun isVersionIgnored(versionName: String): Boolean {
        val cache = c_2.f
        val ignoredVersions = ArrayList<String>()
        try {
            // 按下标逐条读取已忽略的版本
            val size = cache.i("key_ignore_version_array_index", false)
            for (index in 0 until size) {
                val json = cache.l("key_ignore_version$index", false)
                if (!TextUtils.isEmpty(json)) {
                    ignoredVersions.add(GsonHelper.getGson().fromJson<String>(json, IgnoredVersionType().type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Matching is exact string equality; if reading failed partway, only entries read before
        // the failure count.
        return ignoredVersions.contains(versionName)
    }
}
