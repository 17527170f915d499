/*
 * Converts step counts into report figures: kilometres walked, calories, a fixed-factor distance
 * and cash value. It also maps weekday and month numbers to string resources. calories builds on
 * stepLength. stepsToCash reads the step exchange rate and the coin exchange rate from config and
 * returns 0 until both are positive.
 */
package report.stats

import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.tencent.mmkv.MMKV
import numeric.roundTo
import app.permission.AppPrefs
import app.goldcoin.GoldCoinCenter
import app.network.config.AppConfigHelper
import java.util.Calendar

object StepReportCalculator {

    // 周一为1，周日为7
    val weekNames = mapOf(
        7 to R.string.Report_Week_Sunday,
        1 to R.string.Report_Week_Monday,
        2 to R.string.Report_Week_Tuesday,
        3 to R.string.Report_Week_Wednesday,
        4 to R.string.Report_Week_Thursday,
        5 to R.string.Report_Week_Friday,
        6 to R.string.Report_Week_Saturday
    )

    /**
     * Keys run from 1 to 12 because Calendar months are 0-based, so add 1 to Calendar.MONTH before
     * a lookup.
     */
    val monthNames = mapOf(
        Calendar.JANUARY + 1 to R.string.Report_Month_January,
        Calendar.FEBRUARY + 1 to R.string.Report_Month_February,
        Calendar.MARCH + 1 to R.string.Report_Month_March,
        Calendar.APRIL + 1 to R.string.Report_Month_April,
        Calendar.MAY + 1 to R.string.Report_Month_May,
        Calendar.JUNE + 1 to R.string.Report_Month_June,
        Calendar.JULY + 1 to R.string.Report_Month_July,
        Calendar.AUGUST + 1 to R.string.Report_Month_August,
        Calendar.SEPTEMBER + 1 to R.string.Report_Month_September,
        Calendar.OCTOBER + 1 to R.string.Report_Month_October,
        Calendar.NOVEMBER + 1 to R.string.Report_Month_November,
        Calendar.DECEMBER + 1 to R.string.Report_Month_December
    )

    /**
     * 按步长换算的行走距离 单位km
     * 步长优先取已保存的值，否则取 getHeightOrDefault() 的0.4倍
     */
    fun stepLength(step: Float): Float {
        // The default is 0.4 × height. A height of 170 gives 68, and a saved key_user_step_len
        // replaces it. If the MMKV read throws, the default stays. For example, 10,000 steps × 68
        // / 100,000 = 6.8 km.
        var stepLength = .4f * AppPrefs.getHeightOrDefault()
        try {
            // Falls back to the default MMKV instance when c_2.g is null.
            val mmkv = c_2.g ?: MMKV.defaultMMKV()
            stepLength = mmkv.decodeFloat("key_user_step_len", stepLength)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return (step * stepLength / 100000).roundTo(2)
    }

    /**
     * 消耗的卡路里
     */
    fun calories(step: Float): Float {
        val weight = AppPrefs.getWeightOrDefault().toFloat()
        // Reuses the kilometres from stepLength. For example, 6.8 km × 60 × 1.036 = 422.69.
        return (stepLength(step) * weight * 1.036f).roundTo(2)
    }

    fun distance(step: Float): Float {
        // Uses neither the saved step length nor the height. For example, 1,000 steps give 480.0.
        return (0.48f * step).roundTo(2)
    }

    /**
     * What [step] steps are worth in cash: steps become coins at the step exchange rate, coins
     * become cash at the coin rate. 0 while either rate is not configured.
     */
    fun stepsToCash(step: Float): Float {
        val stepsPerCoin = AppConfigHelper.getExchangeSteps()
        val coinsPerCash = GoldCoinCenter.getNumericalConfig()?.coinExchangeRate ?: 0
        if (stepsPerCoin <= 0f || coinsPerCash <= 0) return 0f
        // For example, 10,000 steps at 1,000 steps per coin and 10 coins per cash unit give 1.0.
        return (step / stepsPerCoin / coinsPerCash).roundTo(2)
    }
}
