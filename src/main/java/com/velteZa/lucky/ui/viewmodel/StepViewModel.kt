/*
 * Drives the home screen's step, water, sleep and sign-in cards. It reads today's records through
 * SQLDatabase's DAOs, combines them with GoldCoinCenter and AppConfigHelper settings, and returns
 * a result, posts it to LiveData, or posts it on the app-scoped event bus. Most dates and
 * timestamps come from ServerTimeInterceptor.currentServerTime(), but baseCheckExchangeStep picks
 * the day from the device clock. The loaders and checks that start their own coroutine run on
 * Dispatchers.IO in viewModelScope. The suspend functions leave the choice of thread to the
 * caller.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bootstrap.AppInitProvider
import app.coroutines.checkRedEnvelope
import app.coroutines.loadWaterCoroutine
import app.event2.ServerTimeInterceptor
import app.goldcoin.GoldCoinCenter
import app.network.config.AppConfigHelper
import app.permission.AppPrefs
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.b_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.SignInEntity
import com.velteZa.lucky.db.entity.StepEntity
import com.velteZa.lucky.db.entity.WaterEntity
import com.velteZa.lucky.model.SignInBean
import com.velteZa.lucky.model.SignInItem
import com.velteZa.lucky.model.SignInStatus
import com.velteZa.lucky.model.sleep.SleepData
import com.velteZa.lucky.model.sleep.SleepStatus
import app.invite.SleepWakingManager
import app.goldcoin.TodayTaskStateHelper
import com.velteZa.lucky.model.sleep.SleepResultData
import exchange.ExchangeCheckResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import stepservice.StepService
import ui.WaterBean
import ui.insets.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class StepViewModel : BaseViewModel() {

    /**
     * Eight two-hour slots from 7 to 23, each with an inclusive start and an exclusive end, as
     * checkDrinkWaterState tests them. An hour before 7 or from 23 on falls in no slot.
     */
    val timeSlots = arrayListOf(
        WaterBean(7, 9, "07:00-08:59"),
        WaterBean(9, 11, "09:00-10:59"),
        WaterBean(11, 13, "11:00-12:59"),
        WaterBean(13, 15, "13:00-14:59"),
        WaterBean(15, 17, "15:00-16:59"),
        WaterBean(17, 19, "17:00-18:59"),
        WaterBean(19, 21, "19:00-20:59"),
        WaterBean(21, 23, "21:00-22:59")
    )

    val signInData = MutableLiveData<SignInBean>()
    val latestTimestamp = MutableLiveData<Long>()

    /**
     * Returns the slot covering hour only if no water record for today's server date falls inside
     * it. For example, hour 10 picks 9–11, and a record at 09:30 makes the result null. The slots
     * don't overlap, so at most one matches.
     */
    suspend fun checkDrinkWaterState(hour: Int): WaterBean? {
        var waterBean: WaterBean? = null
        for (item in timeSlots) {
            if (item.start <= hour && item.end > hour) {
                waterBean = item
            }
        }
        if (waterBean == null) {
            return null
        }

        // The day comes from server time, while hour is whatever the caller passes in.
        val date = DateUtils.formatDay(Date(ServerTimeInterceptor.currentServerTime()))
        val waterEntities = SQLDatabase.getDatabase().waterDao().query(date)
        var hasDrunk = false
            // 对应的时间是否喝水
        for (entity in waterEntities) {
            val hourOfDay = DateUtils.getHourOfDayFromMillis(entity.timestamp)
            if (waterBean.start <= hourOfDay) {
                if (hourOfDay < waterBean.end) {
                    hasDrunk = true
                }
            }
        }
        if (hasDrunk) {
            return null
        }
        return waterBean
    }

    /**
     * Runs the check on IO and posts the result on the app-scoped event bus, keyed by
     * ExchangeCheckResult's class name; the caller gets nothing back.
     */
    fun checkExchangeStep() {
        viewModelScope.launch(Dispatchers.IO) {
            val checkResult = baseCheckExchangeStep()
            val eventBusCore = ApplicationScopeViewModelProvider.eventBusCore as EventBusCore
            eventBusCore.postEvent(ExchangeCheckResult::class.java.name, checkResult)
        }
    }

    /**
     * todayTotalCoin is really a daily step cap: steps per coin times type-3 baseCoin, so 100
     * steps per coin with baseCoin 50 gives a 5000-step cap. Only rows with step > 0 count.
     * Unexchanged, unreset rows are pending steps, and exchanged rows are steps already used.
     */
    suspend fun baseCheckExchangeStep(): ExchangeCheckResult {
        val config = GoldCoinCenter.getNumericalConfig()
        val baseConfig = GoldCoinCenter.findTypeConfig(3)
        if (baseConfig == null || config == null) {
            b_2.v("检测兑换步数-没有获取到配置数据", "checkExchangeStep")
            return ExchangeCheckResult(false, 0, 0)
        }
        // The day key uses System.currentTimeMillis(), not server time as elsewhere in this class.
        val startDate = DateUtils.formatDay(Date(System.currentTimeMillis()))
        val todays = SQLDatabase.getDatabase().stepDao().queryStepAllBySortId(startDate)
        val todayTotalCoin = AppConfigHelper.getExchangeSteps() * baseConfig.baseCoin
        val todayExchangeEntity = ArrayList<StepEntity>()
        var todayCanExchangeSteps = 0f
        var todayExchangedSteps = 0f
        b_2.v("今日上限金币数${baseConfig.baseCoin}", "checkExchangeStep")
        b_2.v("今日可兑换的总步数${todayTotalCoin}", "checkExchangeStep")
        todays.forEach {
            b_2.v("步数明细：$it", "checkExchangeStep")
            if (it.step > 0) {
                if (it.isExchanged == 0) {
                    if (it.isReset == 0) {
                        todayCanExchangeSteps += it.step.toFloat()
                        todayExchangeEntity.add(it)
                    }
                } else {
                    todayExchangedSteps += it.step.toFloat()
                }
            }
        }

        // If the newest row's allStep lags StepService.notifiedStep, a SYNC action is sent, but
        // this result is still computed only from the rows already read.
        if (todays.size > 0) {
            val sensorStep = todays[todays.size - 1].allStep
            if (sensorStep < StepService.notifiedStep) {
                b_2.v("检测兑换步数-还有步数未入库 ${todays[todays.size - 1].allStep} ${StepService.notifiedStep}", "checkExchangeStep")
                StepService.StepServiceHelper.sendAction(AppInitProvider.getAppContext(), StepService.StepServiceHelper.Action.SYNC)
            }
        }

        // If pending steps are fewer than one coin's worth, the result is false with zeros, before
        // the daily cap is even looked at.
        if (AppConfigHelper.getExchangeSteps() > todayCanExchangeSteps) {
            b_2.v("检测兑换步数-步数${todayCanExchangeSteps} 不足兑换一个金币", "checkExchangeStep")
            return ExchangeCheckResult(false, 0, 0)
        }
        // Example: cap 5000, already exchanged 4800, pending 700 gives a remainder of 200, so 200
        // / 100 = 2 coins. A fraction is dropped later by toInt(), so 250 steps give 2.
        val todayRemainderSteps = todayTotalCoin - todayExchangedSteps
        val canExchangeSteps = Math.min(todayCanExchangeSteps, todayRemainderSteps)
        val exchangeCoin = canExchangeSteps / AppConfigHelper.getExchangeSteps()
        val cdTime = AppConfigHelper.getAppConf()?.exchangeStepCdTime ?: 0

        // This is in milliseconds: cdTime seconds minus the time since the last exchange. With
        // cdTime 60 and 20 s elapsed it is 40000; a negative value means the cooldown is over.
        val remainTime = cdTime * 1000 - (ServerTimeInterceptor.currentServerTime() - AppPrefs.lastExchangeStepTime)

        // At or over the cap the flag is false, but the coin count and remaining time still go
        // out; with a remainder ≤ 0 the min makes that count 0 or less.
        if (todayRemainderSteps <= 0) {
            b_2.v("检测兑换步数-已达兑换上限 ${todayTotalCoin}", "checkExchangeStep")
            return ExchangeCheckResult(false, (exchangeCoin).toInt(), remainTime)
        }
        b_2.v("检测兑换步数-今日还可兑换 ${todayRemainderSteps}，本次可兑换${todayCanExchangeSteps}", "checkExchangeStep")
        return ExchangeCheckResult(true, (exchangeCoin).toInt(), remainTime)
    }

    /**
     * Ordered Monday to Sunday; loadSignInData indexes it by loop position i.
     */
    val weekDayNames = arrayOf(
        R.string.Report_Week_Monday,
        R.string.Report_Week_Tuesday,
        R.string.Report_Week_Wednesday,
        R.string.Report_Week_Thursday,
        R.string.Report_Week_Friday,
        R.string.Report_Week_Saturday,
        R.string.Report_Week_Sunday
    )

    /**
     * Inserts one WaterEntity with id 0L, today's cup capacity in both amount fields, and a
     * timestamp. With a slot, the timestamp comes from DateUtils.startOfHour for the slot's start
     * hour. Without one, it is the current server time. The stored date string follows that
     * timestamp.
     */
    suspend fun recordWaterIntake(waterBean: WaterBean?) {

        val dayReportData: WaterEntity
        val currentServerTime = ServerTimeInterceptor.currentServerTime()
        val dateTime = if (waterBean != null) {
            val startOfHour = DateUtils.startOfHour(currentServerTime, waterBean.start)
            startOfHour
        } else {
            currentServerTime
        }
        val date = DateUtils.formatDay(Date(dateTime))
        val cupCapacity = AppPrefs.healthyWaterCupCapacity

            dayReportData = WaterEntity(0L, date, cupCapacity, cupCapacity, dateTime)
            SQLDatabase.getDatabase().waterDao().insert(dayReportData)
    }

    val healthData = MutableLiveData<HealthyModel.WaterData>()
    val sleepData = MutableLiveData<SleepData>()
    val sleepResultData = MutableLiveData<SleepResultData>()

    /**
     * The sleep card's state, read from the stored sleep session and today's task records: a
     * claimed reward (type 27) first, then a session of 8 h or more, a running session, and
     * otherwise whether the bedtime check-in (type 33) or a session may open now.
     */
    fun refreshUserStatus() {
        val start = SleepWakingManager.getSleepStartTime()
        // A stored start of 0 or less means no session, and passTime stays null.
        val passTime = if (start > 0) ServerTimeInterceptor.currentServerTime() - start else null
        // The order of the branches matters: a claimed reward wins even while a session is still
        // stored, and only a finished or running session is checked before the can-open test.
        val status = when {
            TodayTaskStateHelper.hasRecord(27) -> SleepStatus.GOT_REWARD
            passTime != null && passTime >= SleepData.SLEEP_TASK_DURATION_MS -> SleepStatus.COMPLETE
            passTime != null -> SleepStatus.TASKING
            SleepWakingManager.isBedtime() || SleepWakingManager.canOpenSession() -> SleepStatus.IDLE_CAN_TASK
            else -> SleepStatus.IDLE_CAN_NOT_TASK
        }
        // Falls back to 0 coins when there is no type-33 config.
        val gcoin = GoldCoinCenter.findTypeConfig(33)?.baseCoin ?: 0
        sleepData.postValue(SleepData(status, start.takeIf { it > 0 }, SleepWakingManager.getSessions(), passTime, gcoin))
    }

    /**
     * Builds the seven-day sign-in row and the consecutive-day count, then posts both together on
     * the main thread.
     */
    fun loadSignInData() {

        val currentTimestamp = ServerTimeInterceptor.currentServerTime()
        val dayOfWeek = DateUtils.getDayOfWeek(currentTimestamp)
        viewModelScope.launch(Dispatchers.IO) {
            val signInDao = SQLDatabase.getDatabase().signInDao()
            val daysOfWeek = DateUtils.getDayOfWeek(currentTimestamp)
            val dates = ArrayList<String>()
            // When dayOfWeek is 7, the window is today plus the next six days. Otherwise the
            // offsets start at -dayOfWeek, so dayOfWeek 3 gives offsets -3 to +3, seven
            // consecutive dates.
            if (daysOfWeek == 7) {
                dates.add(DateUtils.formatDay(Date(currentTimestamp)))
                for (i in 1..6) {
                    dates.add(DateUtils.formatDay(Date(currentTimestamp + TimeUnit.DAYS.toMillis(i.toLong()))))
                }
            } else {
                val finalWeekOrder = intArrayOf(7, 1, 2, 3, 4, 5, 6)

                finalWeekOrder.forEach { day ->
                    val offset = when (day) {
                        7 -> 1 - daysOfWeek - 1
                        else -> day - daysOfWeek
                    }
                    dates.add(DateUtils.formatDay(Date(currentTimestamp + TimeUnit.DAYS.toMillis(offset.toLong()))))
                }
            }
            // Rows are then keyed by their own dayOfWeek field; a second row for the same day
            // replaces the first.
            val signInEntities = signInDao.querySignIn(dates.toTypedArray())

            val signData = HashMap<Int, SignInEntity>()
            signInEntities.forEach {
                signData[it.dayOfWeek] = it
            }
            val list = ArrayList<SignInItem>()

            val firstLoginTime = AppPrefs.getAppFirstInstallTime()
            val todayStartTime = DateUtils.startOfDay(firstLoginTime)
           val currentDayStartTime = DateUtils.startOfDay(currentTimestamp)
            val signInCoinByDay = GoldCoinCenter.findTypeConfig(2)?.baseCoin ?: 0
            var signInFactor3 = AppConfigHelper.getAppConf()?.signIn3DaythFactor ?: 1f
            if (signInFactor3 < 1f) {
                signInFactor3 = 1f
            }
            var signInFactor7 = AppConfigHelper.getAppConf()?.signIn7DaythFactor ?: 1f
            if (signInFactor7 < 1f) {
                signInFactor7 = 1f
            }

            // Shifts the numbering so that dayOfWeek d (1–6) becomes d+1 and 7 becomes 1. This
            // matches mWeek at i = d-1, so today's label replaces weekDayNames[d-1]; for example,
            // dayOfWeek 3 relabels the Wednesday slot.
            val todayWeek = if (dayOfWeek == 7) 1 else dayOfWeek + 1

            for (i in 0 until 7) {
                val mWeek = if (i == 6) 1 else i + 2
                val mDate = if (mWeek == todayWeek) {
                    R.string.today
                } else {
                    this@StepViewModel.weekDayNames[i]
                }
                // mWeek 3 (i = 1) and 7 (i = 5) are multiplied by factors clamped to at least 1.
                // For example, base 10 with factor 1.5 gives 15 coins after truncation.
                val abs = when (mWeek) {
                    3 -> {
                        val coin = (signInCoinByDay.toFloat() * signInFactor3).toInt()
                        coin
                    }
                    7 -> {
                        val coin = (signInCoinByDay.toFloat() * signInFactor7).toInt()
                        coin
                    }
                    else -> signInCoinByDay
                }
                val mCoins = abs
                // The lookup key is i + 1 (1–7 in weekDayNames order), not mWeek.
                val mIsSignIn = signData[i + 1] != null
                // 第三天/第七天未签到时显示礼盒
                val icon = if (mWeek == 3 || mWeek == 7) {
                    if (mIsSignIn) {
                        R.drawable.svg_icon_coin5
                    } else {
                        R.drawable.svg_gift_box
                    }
                } else {
                    R.drawable.svg_icon_coin5
                }
                // Offset from today's midnight by the mWeek distance. With todayWeek 4, mWeek 6 is
                // +2 days and mWeek 1 is -3 days.
                val signInTime = if (mWeek == todayWeek) {
                    // 对应今天
                    currentDayStartTime
                } else if (mWeek > todayWeek) {
                    val temp = (mWeek - todayWeek)
                    currentDayStartTime + temp * 86400000
                } else {
                    val temp = (todayWeek - mWeek)
                    currentDayStartTime - temp * 86400000
                }
                // A past unsigned day can be made up only if it starts no earlier than the install
                // day's midnight. If the app was installed today, every earlier unsigned day is
                // UNSIGN_CAN_NOT_SUPPLY.
                val mStatus = when {
                    mWeek == todayWeek -> {
                        if (mIsSignIn) {
                            SignInStatus.SIGNED
                        } else {
                            SignInStatus.CAN_SIGN
                        }
                    }
                    mWeek > todayWeek -> {
                        SignInStatus.FUTURE
                    }
                    else -> {
                        if (mIsSignIn) {
                            SignInStatus.SIGNED
                        } else if (signInTime >= todayStartTime) {
                            SignInStatus.UNSIGN_CAN_SUPPLY
                        } else {
                            SignInStatus.UNSIGN_CAN_NOT_SUPPLY
                        }
                    }
                }
                val signInItem = SignInItem(mDate, icon, mCoins, mStatus, mWeek, signInTime)
                list.add(signInItem)
            }
            // Moves the i = 6 item (mWeek 1, the Sunday label) to the front, so the list runs
            // mWeek 1 to 7.
            val tail = list.removeLast()
            list.add(0, tail)

            // 两次签到相差一天才算连续签到
            var continueSignInCount = 0
            var last = 0L
            val signInAll = SQLDatabase.getDatabase().signInDao().queryAll()
            for (signInEntity in signInAll) {
                if (last == 0L) {
                    continueSignInCount += 1
                } else {
                    val lastDay = Calendar.getInstance()
                    lastDay.time = Date(last)
                    lastDay.set(Calendar.HOUR_OF_DAY, lastDay.getMinimum(Calendar.HOUR_OF_DAY))
                    lastDay.set(Calendar.MINUTE, lastDay.getMinimum(Calendar.MINUTE))
                    lastDay.set(Calendar.SECOND, lastDay.getMinimum(Calendar.SECOND))
                    lastDay.set(Calendar.MILLISECOND, lastDay.getMinimum(Calendar.MILLISECOND))
                    val currentDay = Calendar.getInstance()
                    currentDay.time = Date(signInEntity.timestamp)
                    currentDay.set(Calendar.HOUR_OF_DAY, lastDay.getMinimum(Calendar.HOUR_OF_DAY))
                    currentDay.set(Calendar.MINUTE, lastDay.getMinimum(Calendar.MINUTE))
                    currentDay.set(Calendar.SECOND, lastDay.getMinimum(Calendar.SECOND))
                    currentDay.set(Calendar.MILLISECOND, lastDay.getMinimum(Calendar.MILLISECOND))
                    // Rounding absorbs 23- or 25-hour days between two midnights, and abs lets
                    // either order count.
                    val distanceTwoDays = Math.round((currentDay.time.time - lastDay.time.time) / 86400000.0)
                    if (abs(distanceTwoDays) != 1L) {
                        continue
                    }
                    continueSignInCount += 1
                }
                last = signInEntity.timestamp
            }

            // Set on Main, so observers get the count and the list in one update.
            withContext(Dispatchers.Main) {
                signInData.value = SignInBean(continueSignInCount, list)
            }
        }
    }

    /**
     * Only starts loadWaterCoroutine on IO; this class posts nothing from it.
     */
    fun loadWaterData() {
        viewModelScope.launch(Dispatchers.IO) { loadWaterCoroutine() }
    }

    /**
     * Reloads the home cards: the water slots and the red envelope's cooldown.
     */
    fun collectHomeData() {
        loadWaterData()
        // Runs alongside the water load in its own coroutine, with no order between the two.
        viewModelScope.launch(Dispatchers.IO) { checkRedEnvelope(this@StepViewModel) }
    }
}
