/*
 * Rebuilds today's water-reminder state and publishes it on the main thread as one WaterData. It
 * clears the flags on a copy of viewModel.waterVolumes and marks each slot that holds the hour of
 * one of today's water records. It then compares every slot with the current server hour to find
 * the slot to drink now, the first missed slot and the counts. Slots are hour ranges with an
 * inclusive start and an exclusive end. The copy holds the same slot objects, so the flags set
 * here also change the entries in waterVolumes.
 */
package app.coroutines

import app.event2.ServerTimeInterceptor
import com.google.gson.b_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import ui.insets.DateUtils
import app.bootstrap.AppInitProvider

class WaterLoadCoroutine(private val viewModel: HealthyModel) {
    suspend fun invokeSuspend() {
        val waterList = ArrayList(viewModel.waterVolumes)
        for (hour in waterList) {
            hour.isAlreadyDrunk = false
            hour.isCanRehydration = false
            hour.isWaitDrunk = false
        }
        // Server time, not device time, decides which day's records are read and which hour is
        // current.
        val day = DateUtils.formatDay(Date(ServerTimeInterceptor.currentServerTime()))
        val waterDao = SQLDatabase.getDatabase().waterDao()
        val todayWaters = waterDao.query(day)

        //将喝过的水量标记
        todayWaters.forEach { water ->
            val drunkTime = DateUtils.getHourOfDayFromMillis(water.timestamp)
            for (hour in waterList) {
                // Each record marks only the first slot that contains its hour.
                if (hour.start <= drunkTime && drunkTime < hour.end) {
                    hour.isAlreadyDrunk = true
                    break
                }
            }
        }
        //当前时间
        val nowHour = DateUtils.getHourOfDayFromMillis(ServerTimeInterceptor.currentServerTime())
        //默认手机不是晚上
        var isDay = true
        //今天是否全部喝完了 默认全部喝完了
        var isDrunkAll = true
        var needDrinkCode = -1
        var reDrink = -1
        var drinkName = ""
        var countDown = 0L
        var alreadyCount = 0
        var rehydrationCount = 0
        //判断手机是白天还是晚上
        if (nowHour < viewModel.waterVolumes[0].start) {
            isDay = false
        }
        //喝水数量
        waterList.forEachIndexed { index, hour ->
            if (!hour.isAlreadyDrunk) {
                isDrunkAll = false
                //白天已经过去还没喝的时间点需要补水
                if (isDay && hour.end <= nowHour) {
                    if (reDrink == -1) {
                        reDrink = index
                    }
                    rehydrationCount++
                }
            } else {
                alreadyCount++
            }
            //喝水时间范围 手机当前时间大于等于开始时间，小于结束时间
            if (hour.start <= nowHour && nowHour < hour.end) {
                if (hour.isAlreadyDrunk) {
                    if (index == waterList.size - 1) {
                        b_2.v("第八杯已喝完", "HealthyModel")
                        drinkName = ""
                        needDrinkCode = -1
                    } else {
                        b_2.v("当前时间点已喝完,等待喝下一时间点", "HealthyModel")
                        // needDrinkCode is 1-based, so the next slot at index+1 shows as index+2.
                        // Example: a drunk slot at index 1 gives code 3 and the name of the slot
                        // at index 2.
                        needDrinkCode = index + 2
                        val nextHour = waterList[index + 1]
                        drinkName = AppInitProvider.application.getString(R.string.Water_Water, (needDrinkCode).toString()) + " ${nextHour.content}"
                        //距离下一时间点的倒计时
                        countDown = DateUtils.startOfHour(ServerTimeInterceptor.currentServerTime(), nextHour.start) - ServerTimeInterceptor.currentServerTime()
                    }
                } else {
                    // The current undrunk slot is the one waiting, and its countdown is 0 because
                    // it can be drunk now.
                    hour.isWaitDrunk = true
                    needDrinkCode = index + 1
                    countDown = 0L
                    drinkName = AppInitProvider.application.getString(R.string.Water_Water, (needDrinkCode).toString()) + " ${hour.content}"
                }
            } else if (hour.end <= nowHour) {
                // Every past slot gets isCanRehydration, drunk or not, while rehydrationCount
                // counts only the undrunk ones.
                hour.isCanRehydration = true
            }
        }
        // waterData is set through value, which needs the main thread. The work above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            viewModel.waterData.value = HealthyModel.WaterData(
                waterList,
                needDrinkCode,
                reDrink,
                drinkName,
                countDown,
                isDrunkAll,
                alreadyCount,
                rehydrationCount
            )
        }
    }
}
