/*
 * Supplies the app system config from memory, else from the MMKV cache, else by starting a
 * background fetch through syncConfig that writes the response to MMKV and memory. getAppConf
 * never waits for that fetch, so it returns null until the fetched result lands in
 * cachedConfigResp. syncing, retryCount and lastFetchTime limit how often getAppConf starts
 * fetches.
 */
package app.network.config

import app.loading.primaryJson
import com.landator.network.game.entity.resp.AppConf
import com.landator.network.game.entity.resp.AppConfResp
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.tencent.mmkv.MMKV
import json.GsonHelper
import kotlinx.coroutines.launch
import lucky.settings.LuckySettings

/**
 * App 配置工具类
 * - 本地缓存 + 1 天同步
 * - 解析兑换率等系统配置
 */
object AppConfigHelper {

    var syncing = false
    var retryCount = 0
    var lastFetchTime = 0L
    var cachedConfigResp: AppConfResp? = null

    /**
     * 获取 App 系统配置
     */
    fun getAppConf(): AppConf? {
        if (cachedConfigResp != null) {
            return cachedConfigResp?.appConf
        }
        var cacheJson: String? = ""
        try {
            val mmkv = c_2.g ?: MMKV.defaultMMKV()
            cacheJson = mmkv.decodeString("key_app_sys_configs_2022_11_8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!cacheJson.isNullOrEmpty()) {
            cachedConfigResp = GsonHelper.getGson().fromJson(cacheJson, AppConfResp::class.java)
        } else if ((retryCount < 5 || System.currentTimeMillis() - lastFetchTime > 60000L) && !syncing) {
            if (System.currentTimeMillis() - lastFetchTime > 60000L) {
                retryCount = 0
            }
            syncConfig()
            retryCount++
            lastFetchTime = System.currentTimeMillis()
        }
        return cachedConfigResp?.appConf
    }

    /**
     * 从服务端同步配置
     */
    fun syncConfig() {
        // 已有配置时，一天内不重复同步
        val shouldSync = if (cachedConfigResp != null) {
            // 86400000 ms is one day; without a memory cache the fetch always proceeds.
            System.currentTimeMillis() - LuckySettings.lastUpdateAppConfigTime >= 86400000L
        } else {
            true
        }
        if (shouldSync && i_2.isLoggedIn()) {
            // The time is stamped before the request, so calls within the day are held back even
            // while it is in flight; a failed result resets it to 0 below.
            LuckySettings.lastUpdateAppConfigTime = System.currentTimeMillis()
            try {
                MMKV.defaultMMKV().encode("key_last_update_app_config_time_2022_12_05", LuckySettings.lastUpdateAppConfigTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // syncing keeps getAppConf from starting a second fetch until this one settles.
            syncing = true
            primaryJson.launch {
                val result = ApiClient.requestData { getConfig() }
                if (result.error == null) {
                    val config = result.data
                    if (config != null) {
                        val respJson = GsonHelper.getGson().toJson(config)

                        // 保存到本地缓存
                        try {
                            val mmkv = c_2.g ?: MMKV.defaultMMKV()
                            mmkv.encode("key_app_sys_configs_2022_11_8", respJson)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        cachedConfigResp = config

                        syncing = false
                    }
                }

                // 同步失败，重置更新时间
                if (result.error != null) {
                    LuckySettings.lastUpdateAppConfigTime = 0L
                    try {
                        MMKV.defaultMMKV().encode("key_last_update_app_config_time_2022_12_05", 0L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    syncing = false
                }
            }
        }
    }

    /**
     * 获取步数兑换率
     * @return 兑换步数
     */
    fun getExchangeSteps(): Float {
        // Gives 0 when no config is available yet.
        return getAppConf()?.exchangeSteps ?: 0f
    }
}
