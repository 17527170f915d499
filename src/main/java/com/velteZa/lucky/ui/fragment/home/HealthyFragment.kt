/*
 * Runs the health tab: a water-intake card with a cup grid and cooldown button, a BMI bar with a
 * moving marker, a weight chart, the coin balance and a native ad slot. initView builds the views
 * and requests the weight list. initData, onResume and several bus events reload water data from
 * HealthyModel, and createObserver connects that model's LiveData and application-wide bus events
 * to the refresh methods. healthData holds the latest water state, which resultLauncher counts
 * down in place and openWaterRecord reads to choose a cup. Scrolling and tab selection both go
 * through updateBannerAd, which canShowAd and lastAnimTime limit.
 */
package com.velteZa.lucky.ui.fragment.home

import app.observer.SwitchObserver2
import app.observer.SwitchingLiveDataObserver
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.gson.internal.i_2
import com.frame.mvvm.base.activity.BaseVmActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.FragmentHealthyBinding
import com.velteZa.lucky.db.entity.WeightEntity
import com.velteZa.lucky.ui.adapter.HealthyWaterAdapter
import com.velteZa.lucky.ui.base.BaseFragment
import com.velteZa.lucky.ui.dialog.BMIInputDialog
import com.velteZa.lucky.ui.dialog.CalenderInputWeightDialog
import com.velteZa.lucky.ui.dialog.CommonLikeDrinkDialog
import com.velteZa.lucky.ui.dialog.ReplenishWaterDialog
import com.velteZa.lucky.ui.dialog.WaterDrinkDialog
import com.velteZa.lucky.ui.viewmodel.HealthyModel
import app.invite.TaskKind
import app.task.WaterTask
import analytics.AppAnalytics
import app.goldcoin.GoldCoinCenter
import app.ads3.AdManager
import app.marker.WeightMarkerView
import app.permission.AppPrefs
import app.actions.MainActivity
import app.AppConfig
import app.ui.HealthyScrollTask
import app.ui.HealthyFragmentCallback
import admodel.AdType
import events.CoinUpdateEvent
import app.events2.DrinkCompleteEvent
import events.EarningEvent
import events.TabSelectEvent
import app.events2.WaterRefreshEvent
import app.loading.setDebouncedClickListener
import app.window.fragmentDpToPx
import app.window.getFragmentScreenWidth
import app.window.viewDpToPx
import app.util.NumberUtils
import ui.insets.DateUtils
import app.util.roundTo
import app.event2.ServerTimeInterceptor
import ui.WaterBean
import kotlinx.coroutines.Dispatchers
import java.util.LinkedHashMap
import kotlin.math.abs
import kotlin.math.max

class HealthyFragment : BaseFragment<HealthyModel, FragmentHealthyBinding>(),
    OnChartValueSelectedListener {

    /**
     * Read only by updateBannerAd: a VIP user sees the ad only while an interstitial is available,
     * and once the slot is used the scroll check is skipped.
     */
    var isVip = false
    /**
     * Null until assigned. resultLauncher then does nothing, and openWaterRecord reads null counts
     * as zero.
     */
    var healthData: HealthyModel.WaterData? = null
    /**
     * One-shot gate for the ad slot. It is cleared when an ad is rendered and set again each time
     * the healthy tab is selected.
     */
    private var canShowAd = true
    /**
     * Makes Health_Show log at most once per fragment instance, however often the tab is
     * reselected.
     */
    private var hasShownHealthEvent = false
    /**
     * Handed to CalenderInputWeightDialog as it stands. Being a LinkedHashMap, it iterates in
     * insertion order.
     */
    var weightMap = LinkedHashMap<String, WeightEntity>()
    /**
     * Server time of the last ad render. updateBannerAd requires at least 3000 ms since this value
     * before it renders again.
     */
    private var lastAnimTime = 0L

    /**
     * Counts the water cooldown down on the drink button once a second; when it is over the water
     * card is reloaded.
     */
    val resultLauncher: Runnable = object : Runnable {
        override fun run() {
            val data = healthData ?: return
            val button = binding?.viewWater?.tvWaterRun ?: return
            if (data.cdTime > 0) {
                button.setContent(DateUtils.formatClock(data.cdTime))
                // The decrement changes the shared healthData object, so openWaterRecord sees the
                // same remaining time. For example, 2500 is shown, then 1500, then 500, and the
                // next tick holds -500 and reloads.
                data.cdTime -= 1000
                button.postDelayed(this, 1000)
            } else {
                // The runnable is not posted again here, so the ticking stops until something
                // posts it anew.
                mViewModel.loadWaterData()
            }
        }
    }

    /**
     * Built on first access, which is when initView assigns it to the cup grid.
     */
    val waterAdapter by lazy {
        HealthyWaterAdapter().apply {
            // A drunk cup ignores the tap. A missed one asks first whether to make it up now;
            // the current one opens the drink dialog directly.
            setOnItemChildClickListener { _, _, position ->
                val item = getItem(position) as WaterBean
                // Built on every tap, but invoked only for the pending cup or after the make-up
                // dialog confirms.
                val drink = HealthyWaterAddLambda(this, position, this@HealthyFragment, item)
                if (item.isAlreadyDrunk) {
                    return@setOnItemChildClickListener
                } else if (item.isWaitDrunk) {
                    drink()
                } else if (item.isCanRehydration) {
                    ReplenishWaterDialog(drink).showDialog(parentFragmentManager)
                }
            }
        }
    }
    val chartEntries = HashMap<Float, Entry>()

    /**
     * min and max are inclusive BMI bounds, and level is the grade's share of the bar width. The
     * levels sum to 1.0 (0.05+0.1+0.26+0.2+0.2+0.19).
     */
    private enum class BmiGrade(
        val min: Float,
        val max: Float,
        val level: Float,
        @ColorRes val color: Int,
        @StringRes val strId: Int
    ) {
        Grade_Thin(0f, 16.4f, 0.05f, R.color.bmi_grade_thin, R.string.Extremelythin),
        Thin(16.5f, 18.4f, 0.1f, R.color.bmi_thin, R.string.Thin),
        Normal(18.5f, 24.9f, 0.26f, R.color.bmi_normal, R.string.Normal),
        Tooheavy(25.0f, 29.9f, 0.2f, R.color.bmi_tooheavy, R.string.Tooheavy),
        Obesity(30.0f, 34.9f, 0.2f, R.color.bmi_obesity, R.string.Obesity),
        Obese(35.0f, 40.0f, 0.19f, R.color.bmi_obese, R.string.Obese)
    }

    /**
     * The order matters. initView adds the segments left to right in this order, and refreshBmi
     * adds up the levels of the grades before the match.
     */
    private val bmiGrades = arrayListOf(
        BmiGrade.Grade_Thin,
        BmiGrade.Thin,
        BmiGrade.Normal,
        BmiGrade.Tooheavy,
        BmiGrade.Obesity,
        BmiGrade.Obese
    )

    /**
     * The unchecked cast throws ClassCastException if the host activity is not a BaseVmActivity.
     */
    private fun requireVmActivity(): BaseVmActivity<BaseViewModel> {
        return (mActivity as BaseVmActivity<BaseViewModel>)
    }


    override fun initData() {
        mViewModel.loadWaterData()
    }

    /**
     * Converts coins to money by dividing by the exchange rate truncated to Int. For example, 5000
     * coins at a rate of 10000 gives 0.5 before rounding. With no config or rate, the text is left
     * as it was.
     */
    fun updateCoinText(coin: Int) {
        val number = GoldCoinCenter.getNumericalConfig()?.coinExchangeRate
        val currencySymbol = GoldCoinCenter.getNumericalConfig()?.currency ?: ""
        if (number != null) {
            val fiatAmount = coin.toFloat() / number.toInt()
            val formattedFiat = NumberUtils.roundFloat(fiatAmount)
            val colorFiat = Color.parseColor("#FF450B")
            // Html.fromHtml renders this font tag so that only the money part takes the colour,
            // after the formatted coin count and "≈".
            val componentFiat = """<font color='$colorFiat'>$currencySymbol$formattedFiat</font>"""
            binding?.apply {
                tvMyCoin.text =
                    Html.fromHtml("""${NumberUtils.formatCoin(coin)}≈$componentFiat""")
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel.loadWaterData()
        }
        binding?.apply {
            // Every scroll re-checks whether the ad slot is far enough into view.
            scrollView.setOnScrollChangeListener { _, _, _, _, _ -> updateBannerAd() }
            // Eight columns, so the cups wrap every eight.
            viewWater.recyclerWater.layoutManager = GridLayoutManager(context, 8)
            viewWater.recyclerWater.adapter = waterAdapter
            viewWater.proWater.setCap(Paint.Cap.ROUND)
            // The 500 ms debounce stops double taps from opening two drink dialogs. The hint hand
            // is hidden on the first tap.
            viewWater.tvWaterRun.setDebouncedClickListener(500L) {
                viewWater.ivWaterHand.visibility = View.GONE
                openWaterRecord()
            }

            // bmi color begin
            viewBmi.llProBmi.doOnPreDraw {
                // Each segment gets a 1 dp margin on each side, 12 dp in total for six segments.
                // That equals the 2 dp plus 2 dp×5 subtracted here. If 2 dp is 4 px on a 600 px
                // bar, 576 px remain and Normal gets 576×0.26 ≈ 149 px.
                val width =
                    viewBmi.llProBmi.width - fragmentDpToPx(2) - fragmentDpToPx(2) * (bmiGrades.size - 1)
                for (grade in bmiGrades) {
                    val bmiLevelProView = ImageView(context)
                    val params = LinearLayout.LayoutParams(
                        (width * grade.level).toInt(),
                        bmiLevelProView.viewDpToPx(18)
                    )
                    params.rightMargin = bmiLevelProView.viewDpToPx(1)
                    params.leftMargin = bmiLevelProView.viewDpToPx(1)
                    bmiLevelProView.setBackgroundColor(
                        bmiLevelProView.resources.getColor(grade.color)
                    )
                    viewBmi.llProBmi.addView(bmiLevelProView, params)
                }
                // Called after the segments are added, so the first marker placement happens once
                // the bar has its width.
                refreshBmi()
            }
            // Asks the main screen, through the application-wide bus, to show the earning tab with
            // type 1. Type 2 is the case handled in createObserver.
            ivMyCoinsBg.setDebouncedClickListener(500L) {
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
                    EarningEvent::class.java.name,
                    EarningEvent(MainActivity.MainTab.EARNING, 1)
                )
            }
            viewBmi.tvBmiMore.setDebouncedClickListener(500L) {
                AppAnalytics.instance.logEvent2("Health_BMI_Edit_Click", false)
                AppAnalytics.instance.logEvent2("Health_BMI_EditPopup_Show", false)
                // The dialog reports back to this fragment through the save and cancel lambdas.
                BMIInputDialog(HealthyBmiSaveLambda(this@HealthyFragment), HealthyBmiCancelLambda)
                    .showDialog(parentFragmentManager)
            }
            // bmi color end
            // weight
            viewWeight.tvWeightMore.setDebouncedClickListener(500L) {
                AppAnalytics.instance.logEvent2("Health_Weight_Add_Click", false)
                AppAnalytics.instance.logEvent2("Health_Weight_GainPopup_Show", false)
                // The dialog receives the current weightMap.
                CalenderInputWeightDialog(
                    weightMap, HealthyWeightGainSaveLambda(this@HealthyFragment), HealthyWeightGainCancelLambda
                ).showDialog(parentFragmentManager)
            }
            viewWeight.quxianView.description.isEnabled = false
            // The right axis is hidden, but its minimum is still set.
            viewWeight.quxianView.axisRight.apply {
                isEnabled = false
                this.axisMinimum = 30f
            }
            viewWeight.quxianView.axisLeft.apply {
                setDrawLabels(true)
                textColor = resources.getColor(R.color.i1)
                gridColor = resources.getColor(R.color.transparent)
                this.axisMaximum = 35f
            }
            viewWeight.quxianView.xAxis.apply {
                setDrawLabels(true)
                textColor = resources.getColor(R.color.i1)
                labelCount = 2
                setDrawGridLines(false)
                setDrawAxisLine(false)
                // X values are epoch milliseconds, labelled as month and day.
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return DateUtils.formatMillis(value.toLong(), "MMMdd")
                    }
                }
            }
            viewWeight.quxianView.legend.apply {
                form = Legend.LegendForm.NONE
            }
            val mv = WeightMarkerView(requireContext())
            mv.chartView = viewWeight.quxianView
            viewWeight.quxianView.marker = mv
            viewWeight.tvYear.text = DateUtils.getYear(System.currentTimeMillis()).toString()
            // Chart selections come back to onValueSelected, which updates tvYear.
            viewWeight.quxianView.onChartValueSelectedListener = this@HealthyFragment
            // 设置可见范围
            viewWeight.quxianView.setVisibleXRangeMinimum(8.64E7f)
            // With minimum and maximum equal, the chart always shows an x span of the same fixed
            // width.
            viewWeight.quxianView.setVisibleXRangeMaximum(8.64E7f)
        }
        // Requested after the chart is configured, so the weightList observer can fill a ready
        // chart.
        mViewModel.loadWeightList()
    }

    @SuppressLint("SetTextI18n")
    fun refreshBmi() {
        binding?.apply {
            val weight = AppPrefs.getWeightOrDefault()
            val heightCm = AppPrefs.getHeightOrDefault()
            val heightM = heightCm / 100f

            // 计算 BMI
            val bmiValue = roundTo(weight / (heightM * heightM), 2)
            viewBmi.tvBmiValue.text = bmiValue.toString()

            var selectedGrade: BmiGrade? = null
            var lastLevel: Float = 0f
            var lastTotalViewWidthDp: Int = 0
            // Walks the grades in bar order up to the match, adding each earlier grade's level and
            // 2 dp for its two 1 dp margins. For 22.86, Grade_Thin and Thin are passed, giving
            // 0.15 and 4 dp.
            for (grade in bmiGrades) {
                // The Obese clause also catches any value above 40, which lies past its max.
                if (bmiValue <= grade.max && grade.min <= bmiValue || grade == BmiGrade.Obese && bmiValue > 40) {
                    selectedGrade = grade
                    break
                }
                lastLevel += grade.level
                lastTotalViewWidthDp += fragmentDpToPx(2)
            }
            // If no grade's inclusive range holds the value, only the number is shown and nothing
            // moves.
            val foundGrade = selectedGrade ?: return
            viewBmi.tvBmiName.text = getString(foundGrade.strId)

            var gradePosX: Float
            // Waits for the next pre-draw so that tvBmiName's width reflects the new grade text
            // before centring.
            viewBmi.tvBmiName.doOnPreDraw {
                // Fraction of the way through the matched grade, e.g. (22.86−18.5)/(24.9−18.5) ≈
                // 0.681. Values above 40 pin to the end of Obese with 1f.
                val percent =
                    if (bmiValue >= foundGrade.min && bmiValue <= foundGrade.max)
                        (bmiValue - foundGrade.min) / (selectedGrade!!.max - foundGrade.min)
                    else 1f
                // (0.681×0.26 + 0.15) ≈ 0.327 of the bar width, plus the earlier margins, less 3
                // dp to centre the triangle.
                val indicatorPosX =
                    (percent * foundGrade.level + lastLevel) * viewBmi.llProBmi.width +
                            (lastTotalViewWidthDp - fragmentDpToPx(3))
                viewBmi.ivBmiTriangle.animate().translationX(indicatorPosX)
                // Centres the label on the triangle. The branches below pull it back when it would
                // run off either screen edge.
                gradePosX = indicatorPosX - (viewBmi.tvBmiName.width / 2)
                if (gradePosX < 0 && abs(gradePosX) > viewBmi.llProBmi.marginStart) {
                    // 居中的位置位于屏幕外，则挪到 进度条内容绘制区起始位置
                    gradePosX = -(viewBmi.llProBmi.marginStart.toFloat() - fragmentDpToPx(2))
                    viewBmi.tvBmiName.animate().translationX(gradePosX)
                } else {
                    val right =
                        viewBmi.llProBmi.marginStart + gradePosX + viewBmi.tvBmiName.width
                    if (right > getFragmentScreenWidth()) {
                        // 居中的位置位于屏幕外，则挪到 进度条内容绘制区末尾位置
                        val max = right - getFragmentScreenWidth() + fragmentDpToPx(6)
                        gradePosX -= max + viewBmi.llProBmi.marginEnd
                    }
                    viewBmi.tvBmiName.animate().translationX(gradePosX)
                }
            }
        }
    }

    override fun createObserver() {
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this@HealthyFragment,
            EarningEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: EarningEvent ->
            if (event.type == 2 && AppConfig.adaptiveTopBarHeight()) {
                binding?.apply {
                    OneShotPreDrawListener.add(
                        scrollView, HealthyScrollTask(
                            scrollView, this,
                            this@HealthyFragment
                        )
                    )
                }
            }
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this@HealthyFragment,
            DrinkCompleteEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { event: DrinkCompleteEvent ->
            CommonLikeDrinkDialog(
                R.string.done,
                R.string.drink_water_for_health,
                onConfirm = {
                    if (event.showWaterDialog) {
                        // Reopens the drink flow only when the event asks for it.
                        openWaterRecord()
                    }
                }
            ).showDialog(parentFragmentManager)
        }
        // The water card: its cups, texts, progress and button.
        mViewModel.waterData.observe(this@HealthyFragment, SwitchObserver2(this@HealthyFragment, 3))
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this@HealthyFragment,
            WaterRefreshEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: WaterRefreshEvent ->
            mViewModel.loadWaterData()
        }
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this@HealthyFragment,
            TabSelectEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: TabSelectEvent ->
            if (event.tab == MainActivity.MainTab.HEALTHY) {
                // Reselecting the tab refreshes BMI and weights, and reopens the ad gate before
                // re-checking the ad.
                refreshBmi()
                mViewModel.loadWeightList()
                canShowAd = true
                updateBannerAd()
                if (!hasShownHealthEvent) {
                    hasShownHealthEvent = true
                    AppAnalytics.instance.logEvent2("Health_Show", false)
                }
            }
        }
        // Today's weight and its unit, the BMI and the chart.
        mViewModel.weightList.observe(this@HealthyFragment, SwitchingLiveDataObserver(this@HealthyFragment, 2))
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).collectWithLifecycle(
            this@HealthyFragment,
            CoinUpdateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { event: CoinUpdateEvent ->
            updateCoinText(event.coin)
        }
    }

    /**
     * Three cases: once all cups are done, it starts water task 14 if that task is still locked.
     * With cups pending and no cooldown, it drinks the latest pending one (needDrinkCount 3 gives
     * index 2). Otherwise it picks the cup at rehydrationCount.
     */
    fun openWaterRecord() {
        if (healthData?.isComplete == true) {
            WaterTask(mActivity, 14).takeIf {
                !it.isUnlocked()
            }?.let { WaterTask.startWaterTask(it, requireVmActivity(), 3) }
        } else if ((healthData?.needDrinkCount ?: 0) > 0 && (healthData?.cdTime ?: 0L) <= 0L) {
            showWaterDrinkDialog(healthData?.waterVolumes?.get((healthData?.needDrinkCount ?: 0) - 1))
        } else if ((healthData?.rehydrationCount ?: 0) >= 0) {
            showWaterDrinkDialog(healthData?.waterVolumes?.get(healthData?.rehydrationCount ?: 0))
        }
    }

    fun showWaterDrinkDialog(entity: WaterBean?) {
        // A cup not in the list gives -1, and a null one gives 0. max then keeps the logged count
        // at least 1, while index 2 logs "3".
        val number = healthData?.waterVolumes?.indexOf(entity) ?: 0
        val num = max(number + 1, 1)
        AppAnalytics.instance.logEventWithPairs("Water_Click", Pair("Times", num.toString()))
        AppAnalytics.instance.logEventWithPairs("Sum_Function_Click", Pair("From", "Home"), Pair("Fuction", TaskKind.WATER.tag))
        WaterDrinkDialog {
            // The dialog callback can fire after the activity is gone, so the task is started only
            // while it is still alive.
            if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                WaterTask.startWaterTask(
                    WaterTask(mActivity, 32), requireVmActivity(), 3, num,
                    onComplete = { mViewModel.drinkWater(entity) }
                )
            }
        }.showDialog(getParentFragmentManager())
    }

    fun updateBannerAd() {
        // Checked first because a scroll can arrive after the view is gone.
        if(!isCreated()){return}
        binding?.apply {
            val container = viewBannerAd.root
            // A VIP user with the slot already used gets 0, so the threshold below is never
            // reached.
            val percent = if (isVip && !canShowAd) 0f else i_2.getScrollPercent(container)
            // The ad renders only if at least half the container is in view, the slot is open, a
            // VIP user has an interstitial ready, and 3000 ms have passed since the last render.
            if (percent >= 0.5f && canShowAd && (!isVip || AdManager.hasInterstitialAd()) && isCreated() &&
                ServerTimeInterceptor.currentServerTime() - lastAnimTime >= 3000L
            ) {
                canShowAd = false
                lastAnimTime = ServerTimeInterceptor.currentServerTime()
                AdManager.renderNativeAd(
                    viewBannerAd.rlAd, 1, "Health_Middle",
                    AdType.Mix,
                    HealthyFragmentCallback(this@HealthyFragment)
                )
            }
        }
    }

    override fun onDestroyView() {
        // Releases the ad by its placement name before the binding is torn down.
        AdManager.destroyAd(requireContext(), "Health_Middle")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads water every time the screen returns, so cooldowns and cups reflect time spent
        // away.
        mViewModel.loadWaterData()
        val coin = GoldCoinCenter.loadUserCoins()
        updateCoinText(coin?.coin ?: 0)
    }

    /**
     * 图表数值被选中时回调
     * @param e 选中的数据点
     */
    override fun onValueSelected(e: Entry) {
        // The year follows the selected point, since labels show only month and day.
        binding?.viewWeight?.tvYear?.text = DateUtils.getYear(e.x.toLong()).toString()
    }

    /**
     * 无选中项时回调
     */
    override fun onNothingSelected() {
    }
}
