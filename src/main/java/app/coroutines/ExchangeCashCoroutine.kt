/*
 * Submits a cash exchange for an award and reports its progress through cashExchangeState. It
 * first checks the network, then posts a submitting state and sends the request. On success it
 * stores and broadcasts the returned coin balance and marks any returned exchange record as in
 * review. On error it posts a failure state.
 */
package app.coroutines

import api.CoinsRequester
import com.landator.network.center.entity.model.exchange.Award
import com.landator.network.center.entity.model.exchange.PaymentPlatform
import com.landator.network.center.entity.req.ExchangeCashReq
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import app.eventreport.HttpUtility
import com.google.gson.internal.c_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel
import com.velteZa.lucky.ui.viewmodel.WithdrawViewModel.CashExchangeState
import app.AppConfig
import events.CoinUpdateEvent
import app.invite.ExchangeRepository
import app.goldcoin.GoldCoinCenter
import java.util.UUID
import lucky.settings.LuckySettings

suspend fun WithdrawViewModel.exchangeCashCoroutine(
    item: Award,
    currentPaymentPlatform: PaymentPlatform,
    contactInformation: String,
    moneyValue: Int,
    userName: String?
) {
    val context = AppConfig.app().applicationContext
    // Without a network it only shows a toast and returns, so cashExchangeState keeps whatever
    // value it had before.
    if (!HttpUtility.isNetworkAvailable(context)) {
        ToastUtils.showShort(R.string.Earning_NoNetwork)
        return
    }

    // The submitting state is posted before the request is sent, so observers can show progress
    // while it runs.
    cashExchangeState.postValue(CashExchangeState.CashSubmittingState)
    val responseBody = CoinsRequester.requestData {
        exchangeCash(
            ExchangeCashReq(
                item.id,
                UUID.randomUUID().toString(),
                currentPaymentPlatform.type,
                contactInformation,
                moneyValue.toFloat(),
                userName
            )
        )
    }

    if (responseBody.error == null) {
        //兑换成功
        responseBody.data?.let {
            cashExchangeState.postValue(CashExchangeState.CashSuccessState(item))
            c_2.f.v("key_user_coins", it.coins, false)
            GoldCoinCenter.userCoins = it.coins
            // Observers keyed by the CoinUpdateEvent class name receive only the coin field of the
            // new balance.
            val postEvent = CoinUpdateEvent(coin = it.coins.coin)
            (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                .postEvent(
                    CoinUpdateEvent::class.java.name,
                    postEvent
                )
            LuckySettings.lastUpdateCoinsTime = System.currentTimeMillis()
            val exchangeRecord = it.exchangeRecord
            // The record is marked in review only when the response includes one, using a fresh
            // ExchangeRepository.
            if (exchangeRecord != null) {
                ExchangeRepository().markExchangeInReview(exchangeRecord.id)
            }
        }
    }
    // This tests the same error value as above, so a response with an error posts only the failure
    // state.
    if (responseBody.error != null) {
        //兑换失败
        cashExchangeState.postValue(CashExchangeState.CashFailureState)
    }
}
