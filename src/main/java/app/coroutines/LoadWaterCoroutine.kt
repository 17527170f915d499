/*
 * Builds today's water-drinking status for the step view model. It copies the time slots, clears
 * their flags and marks each slot that has a stored water record for today's server date. It then
 * walks the slots against the current server hour to find the cup to drink now, the missed cups, a
 * countdown and a tip text. The result is wrapped in a WaterData and set on healthData on the main
 * dispatcher.
 */
package app.coroutines

import app.bootstrap.AppInitProvider
import com.google.gson.b_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import com.velteZa.lucky.ui.viewmodel.StepViewModel
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.event2.ServerTimeInterceptor
import ui.insets.DateUtils

suspend fun StepViewModel.loadWaterCoroutine() {
    // Only the list is copied; the slot objects are shared with the view model's list, so the flag
    // changes below also show there.
    val timeSlots = ArrayList(timeSlots)
    timeSlots.forEach {
        it.isAlreadyDrunk = false
        it.isCanRehydration = false
        it.isWaitDrunk = false
    }
    //先获取今日的喝水数据列表
    // 获取当前年月日
    val currentDate = DateUtils.formatDay(Date(ServerTimeInterceptor.currentServerTime()))
    //查询
    val waterDao = SQLDatabase.getDatabase().waterDao()
    val records = waterDao.query(currentDate)
    records.forEach { waterRecord ->
        val hour = DateUtils.getHourOfDayFromMillis(waterRecord.timestamp)
        // A record is credited to the first slot whose half-open range [start, end) holds its
        // hour. For example, hour 10 with slots 8–10 and 10–12 marks only the second slot. Records
        // outside every slot are ignored, and several records in one slot mark it once.
        for (waterBean in timeSlots) {
            if (waterBean.start <= hour && hour < waterBean.end) {
                waterBean.isAlreadyDrunk = true
                break
            }
        }
    }

    // If no slot holds the current hour, needDrinkIndex stays -1, cdTime stays 0 and the tip stays
    // empty.
    var allCompleted = true// 假设所有时间槽都已完成
    var cdTime = 0L
    var needDrinkIndex = -1 //当前需要喝水的杯数
    var rehydrationStartIndex = -1 //需要补偿时的起始杯数
    var topTipText = ""
    var alreadyDrunkCount = 0
    var rehydrationAllCount = 0
    val currentHour = DateUtils.getHourOfDayFromMillis(ServerTimeInterceptor.currentServerTime())
    // This needs at least one slot, because timeSlots[0] is read.
    val isBeforeFirstPeriod =
        currentHour < timeSlots[0].start
    timeSlots.forEachIndexed { index, waterBean ->
        if (!waterBean.isAlreadyDrunk) {
            //没喝完直接false
            allCompleted = false  // 有任何一杯没喝完，就设置为 false
            //没喝完并且时间已过当前时间段
            //且不能在第一个时间范围之前
            if (!isBeforeFirstPeriod && waterBean.end <= currentHour) {
                if (rehydrationStartIndex == -1) {
                    // rehydrationStartIndex keeps the 0-based index of the first missed slot. For
                    // example, undrunk slots ending at 10 and 12 at hour 13 give a start index of
                    // 0 and a count of 2.
                    rehydrationStartIndex = index
                }
                rehydrationAllCount++
            }
        } else {
            alreadyDrunkCount++
        }

        if (waterBean.start <= currentHour && currentHour < waterBean.end) {
            //当前时间段
            if (waterBean.isAlreadyDrunk) {
                // When the last slot is drunk there is no next cup, so no cup number or tip is
                // shown.
                if (index==timeSlots.size -1){
                    b_2.v("第八杯已喝完", "HealthyModel")
                    needDrinkIndex = -1
                    topTipText = ""
                }else{
                    b_2.v("当前时间点已喝完,等待喝下一时间点", "HealthyModel")
                    //表示当前时段喝完了，下一个时间点可以倒计时
                    needDrinkIndex = index + 2
                    val nextWaterBean = timeSlots[index + 1]
                    topTipText =
                        AppInitProvider.application.getString(R.string.Water_Water,
                            (needDrinkIndex).toString()) + " " + nextWaterBean.content
                    //计算下一个时间点倒计时  nextWaterBean.start -当前时间
                    cdTime = DateUtils.startOfHour(ServerTimeInterceptor.currentServerTime(), nextWaterBean.start) -
                        ServerTimeInterceptor.currentServerTime()
                }
            } else {
                //表示当前时段没喝完
                waterBean.isWaitDrunk = true
                //需要继续喝该时间点
                needDrinkIndex = index + 1
                // A zero cdTime means there is no countdown, because the current cup is still due.
                cdTime = 0L
                topTipText =
                    AppInitProvider.application.getString(R.string.Water_Water,
                        (needDrinkIndex).toString()) + " " + waterBean.content

            }

        } else {
            //当前时间点已过去 代表错过了当前时间点
            if (waterBean.end <= currentHour) {
                // This flag is set on every past slot, whether drunk or not, and even before the
                // first period, unlike the counters above.
                waterBean.isCanRehydration = true
            }
        }
    }
    // The flags and counters are computed on the caller's dispatcher; only building the result and
    // calling setValue run on Main.
    withContext(Dispatchers.Main) {
        val topWaterData = HealthyModel.WaterData(
            waterVolumes = timeSlots,
            needDrinkCount = needDrinkIndex,
            rehydrationCount = rehydrationStartIndex,
            content = topTipText,
            cdTime = cdTime,
            isComplete = allCompleted,
            alreadyDrunkCount = alreadyDrunkCount,
            rehydrationAllCount = rehydrationAllCount
        )
        healthData.setValue(topWaterData)
    }
}
