/*
 * Tracks which one-time tasks are completed, keyed by the id that a_2.b derives from a task type,
 * and persists a JSON snapshot in LuckySettings.onceTaskState. loadState parses that snapshot once
 * into state and copies each task's status into statusMap. When no snapshot exists, it starts sync
 * instead, so isCompleted returns false until the fetch stores one. markCompleted edits the parsed
 * list, re-serializes it and clears state so that loadState rebuilds the map.
 */
package app.goldcoin

import androidx.recyclerview.widget.a_2
import api.CoinsRequester
import com.landator.network.center.entity.model.OnceTask
import com.landator.network.center.entity.resp.OnceTaskResp
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import json.GsonHelper
import kotlinx.coroutines.launch
import app.loading.primaryJson
import lucky.settings.LuckySettings

object OnceTaskStateHelper {

    private var state: OnceTaskResp? = null
    private val statusMap = mutableMapOf<Int, Int>()

    fun markCompleted(type: Int) {
        // If there is no snapshot yet, loadState only starts a sync, state stays null and the
        // completion is not recorded.
        loadState()
        if (state == null) {
            return
        }
        val status = statusMap[a_2.b(type)]
        // A null status means the task is missing from the snapshot, so a new OnceTask with status
        // 1 is appended instead of updating an entry.
        if (status != null) {
            if (status == 1) {
                return
            }
            state?.list?.forEach {
                if (it.taskId == a_2.b(type)) {
                    it.status = 1
                }
            }
        } else {
            state?.list?.add(OnceTask(a_2.b(type), 1))
        }
        LuckySettings.onceTaskState = GsonHelper.getGson().toJson(state)
        // Clearing state forces loadState to re-parse the saved JSON, which writes status 1 into
        // statusMap.
        state = null
        loadState()
    }

    fun loadState() {
        if (LuckySettings.onceTaskState.isNullOrEmpty()) {
            sync(false)
            return
        }
        if (state != null) {
            return
        }
        // Entries in statusMap are only overwritten here, never removed.
        state = GsonHelper.getGson().fromJson(LuckySettings.onceTaskState, OnceTaskResp::class.java)
        state?.list?.forEach { statusMap[it.taskId] = it.status }
    }

    fun isCompleted(type: Int): Boolean {
        loadState()
        return statusMap[a_2.b(type)] == 1
    }

    fun sync(force: Boolean) {
        // Once synced, refresh at most every 12 hours unless forced
        if (LuckySettings.syncOnceTaskState && !force && System.currentTimeMillis() - LuckySettings.syncOnceTaskStateTime < 43_200_000L) {
            return
        }
        primaryJson.launch {
            val rsp = CoinsRequester.requestData { fetchOnceTasks() }
            if (rsp.error == null) {
                rsp.data?.let { resp ->
                    LuckySettings.onceTaskState = GsonHelper.getGson().toJson(resp)
                    LuckySettings.syncOnceTaskState = true
                    try {
                        (c_2.g ?: MMKV.defaultMMKV()).encode("key_sync_once_task_state", true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LuckySettings.syncOnceTaskStateTime = System.currentTimeMillis()
                    try {
                        (c_2.g ?: MMKV.defaultMMKV()).encode("key_sync_once_task_state_time", LuckySettings.syncOnceTaskStateTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Drops the cached parse so loadState rebuilds statusMap from the fresh server
                    // data.
                    state = null
                    loadState()
                }
            }
        }
    }
}
