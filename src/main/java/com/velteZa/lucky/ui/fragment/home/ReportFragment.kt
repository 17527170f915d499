/*
 * Shows step reports for one day, one week and one month on a single scrolling screen, each drawn
 * for one of four measures that the tabs switch between. Data arrives through view-model LiveData
 * and event-bus events, and each arrival either stores a report or calls selectTab. selectTab
 * redraws all three charts for currentType and compares it with previousType to decide whether the
 * bar adapters get firstBind. The chart redraws read laid-out widths and heights, so they depend
 * on layout having already happened, which is why several steps wait on doOnLayout or doOnPreDraw.
 * A native ad in the middle of the scroll view is loaded by showMiddleAd from scroll, touch, tab
 * and layout triggers, and it is throttled by lastAdTime and canShowAd.
 */
package com.velteZa.lucky.ui.fragment.home

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.FragmentReportBinding
import com.velteZa.lucky.ui.adapter.ReportDayAdapter
import com.velteZa.lucky.ui.adapter.ReportWeekAdapter
import com.velteZa.lucky.ui.base.BaseFragment
import com.velteZa.lucky.ui.dialog.UserGuideDialog
import com.velteZa.lucky.ui.viewmodel.ReportViewModel
import admodel.AdType
import app.ads3.AdManager
import analytics.AppAnalytics
import app.loading.setDebouncedClickListener
import app.event2.ServerTimeInterceptor.currentServerTime
import ui.insets.DateUtils
import app.window.fragmentDpToPx
import app.window.viewDpToPx
import events.DataRefreshEvent
import events.FacebookSdkInfo
import events.ReportUpdateEvent
import events.TabSelectEvent
import app.actions.MainActivity
import app.util.roundTo
import app.util.ColorValue
import app.util.OffsetHolder
import app.callbacks.CallbackDispatcher
import app.observer.ChangeObserver
import app.observer.SwitchObserver2
import app.observer.SwitchingLiveDataObserver
import app.permission.AppPrefs
import app.coroutines.ReportData
import app.coroutines.getAchieveData
import app.coroutines.ReportDayEvent
import app.coroutines.ReportMonthEvent
import app.coroutines.ReportWeekEvent
import app.ui.InfoAnimationTask
import reportview.ReportAdCallback
import reportview.TabIndicatorListener
import report.stats.StepReportCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class ReportFragment : BaseFragment<ReportViewModel, FragmentReportBinding>() {

    /**
     * The measure the charts show; formatValue, buildYAxisLabels, the card icons and the analytics
     * names each map every entry.
     */
    enum class ReportType {
        STEP, KCAL, DURATION, DISTANCE
    }

    /**
     * The tab view whose isSelected flag is currently set; selectTab clears it before marking the
     * new one, and initView starts it at the Step tab.
     */
    var selectedView: View? = null
    /**
     * Latest day report from the view model; while it is null, updateDayView only requests a load
     * and draws nothing.
     */
    var dayReport: ReportDayEvent? = null
    /**
     * Latest week report; while it is null, updateWeekView only requests a load.
     */
    var weekReport: ReportWeekEvent? = null
    /**
     * Latest month report; while it is null, updateMonthView only requests a load.
     */
    var monthReport: ReportMonthEvent? = null
    /**
     * Set by the first scroll event and not cleared anywhere in this class, so after any scroll
     * showMiddleAd skips the visibility check unless scrollChanged is set.
     */
    var isUserScrolled: Boolean = false
    /**
     * One-shot flag that lets showMiddleAd recompute the ad's visible share; set by touches on the
     * scroll view and by returning to the tab, and cleared when used.
     */
    var scrollChanged: Boolean = false
    /**
     * The currentServerTime() value of the last ad render request, used for the 3000 ms spacing.
     */
    var lastAdTime = 0L

    /**
     * Non-null while a guide dialog exists; both callbacks passed to the dialog set it back to
     * null, and showUserGuide only creates a dialog while it is null.
     */
    var guideDialog: UserGuideDialog? = null
    /**
     * Makes the Report_Steps_Show event on tab entry fire at most once per fragment instance.
     */
    var hasTrackedSteps = false

    /**
     * The measure all charts and labels are drawn for; set by the tab clicks and by
     * FacebookSdkInfo before selectTab runs.
     */
    var currentType: ReportType = ReportType.STEP
    /**
     * The measure of the last redraw; selectTab compares it with currentType, and setting it to
     * null forces the next redraw to count as a change.
     */
    var previousType: ReportType? = ReportType.STEP

    /**
     * Gate for showMiddleAd: cleared when a render is requested, and set again when the ad drops
     * under half visible or the report tab is re-entered.
     */
    var canShowAd = true

    /**
     * Wires the view-model reports and four event-bus streams; every handler runs on
     * Dispatchers.Main.immediate because each one touches views, and data refreshes are collected
     * only while RESUMED, the rest while STARTED.
     */
    override fun createObserver() {
        mViewModel.achieveLiveData.observe(this, SwitchingLiveDataObserver(this, 3))
        mViewModel.dayReportData.observe(this) {
            dayReport = it
            // false keeps firstBind off, since only the data changed, not the measure.
            updateDayView(false)
        }
        mViewModel.monthReportData.observe(this, SwitchObserver2(this, 4))
        mViewModel.weekReportData.observe(this, ChangeObserver(this, 4))
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            DataRefreshEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: DataRefreshEvent ->
            selectTab(null)
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            TabSelectEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { state: TabSelectEvent ->
            if (state.tab != MainActivity.MainTab.REPORT) {
                // Leaving the report tab closes any open guide.
                guideDialog?.dismiss()
            } else {
                trackTypeShow()
                AppAnalytics.logEvent2("Home_Report_Click", false)
                // Forces the next selectTab redraw to pass dayImageChanged = true even when the
                // measure is unchanged.
                previousType = null
                // Reloads all three reports and may show the guide.
                showUserGuide()
                // Lets showMiddleAd measure visibility again even after the user has scrolled,
                // while canShowAd re-arms the ad for this visit.
                scrollChanged = true
                canShowAd = true
                showMiddleAd()
                if (!hasTrackedSteps) {
                    hasTrackedSteps = true
                    AppAnalytics.logEvent2("Report_Steps_Show", false)
                }
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            FacebookSdkInfo::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { info: FacebookSdkInfo ->
            // The report opens on the measure the Step tab's card asked for, with that measure's
            // switch highlighted. The highlight slides to where the switch is laid out, and the
            // charts size their bars and labels from their laid-out views, so both wait for the
            // layout on the first start.
            currentType = info.type
            binding?.apply {
                val tab = when (info.type) {
                    ReportType.STEP -> step
                    ReportType.KCAL -> kcal
                    ReportType.DURATION -> duration
                    ReportType.DISTANCE -> distance
                }
                // doOnLayout runs at once if the tab is already laid out, and otherwise after its
                // next layout.
                tab.doOnLayout { selectTab(it) }
            }
            // A delayed ad check once the new tab state settles; nothing is posted while the
            // binding is null.
            binding?.root?.postDelayed({
                showMiddleAd()
            }, 300L)
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this,
            ReportUpdateEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { _: ReportUpdateEvent ->
            selectTab(null)
        }
    }

    /** The reports load (and the first-open guide shows) once the screen is shown. */
    override fun lazyLoadData() = showUserGuide()

    /**
     * First requests all three reports with null instead of a neighbouring date and starts
     * achievement loading on the IO dispatcher. It then opens the guide dialog only when none is
     * open and AppPrefs.belreTro is false.
     */
    fun showUserGuide() {
        mViewModel.loadDayReport(null)
        mViewModel.loadWeekReport(null)
        mViewModel.loadMonthReport(null)
        val model = mViewModel
        // getAchieveData runs off the main thread inside the view model's scope, so it is
        // cancelled with the view model rather than with the fragment.
        model.viewModelScope.launch(Dispatchers.IO) {
            getAchieveData(model)
        }
        if (guideDialog == null && !AppPrefs.belreTro) {
            guideDialog =
                UserGuideDialog({
                    guideDialog = null
                }, {
                    guideDialog = null
                })
            guideDialog?.apply {
                // Shown on the activity's fragment manager, not on the fragment's child manager.
                showDialog(this@ReportFragment.requireActivity().supportFragmentManager)
            }
        }

    }

    /**
     * Fills a detail card for one bar: the title from the report date, the value formatted for
     * currentType and the measure icon. It then moves the highlight ivStepSelect over the bar
     * chart and hands the sizes and offset to InfoAnimationTask together with llStepInfo and the
     * arrow views.
     */
    fun bindStatCard(
        titleChart: TextView,
        report: ReportData,
        chatlNumber: TextView,
        typeIcon: ImageView,
        ivStepSelect: ImageView,
        chart: ProgressBar,
        llStepInfo: LinearLayout,
        ivLeft: AppCompatImageView,
        ivRight: AppCompatImageView
    ) {
        titleChart.text = report.date
        val chartNumberContent = formatValue(currentType, report.step.toFloat())
        // Drops a trailing .0; for example, formatValue(STEP, 350f) gives 350.0, which is shown as
        // 350.
        chatlNumber.text = if (chartNumberContent.endsWith(".0")) {
            chartNumberContent.replace(".0", "")
        } else {
            chartNumberContent
        }
        typeIcon.setImageResource(
            when (currentType) {
                ReportType.STEP -> R.drawable.svg_icon_steps2
                ReportType.KCAL -> R.drawable.svg_icon_hot2
                ReportType.DURATION -> R.drawable.svg_icon_timing3
                ReportType.DISTANCE -> R.drawable.svg_icon_distance2
            }
        )
        ivStepSelect.apply {
            // The highlight takes the bar's exact size.
            updateLayoutParams {
                width = chart.width
                height = chart.height
            }
            val chartLocation = IntArray(2)
            // The bar's screen x becomes the highlight's translationX.
            chart.getLocationOnScreen(chartLocation)
            val chartOffset = OffsetHolder()
            chartOffset.value = chartLocation[0].toFloat()
            visibility = View.VISIBLE
            // A highlight at 0 (first show, or just reset by an update*View redraw) jumps into
            // place; otherwise it animates from the previous bar.
            if (translationX == 0f) {
                translationX = chartOffset.value
            } else {
                animate().translationX(chartOffset.value)
            }
            // These holders are passed by reference to InfoAnimationTask, so the sizes rewritten
            // in the pre-draw callback below are the values it holds when run() is called.
            val llStepInfoHeight = ColorValue()
            llStepInfoHeight.value = llStepInfo.height
            val llStepInfoWidth = ColorValue()
            llStepInfoWidth.value = llStepInfo.width
            val stepInfoAnim =
                InfoAnimationTask(
                    chart,
                    llStepInfoHeight,
                    chartOffset,
                    llStepInfoWidth,
                    this@ReportFragment,
                    ivLeft,
                    ivRight,
                    llStepInfo
                )
            // A panel that was hidden starts fully transparent; a panel already showing keeps its
            // alpha.
            if (llStepInfo.visibility != View.VISIBLE) {
                llStepInfo.alpha = 0f
            }
            llStepInfo.visibility = View.VISIBLE
            // Re-measure the info panel right before drawing, then run the animation
            llStepInfo.doOnPreDraw {
                llStepInfoHeight.value = llStepInfo.height
                llStepInfoWidth.value = llStepInfo.width
                stepInfoAnim.run()
            }
        }
    }

    /**
     * Marks Step as the starting tab and binds the four measure tabs with 500 ms debounced clicks.
     * It also fills the day time axis once and hooks scroll, touch and the first pre-draw to
     * showMiddleAd.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            step.isSelected = true
            selectedView = step
            step.setDebouncedClickListener(500L) {
                currentType = ReportType.STEP
                selectTab(it)
            }
            kcal.setDebouncedClickListener(500L) {
                currentType = ReportType.KCAL
                selectTab(it)
            }
            duration.setDebouncedClickListener(500L) {
                currentType = ReportType.DURATION
                selectTab(it)
            }
            distance.setDebouncedClickListener(500L) {
                currentType = ReportType.DISTANCE
                selectTab(it)
            }
            // Inside binding?.apply, dayReport resolves to the binding's day layout, not to the
            // fragment's report field; the axis is filled only while that RecyclerView has no
            // adapter.
            if (dayReport.recyclerDayTime.adapter == null) {
                dayReport.recyclerDayTime.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                val timeAdapter = DayTimeAdapter()
                dayReport.recyclerDayTime.adapter = timeAdapter
                // Five fixed hour labels for the 24-column day chart.
                timeAdapter.setList(listOf("04:00", "08:00", "12:00", "16:00", "20:00"))
            }
            scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                isUserScrolled = true
                showMiddleAd()
            }
            scrollView.setOnTouchListener { _, _ ->
                scrollChanged = true
                false
            }
            // The first pre-draw is the earliest point at which the ad container has a height to
            // measure.
            root.doOnPreDraw {
                showMiddleAd()
            }
        }
    }

    /**
     * Moves the tab highlight only when a view is given (null just redraws, as on refresh events),
     * then redraws all three charts; the measure shown is logged only for explicit selections.
     */
    fun selectTab(view: View?) {
        if (view != null) {
            selectedView?.isSelected = false
            binding?.apply {
                val v = IntArray(2)
                view.getLocationOnScreen(v)
                // selectIcon goes to the tab's screen x minus 16 dp; for example, a tab at 300 px
                // with 16 dp = 48 px gives 252.
                val dp16 = fragmentDpToPx(16)
                selectIcon.animate()
                    .setListener(TabIndicatorListener(view))
                    .translationX((v[0] - dp16).toFloat())
            }
            selectedView = view
        }
        // True on a measure switch, or after previousType was set to null on tab entry; it is
        // passed to the adapters as firstBind.
        val dayImageChanged = currentType != previousType
        updateDayView(dayImageChanged)
        updateWeekView(dayImageChanged)
        updateMonthView(dayImageChanged)
        previousType = currentType
        if (view != null) {
            trackTypeShow()
        }
    }

    // Loads the middle native ad once at least half of its container is visible,
    // at most once every 3 seconds.
    fun showMiddleAd() {
        // Nothing happens before the binding exists; a return inside let leaves the whole method.
        binding?.bannerAd?.root?.let { view ->
            var parcent = 0.0f
            // Visibility is measured only before any scroll or when scrollChanged is pending;
            // otherwise parcent stays 0 and the scrolled path decides.
            if (!isUserScrolled || scrollChanged) {
                scrollChanged = false
                val height = view.height
                // A container that is not yet laid out (height 0) counts as 0 visible.
                if (height != 0) {
                    val r = Rect()
                    view.getLocalVisibleRect(r)
                    val visiableHeight2: Int = r.height()
                    val itemVisibleHeight2 = visiableHeight2 - 0
                    // Visible share of the container; for example, 240 of 400 px visible gives
                    // 0.6, which is enough to load.
                    parcent = itemVisibleHeight2 * 1f / view.height
                    c_2.q(
                        "parcent $parcent"
                    )
                }
            }
            if (parcent >= 0.5f || isUserScrolled) {
                // Bails out when a render was already requested this visit, or when the user has
                // scrolled and AdManager.hasInterstitialAd() is false; && binds tighter than ||.
                if (!canShowAd || isUserScrolled && !AdManager.hasInterstitialAd())
                    return
                // For example, with the last request at 10000 ms and now at 12500 ms, 2500 is
                // under 3000, so no render happens.
                if (isCreated() && currentServerTime() - lastAdTime >= 3000L) {
                    // Cleared before the request so that further scroll events do not stack
                    // requests.
                    canShowAd = false
                    lastAdTime = currentServerTime()
                    AdManager.renderNativeAd(
                        binding!!.bannerAd.rlAd,
                        1,
                        "Report_Middle",
                        AdType.Mix,
                        ReportAdCallback(this)
                    )
                }
            } else {
                // Under half visible and not scrolled: re-arms the gate so the ad loads again when
                // it comes back into view.
                canShowAd = true
            }
        }
    }

    /**
     * Redraws the day card for currentType: totals, the per-day average, the date, the arrow
     * states and the 24-column chart with its Y labels and maxCount line. Without a report it only
     * requests one, and the day observer calls back here.
     */
    fun updateDayView(dayImageChanged: Boolean) {
        if (dayReport == null) {
            mViewModel.loadDayReport(null)
            return
        }
        binding?.dayReport?.apply {
            // Resets the highlight and info panel so that bindStatCard's next call jumps to its
            // bar.
            llStepInfo.translationX = 0f
            ivStepSelect.translationX = 0f
            llStepInfo.visibility = View.GONE
            ivStepSelect.visibility = View.GONE
            val stepText =
                formatValue(currentType, dayReport!!.allStep.toFloat())
            tvAllStep.text = stepText
            // The average is taken from the formatted total, so it is in the current measure's
            // unit; for example, 7000 steps over allDay 7 gives 1000 before roundTo to 2 places.
            tvAverage.text =
                roundTo(stepText.toFloat() / dayReport!!.allDay, 2).toString()
            var date: Date? = null
            try {
                // The report date is parsed as yyyy-MM-dd and shown as MM/dd.
                date = SimpleDateFormat("yyyy-MM-dd").parse(dayReport!!.date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            tvDayDate.text = DateUtils.formatMillis(date!!.time, "MM/dd")
            // Arrows are enabled only when the neighbouring date is non-empty; here null and empty
            // count alike, while week and month test only for null.
            ivDayLeft.isEnabled = !dayReport!!.previousDate.isNullOrEmpty()
            ivDayRight.isEnabled = !dayReport!!.nextDate.isNullOrEmpty()
            viewLine.visibility =
                if (currentType == ReportType.STEP) View.VISIBLE else View.GONE
            // The layout manager, adapter and arrow listeners are set once per RecyclerView; the
            // listeners read dayReport at click time, so they follow whichever report was loaded
            // last.
            if (recyclerDay.adapter == null) {
                recyclerDay.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // One column per hour; for example, 720 px wide gives 30 px bars. The width is
                // read here, so the view must already be laid out.
                val itemWidth = recyclerDay.width / 24
                val adapter = ReportDayAdapter()
                adapter.itemWidth = itemWidth
                recyclerDay.adapter = adapter
                adapter.setOnItemClickListener { _, _, _ ->
                }
                ivDayLeft.setDebouncedClickListener(500L) {
                    mViewModel.loadDayReport(dayReport!!.previousDate)
                }
                ivDayRight.setDebouncedClickListener(500L) {
                    mViewModel.loadDayReport(dayReport!!.nextDate)
                }
            }
            // Labels are built first because the first returned value is the chart's top, and it
            // scales both the line and the bars.
            val yValues = buildYAxisLabels(llY, dayReport!!.yData)
            val params = viewLine.layoutParams as ViewGroup.MarginLayoutParams
            // Places the maxCount line by spreading maxCount over 24 hours and scaling it against
            // the top value; for example, with height 240, maxCount 2400 and top 200, 2400/24 =
            // 100 and 100*240/200 = 120, so the margin is 240-120 = 120.
            params.topMargin =
                (recyclerDay.height.toFloat() - AppPrefs.maxCount.toFloat() / 24 * recyclerDay.height.toFloat() / yValues[0]).toInt()
            viewLine.layoutParams = params
            val adapter = recyclerDay.adapter as ReportDayAdapter
            // firstBind is true only when the measure changed, and it is set before setList so
            // that the new list is bound with it.
            adapter.firstBind = dayImageChanged
            adapter.maxValue = yValues[0]
            adapter.setList(dayReport!!.list)
        }
    }

    /**
     * Works like updateDayView for the month chart, but with one bar per list entry and a
     * five-label axis built from the month's date string.
     */
    fun updateMonthView(dayImageChanged: Boolean) {
        if (monthReport == null) {
            mViewModel.loadMonthReport(null)
            return
        }
        binding?.monthReport?.apply {
            llStepInfo.translationX = 0f
            ivStepSelect.translationX = 0f
            llStepInfo.visibility = View.GONE
            ivStepSelect.visibility = View.GONE
            val stepText =
                formatValue(currentType, monthReport!!.allStep.toFloat())
            tvAllStep.text = stepText
            tvAverage.text =
                roundTo(stepText.toFloat() / monthReport!!.allDay, 2).toString()
            tvMonthDate.text = monthReport!!.date
            // Arrows depend only on whether the neighbouring month is non-null.
            ivMonthLeft.isEnabled = monthReport!!.previousDate != null
            ivMonthRight.isEnabled = monthReport!!.nextDate != null
            viewLine.visibility =
                if (currentType == ReportType.STEP) View.VISIBLE else View.GONE
            if (recyclerMonth.adapter == null) {
                recyclerMonth.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // Bar width divides the chart width by the entry count; for example, 720 px over
                // 30 entries gives 24 px, and integer division drops the rest.
                val itemWidth = recyclerMonth.width / monthReport!!.list.size
                val adapter = ReportDayAdapter()
                adapter.itemWidth = itemWidth
                recyclerMonth.adapter = adapter
                adapter.setOnItemClickListener { _, _, _ ->
                }
                // The month axis adapter is created only here, so the cast further down relies on
                // this branch having run on the first month redraw.
                if (recyclerMonthTime.adapter == null) {
                    recyclerMonthTime.layoutManager =
                        LinearLayoutManager(
                            requireContext(),
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    val timeAdapter = DayTimeAdapter()
                    recyclerMonthTime.adapter = timeAdapter
                    timeAdapter.setList(
                        listOf(
                            "${monthReport!!.date} 6",
                            "${monthReport!!.date} 11",
                            "${monthReport!!.date} 16",
                            "${monthReport!!.date} 21",
                            "${monthReport!!.date} 26",
                        )
                    )
                }
                ivMonthLeft.setDebouncedClickListener(500L) {
                    mViewModel.loadMonthReport(monthReport!!.previousDate)
                }
                ivMonthRight.setDebouncedClickListener(500L) {
                    mViewModel.loadMonthReport(monthReport!!.nextDate)
                }
            }
            val yValues = buildYAxisLabels(llY, monthReport!!.yData)
            val params = viewLine.layoutParams as ViewGroup.MarginLayoutParams
            // Line offset from the top; for example, with height 200, maxCount 6000 and top 8000,
            // 200*6000/8000 = 150, so the margin is 50.
            params.topMargin =
                (recyclerMonth.height.toFloat() - recyclerMonth.height.toFloat() * AppPrefs.maxCount / yValues[0]).toInt()
            viewLine.layoutParams = params
            val adapter = recyclerMonth.adapter as ReportDayAdapter
            adapter.firstBind = dayImageChanged
            adapter.maxValue = yValues[0]
            adapter.setList(monthReport!!.list)
            val timeAdapter = recyclerMonthTime.adapter as DayTimeAdapter
            // Relabels the axis on every redraw so the labels follow the month being shown.
            timeAdapter.setList(
                listOf(
                    "${monthReport!!.date} 6",
                    "${monthReport!!.date} 11",
                    "${monthReport!!.date} 16",
                    "${monthReport!!.date} 21",
                    "${monthReport!!.date} 26",
                )
            )
        }
    }

    /**
     * The week counterpart of updateMonthView, using ReportWeekAdapter, whose item clicks go to
     * CallbackDispatcher.
     */
    fun updateWeekView(dayImageChanged: Boolean) {
        if (weekReport == null) {
            mViewModel.loadWeekReport(null)
            return
        }
        binding?.weekReport?.apply {
            stepInfo.translationX = 0f
            stepSelect.translationX = 0f
            stepInfo.visibility = View.GONE
            stepSelect.visibility = View.GONE
            val stepText = formatValue(currentType, weekReport!!.allStep.toFloat())
            allStep.text = stepText
            average.text =
                roundTo(stepText.toFloat() / weekReport!!.allDay, 2).toString()
            weekDate.text = weekReport!!.date
            weekLeft.isEnabled = weekReport!!.previousDate != null
            weekRight.isEnabled = weekReport!!.nextDate != null
            viewLine.visibility = if (currentType == ReportType.STEP) View.VISIBLE else View.GONE
            if (recyclerWeek.adapter == null) {
                recyclerWeek.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // For example, 700 px over 7 entries gives 100 px bars.
                val itemWidth = recyclerWeek.width / weekReport!!.list.size
                val adapter = ReportWeekAdapter()
                adapter.itemWidth = itemWidth
                recyclerWeek.adapter = adapter
                adapter.setOnItemClickListener(CallbackDispatcher(this@ReportFragment))
                weekLeft.setDebouncedClickListener(500L) {
                    mViewModel.loadWeekReport(weekReport!!.previousDate)
                }
                weekRight.setDebouncedClickListener(500L) {
                    mViewModel.loadWeekReport(weekReport!!.nextDate)
                }
            }
            val yValues = buildYAxisLabels(yLayout, weekReport!!.yData)
            val params = viewLine.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin =
                (recyclerWeek.height.toFloat() - recyclerWeek.height.toFloat() * AppPrefs.maxCount / yValues[0]).toInt()
            viewLine.layoutParams = params
            val adapter = recyclerWeek.adapter as ReportWeekAdapter
            adapter.firstBind = dayImageChanged
            adapter.maxValue = yValues[0]
            adapter.setList(weekReport!!.list)
        }
    }

    /**
     * Scales each raw Y value by a per-measure factor and replaces the group's children with one
     * right-aligned 12sp label per value. It returns the scaled values, and callers use the first
     * one as the chart maximum.
     */
    fun buildYAxisLabels(group: ViewGroup, yValues: ArrayList<Int>): ArrayList<Int> {
        val realYValues: ArrayList<Int> = ArrayList()
        // Factor per measure; for example, KCAL turns 1000 into (1000*2.1).toInt() = 2100.
        val unit = when (currentType) {
            ReportType.STEP -> 1f
            ReportType.KCAL -> 2.1f
            ReportType.DURATION -> 4f
            ReportType.DISTANCE -> 3f
        }
        yValues.forEach { value ->
            realYValues.add((value.toFloat() * unit).toInt())
        }
        group.removeAllViews()
        // Each label gets an equal share of the group's height; for example, 300 px over 5 labels
        // gives 60 px. The group must be laid out and the list must not be empty.
        val v = group.height / realYValues.size
        var valueLabel = -1f
        realYValues.forEach { value ->
            val tv = TextView(requireContext())
            tv.textSize = 12f
            tv.setTextColor(tv.resources.getColor(R.color.t3))
            tv.minWidth = tv.viewDpToPx(40)
            tv.gravity = Gravity.END
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                v
            )
            val formatted = formatValue(currentType, value.toFloat())
            // Duration labels are divided by 60 before rounding to one place.
            val f: Float = if (currentType == ReportType.DURATION) {
                roundTo(formatted.toFloat() / 60f, 1)
            } else {
                roundTo(formatted.toFloat(), 1)
            }
            // Repeated labels are left blank
            if (valueLabel == f) {
                tv.text = ""
            } else {
                // For example, STEP 2000 gives 2000.0, which is shown as 2000.
                tv.text = if (f.toString().endsWith(".0")) {
                    f.toString().replace(".0", "")
                } else {
                    f.toString()
                }
            }
            group.addView(tv, lp)
            valueLabel = f
        }
        return realYValues
    }

    /**
     * Logs the show event for currentType; it is called on explicit tab picks and on entering the
     * report tab.
     */
    fun trackTypeShow() {
        val event = when (currentType) {
            ReportType.STEP -> "Report_Steps_Show"
            ReportType.KCAL -> "Report_Calories_Show"
            ReportType.DURATION -> "Report_Time_Show"
            ReportType.DISTANCE -> "Report_Distance_Show"
        }
        AppAnalytics.logEvent2(event, false)
    }

    override fun onDestroyView() {
        // Releases the Report_Middle ad while the context is still available, before calling
        // super.
        AdManager.destroyAd(requireContext(), "Report_Middle")
        super.onDestroyView()
    }

    companion object {

        /**
         * Returns the value as text for the measure; callers parse it back with toFloat, so every
         * branch must give a plain number string. STEP uses Float.toString, so 1234f gives 1234.0,
         * and the other measures come from StepReportCalculator.
         */
        fun formatValue(type: ReportType, step: Float): String {
            return when (type) {
                ReportType.STEP -> step.toString()
                ReportType.KCAL -> StepReportCalculator.calories(step).toString()
                ReportType.DURATION -> StepReportCalculator.distance(step).toString()
                ReportType.DISTANCE -> StepReportCalculator.stepLength(step).toString()
            }
        }
    }

}
