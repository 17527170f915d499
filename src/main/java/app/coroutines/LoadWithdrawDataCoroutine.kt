/*
 * Loads the withdraw page data. With no network, or when the repository returns null, it shows a
 * toast and posts null to mainInfo only. Otherwise it posts the main, Amazon and cash info.
 */
package app.coroutines

import com.blankj.utilcode.util.ToastUtils
import app.eventreport.HttpUtility
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel
import app.AppConfig
import app.invite.ExchangeRepository

suspend fun WithdrawViewModel.loadWithdrawDataCoroutine() {
    val context = AppConfig.app().applicationContext
    if (!HttpUtility.isNetworkAvailable(context)) {
        ToastUtils.showShort(R.string.Earning_NoNetwork)
        mainInfo.postValue(null)
        return
    }

    // 从网络获取最新数据
    val withdrawData = ExchangeRepository().getWithdrawDataFromNet()

    if (withdrawData == null) {
        ToastUtils.showShort(R.string.Earning_NetworkError)
        mainInfo.postValue(null)
        return
    }

    // All three values come from the same fetched result.
    mainInfo.postValue(withdrawData.loadMainInfo)
    amazonInfo.postValue(withdrawData.loadAmazonInfo)
    cashInfo.postValue(withdrawData.loadCashInfo)
}
