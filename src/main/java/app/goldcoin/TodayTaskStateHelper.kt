/*
 * Caches today's coin records as a JSON snapshot in LuckySettings.todayTaskState and groups them
 * by task id for lookups. ensureLoaded is called at the start of every query. It parses the
 * snapshot into recordResp and regroups recordsByTaskId whenever the grouped count differs from
 * the list size. It resyncs when the snapshot is from another day or missing. sync fetches fresh
 * records in a coroutine, stamps saveTime, rebuilds the cache and posts a TaskTypeEvent.
 */
package app.goldcoin

import androidx.recyclerview.widget.a_2
import api.CoinsRequester
import com.landator.network.center.entity.model.Record
import com.landator.network.center.entity.resp.CurCoinRecordResp
import ui.insets.DateUtils
import json.GsonHelper
import kotlinx.coroutines.launch
import app.loading.primaryJson
import lucky.settings.LuckySettings
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import events.TaskTypeEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TodayTaskStateHelper {

    private var recordResp: CurCoinRecordResp? = null
    private var recordsByTaskId = ConcurrentHashMap<Int, CopyOnWriteArrayList<Record>>()
    /**
     * Set while ensureLoaded rebuilds the grouping; calls that arrive during that time return
     * early.
     */
    private var syncing = false
    private var lastSyncTime = 0L

    /**
     * Appends a record with adFlag 1 for video and 0 otherwise, and a timestamp in seconds. With
     * no parsed snapshot, nothing is added or saved.
     */
    fun addRecord(type: Int, isVideo: Boolean, amount: Int) {
        ensureLoaded()
        recordResp?.list?.add(
            Record(a_2.b(type), if (isVideo) 1 else 0, 1, 1, amount, (System.currentTimeMillis() / 1000).toInt())
        )
        if (recordResp != null) {
            LuckySettings.todayTaskState = GsonHelper.getGson().toJson(recordResp)
        }
        // The list now holds one more record than the grouping, for example 6 against 5, so this
        // call re-parses and regroups.
        ensureLoaded()
    }

    fun getRecords(type: Int): CopyOnWriteArrayList<Record>? {
        ensureLoaded()
        val list = recordsByTaskId[a_2.b(type)]
        // Returns a copy so callers cannot change the cached list.
        return list?.let { CopyOnWriteArrayList(it) }
    }

    fun getFilteredRecords(type: Int): CopyOnWriteArrayList<Record>? {
        ensureLoaded()
        val originList = recordsByTaskId[a_2.b(type)]
        val filteredList = CopyOnWriteArrayList<Record>()
        if (originList == null) {
            // Null when the task has no records; an empty list when it has records but none match.
            return null
        }
        val typeConfig = GoldCoinCenter.findTypeConfig(type)
        // A taskFactor of 0, or no config at all, selects records with adFlag 1; any other factor
        // selects adFlag 0.
        val isVideoRequired = if ((typeConfig?.taskFactor ?: 0f) == 0f) 1 else 0
        val copiedList = CopyOnWriteArrayList(originList)
        copiedList.forEach { record: Record ->
            if (record.adFlag == isVideoRequired) {
                filteredList.add(record)
            }
        }
        return filteredList
    }

    fun ensureLoaded() {
        if (LuckySettings.todayTaskState.isNullOrEmpty()) {
            sync()
            return
        }
        if (syncing) {
            return
        }
        // Cached records already grouped: only resync when they are from another day
        val cachedList = recordResp?.list
        if (cachedList != null && cachedList.size == recordsByTaskId.values.sumOf { it.size }) {
            // A missing saveTime becomes 0, which is never the same day, so a sync starts.
            if (!DateUtils.isSameDay(System.currentTimeMillis(), recordResp?.saveTime ?: 0L)) {
                sync()
            }
            return
        }
        syncing = true
        recordResp = GsonHelper.getGson().fromJson(LuckySettings.todayTaskState, CurCoinRecordResp::class.java)
        val tempMap = ConcurrentHashMap<Int, CopyOnWriteArrayList<Record>>()
        recordResp?.list?.toMutableList()?.forEach {
            if (tempMap[it.taskId] == null) {
                tempMap[it.taskId] = CopyOnWriteArrayList()
            }
            tempMap[it.taskId]?.add(it)
        }
        recordsByTaskId = try {
            ConcurrentHashMap(tempMap)
        } catch (e: Exception) {
            ConcurrentHashMap()
        }
        syncing = false
    }

    fun hasRecord(type: Int): Boolean {
        ensureLoaded()
        return hasRecordWithAdFlag(type, true) || hasRecordWithAdFlag(type, false)
    }

    fun hasRecordWithAdFlag(type: Int, isVideo: Boolean): Boolean {
        ensureLoaded()
        return recordsByTaskId[a_2.b(type)]?.toMutableList()
            ?.firstOrNull { it.adFlag == (if (isVideo) 1 else 0) } != null
    }

    fun sync(callback: Runnable? = null, force: Boolean = false) {
        // Throttle requests to once every 3 hours unless forced
        if (System.currentTimeMillis() - lastSyncTime < 10_800_000L && !force) {
            callback?.run()
            return
        }
        // Set before the request, so further calls within 3 hours skip it.
        lastSyncTime = System.currentTimeMillis()
        primaryJson.launch {
            val rsp = CoinsRequester.requestData { fetchTodayRecords() }
            rsp.error?.let {
                // Resetting to 0 lets the next call retry immediately after a failure.
                lastSyncTime = 0
                callback?.run()
            }
            if (rsp.error == null) {
                rsp.data?.let {
                    it.saveTime = System.currentTimeMillis()
                    LuckySettings.todayTaskState = GsonHelper.getGson().toJson(it)
                    // A null recordResp fails the size check, and syncing is reset, so
                    // ensureLoaded always re-parses the new snapshot. A successful response with
                    // no data runs no callback.
                    recordResp = null
                    syncing = false
                    ensureLoaded()
                    (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(TaskTypeEvent::class.java.name, TaskTypeEvent(null))
                    callback?.run()
                }
            }
        }
    }
}
