/*
 * Keeps task completion info in memory, backed by a JSON string in MMKV under
 * key_task_complete_info. Reads fall back to MMKV and then to an asynchronous network sync. The
 * sync is throttled by an attempt counter here and by a four-hour stamp in AppPrefs. Writes update
 * both the store and the cache.
 */
package app.network.config

import app.permission.AppPrefs
import com.google.gson.internal.c_2
import com.velteZa.lucky.network.entity.resp.TaskCompleteResp
import com.tencent.mmkv.MMKV
import json.GsonHelper
import kotlinx.coroutines.launch
import scope.AppScope

object TaskHelper {
    private var cachedCompleteResp: TaskCompleteResp? = null
    private var syncAttempts = 0
    private var lastSyncTime = 0L

    fun getCompleteInfo(): TaskCompleteResp? {
        var str: String
        // Once the cache is set, later calls return it without touching storage or the network.
        if (cachedCompleteResp == null) {
            try {
                // The default MMKV instance is used whenever c_2.g is null.
                val kv = c_2.g ?: MMKV.defaultMMKV()
                str = kv.decodeString("key_task_complete_info") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                str = ""
            }
            if (str.isNotEmpty()) {
                cachedCompleteResp =
                    GsonHelper.getGson().fromJson(str, TaskCompleteResp::class.java)
            } else if (syncAttempts < 5 || System.currentTimeMillis() - lastSyncTime > 60000) {
                if (System.currentTimeMillis() - lastSyncTime > 60000) {
                    syncAttempts = 0
                }
                // The sync runs in the background, so this call still returns null; a later call
                // sees the cached result.
                syncConfig()
                syncAttempts++
                lastSyncTime = System.currentTimeMillis()
            }
        }
        return cachedCompleteResp
    }

    fun updateInviteCount(count: Int) {
        // If no info exists yet, a new response is created from count and then saved.
        val completeInfo = getCompleteInfo() ?: TaskCompleteResp(count)
        completeInfo?.inviteSuccessCount = count
        saveCompleteInfo(completeInfo)
    }

    private fun syncConfig() {
        // Stamped before the request so that overlapping calls within four hours do not start
        // another request.
        if (cachedCompleteResp == null || System.currentTimeMillis() - AppPrefs.updateTaskCompleteTime >= 4 * 60 * 60 * 1000) {
            AppPrefs.updateTaskCompleteTime = System.currentTimeMillis()
            AppScope.launch {
                val result = ApiClient.requestData { taskCompleteInfo() }
                if (result.error == null) {
                    result.data?.let {
                        val json = GsonHelper.getGson().toJson(it)
                        try {
                            val kv = c_2.g ?: MMKV.defaultMMKV()
                            kv.encode("key_task_complete_info", json)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        cachedCompleteResp = it
                    }
                }
                if (result.error != null) {
                    // Clearing the stamp on error lets the next sync try again at once instead of
                    // waiting four hours.
                    AppPrefs.updateTaskCompleteTime = 0L
                }
            }
        }
    }

    private fun saveCompleteInfo(completeInfo: TaskCompleteResp?) {
        val json = GsonHelper.getGson().toJson(completeInfo)
        try {
            val kv = c_2.g ?: MMKV.defaultMMKV()
            kv.encode("key_task_complete_info", json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The cache is set even if the MMKV write failed, so this process still sees the new
        // value.
        cachedCompleteResp = completeInfo
    }
}
