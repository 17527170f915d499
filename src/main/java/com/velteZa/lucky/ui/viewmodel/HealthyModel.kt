/*
 * Tracks a day's water intake in eight two-hour slots and a per-day weight history, both read from
 * SQLDatabase. drinkWater stores one WaterEntity on the IO dispatcher and then calls
 * loadWaterData, which hands this model to WaterLoadCoroutine to rebuild waterData.
 * getAlreadyDrunkCount marks the shared waterVolumes beans from today's rows. Water records are
 * timed by ServerTimeInterceptor, while loadWeightList uses the device clock and publishes
 * weightList on the main thread.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bootstrap.AppInitProvider
import app.coroutines.WaterLoadCoroutine
import app.event2.ServerTimeInterceptor
import app.notification.ResidentNotification
import app.permission.AppPrefs
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.WaterEntity
import com.velteZa.lucky.db.entity.WeightEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stepservice.StepService
import ui.WaterBean
import ui.insets.DateUtils
import java.util.Date

class HealthyModel : BaseViewModel() {
    val weightList = MutableLiveData<LinkedHashMap<String, WeightEntity>>()
    val waterData = MutableLiveData<WaterData>()

    /**
     * Each slot covers hours from start inclusive to end exclusive, so the eight slots tile 07:00
     * to 22:59 without gaps; an hour before 7 or from 23 on falls into no slot.
     */
    val waterVolumes = arrayListOf(
        WaterBean(7, 9, "07:00-08:59"),
        WaterBean(9, 11, "09:00-10:59"),
        WaterBean(11, 13, "11:00-12:59"),
        WaterBean(13, 15, "13:00-14:59"),
        WaterBean(15, 17, "15:00-16:59"),
        WaterBean(17, 19, "17:00-18:59"),
        WaterBean(19, 21, "19:00-20:59"),
        WaterBean(21, 23, "21:00-22:59")
    )

    fun drinkWater(waterBean: WaterBean?) {
        // 标记还喝水
        viewModelScope.launch(Dispatchers.IO) {
            val currentTimestamp = (ServerTimeInterceptor.currentServerTime())
            // With a slot given, the record is timed at that slot's start hour through
            // DateUtils.startOfHour; with null it is timed at the current server time.
            val start =
                if (waterBean != null) {
                    DateUtils.startOfHour(
                        currentTimestamp, waterBean.start
                    )
                } else {
                    currentTimestamp
                }
            // The day key comes from the chosen timestamp, in the same form getAlreadyDrunkCount
            // uses for its query.
            val date = DateUtils.formatDay(Date(start))
            val cupCapacity = AppPrefs.healthyWaterCupCapacity
            val waterEntity = WaterEntity(
                0L,
                date,
                cupCapacity,
                cupCapacity,
                start
            )
            // The insert finishes before loadWaterData runs, so the reload sees the new row;
            // loadWaterData starts its own coroutine.
            SQLDatabase.getDatabase().waterDao().insert(waterEntity)
            loadWaterData()
            ResidentNotification.waterRedVisible = null
            StepService.helper
                .sendDefaultAction(AppInitProvider.app)
        }
    }

    suspend fun getAlreadyDrunkCount(): Pair<Int, Int> {
        // clone copies only the list, so the resets here and the marks below change the same
        // WaterBean objects that waterVolumes holds.
        val copyOf = waterVolumes.clone() as ArrayList<WaterBean>
        copyOf.forEach {
            it.isAlreadyDrunk = false
            it.isCanRehydration = false
            it.isWaitDrunk = false
        }
        val currentTimestamp = ServerTimeInterceptor.currentServerTime()
        val date = DateUtils.formatDay(Date(currentTimestamp))
        val waterDao = SQLDatabase.getDatabase().waterDao()
        val queryLessThan = waterDao.query(date)
        // Each of today's rows marks the first slot whose range holds its hour: a drink at 09:40
        // has hour 9, and 9 >= 9 and 9 < 11 select "09:00-10:59". Rows at hours outside 7 to 22
        // mark nothing.
        queryLessThan.forEach { waterEntity ->
            val hour =
                DateUtils.getHourOfDayFromMillis(
                    waterEntity.timestamp)
            for (waterBean in copyOf) {
                if (hour >= waterBean.start && hour < waterBean.end) {
                    waterBean.isAlreadyDrunk = true
                    break
                }
            }
        }
        // Counts slots, not rows: three drinks in one slot add one. The result is (drunk slots,
        // 8), for example (3, 8).
        var counter = 0
        copyOf.forEach {
            if (it.isAlreadyDrunk) {
                counter++
            }
        }
        return Pair(counter, copyOf.size)
    }

    fun loadWaterData() {
        viewModelScope.launch(Dispatchers.IO) { WaterLoadCoroutine(this@HealthyModel).invokeSuspend() }
    }

    fun loadWeightList() {
        viewModelScope.launch {
            val map = LinkedHashMap<String, WeightEntity>()
            val weightDao = SQLDatabase.getDatabase().weightDao()
            // One day ahead of the device clock, so rows stamped later today still fall under the
            // query bound.
            val today = System.currentTimeMillis() + 24 * 60 * 60 * 1000 // 明天
            val queryLessThan = weightDao.queryLessThan(today)
            // Rows are keyed by their date string; a later row with the same date replaces the
            // value but keeps the key's first position.
            queryLessThan.forEach {
                map[it.date] = it
            }
            val currentDate = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
            // Today is found only if it.date uses the yyyy-MM-dd form; otherwise a default entry
            // with the stored or default weight is appended last.
            if (map[currentDate] == null) {
                // 没有任何记录， 插入今天的默认值到map中
                // 格式化时间为 yyyy-MM
                val format = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM")
                map[currentDate] = WeightEntity(
                    currentDate, format, AppPrefs.getWeightOrDefault(), System.currentTimeMillis()
                )
            }
            // viewModelScope runs on the main thread, so value can be set directly.
            weightList.value = map
        }
    }

    /**
     * Snapshot published through waterData; cdTime is its only mutable field.
     */
    data class WaterData(
        val waterVolumes: ArrayList<WaterBean>,
        val needDrinkCount: Int,
        val rehydrationCount: Int,
        val content: String,
        //cd时间
        var cdTime: Long,
        //是否喝完
        val isComplete: Boolean,
        val alreadyDrunkCount: Int,
        val rehydrationAllCount: Int
    )

}
