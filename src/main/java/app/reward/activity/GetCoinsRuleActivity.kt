/*
 * Fills a static rules screen from GoldCoinCenter's numerical and type configs and
 * AppConfigHelper's step settings. Every value is read once in initView, so there is nothing to
 * observe and no data to load.
 */
package app.reward.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import format.formatCoins
import app.goldcoin.GoldCoinCenter
import app.network.config.AppConfigHelper
import app.loading.setDebouncedClickListener
import app.widget3.setStatusBarColor
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityGetCoinsRuleBinding
import com.velteZa.lucky.ui.base.BaseActivity
import statusbar.StatusBarHelper

class GetCoinsRuleActivity  : BaseActivity<BaseViewModel, ActivityGetCoinsRuleBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarHelper.setLightMode(this, false)
        setStatusBarColor(this, Color.parseColor("#2CBA66"))
        with(mViewBind) {
            // The back arrow closes the screen; 500L is passed to the click helper.
            ivBack.setDebouncedClickListener(500L) {
                finish()
            }
            with(GoldCoinCenter) {
                val rate = getNumericalConfig()?.coinExchangeRate
                val currency = getNumericalConfig()?.currency ?: ""
                // The exchange line is set only when a rate is configured. A missing currency
                // falls back to an empty string.
                if (rate != null)
                    tvExchange.text = getString(R.string.Earning_Exchange, rate.toInt().formatCoins(), currency)
            }
            // Wraps the highlighted "30s" in a font tag, which Html.fromHtml then parses into
            // styled text.
            val color = "<font color='${Color.parseColor("#FFE925")}'>30s</font>"
            tvContent1.text = Html.fromHtml(getString(R.string.GetCoins_Rules_Content1, color))

            with(AppConfigHelper) {
                val stepDivisor = getExchangeSteps()
                // A missing type config gives a base coin of 0f, so the earning rule then shows 0.
                val earn1hv = GoldCoinCenter.findTypeConfig(3)?.baseCoin?.toFloat() ?: 0f

                // Coins shown for the step rule are the base coin times the divisor, truncated;
                // for example 0.5 × 1000 gives 500.
                val earn1k = (earn1hv * stepDivisor).toInt()

                // When the app config is missing, the once-limit rule shows 0.
                val hv1 = getAppConf()?.exchangeStepoOnceLimit ?: 0

                with(mViewBind) {
                    // A divisor below 1 is shown as its truncated reciprocal: 0.25 gives "1" and
                    // "4". Otherwise the divisor itself and "1" are shown.
                    val txt2 = if (stepDivisor < 1) {
                        getString(R.string.Rule1_New, "1", "${(1f/ stepDivisor).toInt()}")
                    } else {
                        getString(R.string.Rule1_New, stepDivisor.toString(), "1")
                    }
                    val txt1 = getString(R.string.Rule2, "${earn1k}")
                        val txt3 = getString(R.string.Rule3, "${hv1}")

                    tvRule1.text = txt2
                    tvRule2.text = txt1
                    tvRule3.text = txt3
                    tvRule4.text = getString(R.string.Rule4)
                }
            }
        }
    }

    override fun createObserver() {
    }

    override fun initData() {
    }
}
