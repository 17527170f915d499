/*
 * Backs a withdraw screen by holding its screen data, the user's coin balance and the progress of
 * coin-for-award and coin-for-cash exchanges as LiveData. loadCoinInfo fills coinInfo from
 * GoldCoinCenter, and checkExchange and checkCash compare that balance with a cost, publishing an
 * enough or insufficient state. exchange and exchangeCash then send the request through
 * CoinsRequester. On success they store the returned coins, update GoldCoinCenter, post a
 * CoinUpdateEvent and stamp the update time. loadCoinInfo must run before the checks, or the
 * balance reads as 0.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CoinsRequester
import com.landator.network.center.entity.model.exchange.Award
import com.landator.network.center.entity.model.exchange.PaymentPlatform
import com.landator.network.center.entity.model.exchange.WithdrawLoadAmazonInfo
import com.landator.network.center.entity.model.exchange.WithdrawLoadCashInfo
import com.landator.network.center.entity.model.exchange.WithdrawLoadMainInfo
import com.landator.network.center.entity.model.exchange.WithdrawTabInfo
import com.landator.network.center.entity.req.ExchangeAwardReq
import com.landator.network.center.entity.req.ExchangeCashReq
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.model.MyCoinInfo
import events.CoinUpdateEvent
import app.invite.ExchangeRepository
import app.goldcoin.GoldCoinCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.bootstrap.AppInitProvider
import lucky.settings.LuckySettings
import java.util.UUID

class WithdrawViewModel : BaseViewModel() {

    /**
     * Published through exchangeState. Only checkExchange produces EnoughCoinsState and
     * InsufficientCoinsState, while exchange produces SubmittingState followed by SuccessState or
     * FailureState.
     */
    sealed class CoinExchangeState {
        object SubmittingState : CoinExchangeState()
        object FailureState : CoinExchangeState()
        class EnoughCoinsState(
            val needCoin: Int,
            val remainingCoins: Int
        ) : CoinExchangeState()
        class SuccessState(val award: Award) : CoinExchangeState()
        object InsufficientCoinsState : CoinExchangeState()
    }

    /**
     * Mirrors CoinExchangeState for the cash path. Every state is set with postValue because
     * exchangeCash runs on the IO dispatcher.
     */
    sealed class CashExchangeState {
        object CashSubmittingState : CashExchangeState()
        object CashFailureState : CashExchangeState()
        class CashEnoughState(
            val amount: Int,
            val remainingCoins: Int
        ) : CashExchangeState()
        class CashSuccessState(val award: Award) : CashExchangeState()
        object InsufficientCashState : CashExchangeState()
    }

    val mainInfo = MutableLiveData<WithdrawLoadMainInfo>()

    val amazonInfo = MutableLiveData<WithdrawLoadAmazonInfo>()

    val cashInfo = MutableLiveData<WithdrawLoadCashInfo>()

    val tabInfo = MutableLiveData<WithdrawTabInfo>()

    /**
     * Written only by loadCoinInfo. Both check methods treat a missing value as a balance of 0
     * coins.
     */
    val coinInfo = MutableLiveData<MyCoinInfo>()

    val exchangeState = MutableLiveData<CoinExchangeState>()

    val cashExchangeState = MutableLiveData<CashExchangeState>()

    /**
     * Cash is coins divided by rate in Float, so 1500 coins at a rate of 1000 gives 1.5. When the
     * config has no rate, coinInfo keeps its previous value.
     */
    fun loadCoinInfo() {
        val rate = GoldCoinCenter.getNumericalConfig()?.coinExchangeRate
        val curCoin = GoldCoinCenter.loadUserCoins()?.coin ?: 0
        val currency =
            GoldCoinCenter.getNumericalConfig()?.currency ?: ""

        rate?.let {
            val curCash = curCoin / rate.toFloat()
            coinInfo.value = (MyCoinInfo(curCoin, rate, curCash, currency))
        }
    }

    /**
     * An equal balance counts as enough. With 1000 needed, 800 coins gives InsufficientCoinsState,
     * and 1500 gives EnoughCoinsState with 500 remaining. Because it sets value directly, it must
     * be called on the main thread.
     */
    fun checkExchange(award: Award) {
        val needCoin = award.needCoin
        val myCoin = coinInfo.value?.coins ?: 0

        if (myCoin < needCoin) {
            exchangeState.value = CoinExchangeState.InsufficientCoinsState
        } else {
            val remainingCoins = (coinInfo.value?.coins?.minus(needCoin)) ?: 0
            exchangeState.value =
                CoinExchangeState.EnoughCoinsState(needCoin, remainingCoins)
        }
    }

    /**
     * The cash amount is compared directly with the coin count, so both are in coins: 300 against
     * 1000 coins leaves 700. postValue lets callers use any thread, but observers see the state
     * only after a later main-loop pass.
     */
    fun checkCash(cash: Int) {
        val curCoin = coinInfo.value?.coins ?: 0

        if (curCoin < cash) {
            cashExchangeState.postValue(CashExchangeState.InsufficientCashState)
        } else {
            val remainingCoins = (coinInfo.value?.coins?.minus(cash)) ?: 0
            cashExchangeState.postValue(
                CashExchangeState.CashEnoughState(cash, remainingCoins)
            )
        }
    }

    /**
     * SubmittingState is set synchronously before launching, so observers see it before any
     * result. The coroutine runs on viewModelScope's main dispatcher, so value can be set inside
     * it.
     */
    fun exchange(award: Award) {
        exchangeState.value = CoinExchangeState.SubmittingState
        viewModelScope.launch {
            CoinsRequester.requestData {
                // Each call builds a new random transaction id, so a retry is sent as a separate
                // transaction.
                val transactionId = UUID.randomUUID().toString()
                exchangeAward(ExchangeAwardReq(award.id, transactionId))
            }.apply {
                if (error == null) {
                    data?.let {
                        exchangeState.value = CoinExchangeState.SuccessState(award)

                        val coins = it.coins
                        // The returned coins are passed here under key_user_coins before the
                        // in-memory balance, the app-wide event and the update time are refreshed
                        // in that order.
                        com.google.gson.internal.c_2.f.v("key_user_coins", coins, false)
                        GoldCoinCenter.userCoins = coins
                        val event = CoinUpdateEvent(coins.coin)
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(CoinUpdateEvent::class.java.name, event)
                        LuckySettings.lastUpdateCoinsTime =
                            System.currentTimeMillis()
                        // Only a returned exchange record that carries an id is marked as in
                        // review.
                        it.exchangeRecord?.id?.apply {
                            ExchangeRepository().markExchangeInReview(this)
                        }
                    }
                }

                if (error != null) {
                    exchangeState.value = CoinExchangeState.FailureState
                }
            }
        }
    }

    fun exchangeCash(
        type: PaymentPlatform,
        award: Award,
        accountEmail: String,
        name: String
    ) {
        // The network check and the request both run off the main thread here, which is why every
        // state change in this block uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            // Stop early when the device has no network connection
            if (!app.eventreport.HttpUtility.isNetworkAvailable(AppInitProvider.application.applicationContext)) {
                ToastUtils.showShort(R.string.Earning_NoNetwork)
                return@launch
            }

            // Posted only after the network check passes, so a missing connection shows a toast
            // and leaves cashExchangeState unchanged.
            cashExchangeState.postValue(CashExchangeState.CashSubmittingState)

            CoinsRequester.requestData {
                val transactionId = UUID.randomUUID().toString()
                exchangeCash(
                    ExchangeCashReq(
                        award.id, transactionId, type.type,
                        accountNo = accountEmail, fullName = name
                    )
                )
            }.apply {
                if (error == null) {
                    data?.let {
                        cashExchangeState.postValue(
                            CashExchangeState.CashSuccessState(award)
                        )

                        val coins = it.coins
                        com.google.gson.internal.c_2.f.v("key_user_coins", coins, false)
                        GoldCoinCenter.userCoins = coins
                        val event = CoinUpdateEvent(coins.coin)
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore)
                            .postEvent(CoinUpdateEvent::class.java.name, event)
                        LuckySettings.lastUpdateCoinsTime =
                            System.currentTimeMillis()
                        // As in exchange, only a record with an id is marked as in review.
                        it.exchangeRecord?.id?.apply {
                            ExchangeRepository().markExchangeInReview(this)
                        }
                    }
                }

                if (error != null) {
                    cashExchangeState.postValue(CashExchangeState.CashFailureState)
                }
            }
        }
    }

    /**
     * The new tab is posted 50 ms after the call on viewModelScope, not at once.
     */
    fun selectTab(info: WithdrawTabInfo) {
        viewModelScope.launch {
            delay(50)
            tabInfo.postValue(info)
        }
    }
}
