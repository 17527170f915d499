package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.ReportData
import app.coroutines.ReportDayEvent
import app.coroutines.ReportMonthEvent
import app.coroutines.ReportWeekEvent
import app.invite.AchieveRepository
import app.permission.AppPrefs
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.db.SQLDatabase
import com.velteZa.lucky.db.entity.StepEntity
import com.velteZa.lucky.model.CurAchieveLevelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Builds the Report tab's day, week and month step charts from the local step rows, and holds the
 * achievement card (filled by getAchieveData).
 */
class ReportViewModel : BaseViewModel() {
    val achieveRepository = AchieveRepository()
    val achieveLiveData = MutableLiveData<CurAchieveLevelInfo<*>>()
    val dayReportData = MutableLiveData<ReportDayEvent?>()
    val weekReportData = MutableLiveData<ReportWeekEvent?>()
    val monthReportData = MutableLiveData<ReportMonthEvent>()

    // A new format on each use: the day, week and month loads run at once on IO threads, and a
    // shared SimpleDateFormat garbles dates under concurrent use.
    private val dayFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /** One bar per hour of [date] ("yyyy-MM-dd"; null is today). There is no day after today. */
    fun loadDayReport(date: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val today = dayFormat.format(System.currentTimeMillis())
            val day = date ?: today
            val calendar = Calendar.getInstance().apply { time = dayFormat.parse(day)!! }
            val hours = IntArray(24)
            SQLDatabase.getDatabase().stepDao().queryStep(day).forEach {
                hours[Calendar.getInstance().apply { timeInMillis = it.timestamp }.get(Calendar.HOUR_OF_DAY)] += it.step
            }
            val list = ArrayList(hours.mapIndexed { hour, step -> ReportData(String.format(Locale.US, "%02d:00", hour), step) })
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val previous = dayFormat.format(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 2)
            val next = if (day >= today) null else dayFormat.format(calendar.time)
            dayReportData.postValue(
                ReportDayEvent(
                    allStep = hours.sum(), maxStep = hours.maxOrNull() ?: 0, date = day,
                    previousDate = previous, nextDate = next, list = list,
                    yData = axisLabels(hours.maxOrNull() ?: 0, AppPrefs.maxCount / 24)
                )
            )
        }
    }

    /** One bar per day of the week (Monday first) holding [time]; null is this week. */
    fun loadWeekReport(time: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            val calendar = Calendar.getInstance().apply {
                firstDayOfWeek = Calendar.MONDAY
                timeInMillis = time ?: System.currentTimeMillis()
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }
            val start = calendar.timeInMillis
            val dates = Array(7) { dayFormat.format(start + it * DAY_MS) }
            val list = ArrayList(dates.map { ReportData(it) })
            stepsByDate(SQLDatabase.getDatabase().stepDao().queryStep(dates), list)
            val label = SimpleDateFormat("MM/dd", Locale.US)
            val steps = list.map { it.step }
            weekReportData.postValue(
                ReportWeekEvent(
                    allStep = steps.sum(), allDay = 7f, maxStep = steps.maxOrNull() ?: 0,
                    date = label.format(start) + "-" + label.format(start + 6 * DAY_MS),
                    previousDate = start - DAY_MS,
                    nextDate = (start + 7 * DAY_MS).takeIf { it <= System.currentTimeMillis() },
                    list = list, yData = axisLabels(steps.maxOrNull() ?: 0, AppPrefs.maxCount)
                )
            )
        }
    }

    /** One bar per day of the month holding [time]; null is this month. */
    fun loadMonthReport(time: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = time ?: System.currentTimeMillis()
                set(Calendar.DAY_OF_MONTH, 1)
            }
            val month = SimpleDateFormat("yyyy-MM", Locale.US).format(calendar.time)
            val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val start = calendar.timeInMillis
            val list = ArrayList((0 until days).map { ReportData(dayFormat.format(start + it * DAY_MS)) })
            stepsByDate(SQLDatabase.getDatabase().stepDao().queryStepByMonth(month), list)
            val steps = list.map { it.step }
            calendar.add(Calendar.MONTH, 1)
            monthReportData.postValue(
                ReportMonthEvent(
                    allStep = steps.sum(), allDay = days.toFloat(), maxStep = steps.maxOrNull() ?: 0,
                    date = month, previousDate = start - DAY_MS,
                    nextDate = calendar.timeInMillis.takeIf { it <= System.currentTimeMillis() },
                    list = list, yData = axisLabels(steps.maxOrNull() ?: 0, AppPrefs.maxCount)
                )
            )
        }
    }

    /** Adds each row's steps to the bar of its date. */
    private fun stepsByDate(rows: List<StepEntity>, list: List<ReportData>) {
        val byDate = list.associateBy { it.date }
        rows.forEach { byDate[it.date]?.let { bar -> bar.step += it.step } }
    }

    /**
     * Axis labels from the top down: the top is the larger of the highest bar and the goal line,
     * rounded up to a multiple of 300 so the thirds are whole; element 0 is the chart's maximum.
     */
    private fun axisLabels(max: Int, goal: Int): ArrayList<Int> {
        val top = ((maxOf(max, goal, 300) + 299) / 300) * 300
        return arrayListOf(top, top * 2 / 3, top / 3, 0)
    }

    private companion object {
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
