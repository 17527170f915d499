/*
 * Backs the settings screen by deriving the exchange status tip, checking for an app update,
 * loading withdraw data and performing logout, with each result sent through its own LiveData.
 * Network work runs on the IO dispatcher, so results go out with postValue. Logout chains several
 * steps: a network check, then an init request whose reply is passed to updateAuthResp, then
 * clearing the sync-sign flag in two stores, and finally the game count and gold coin sync before
 * true is posted.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.game2.GameManager
import app.goldcoin.GoldCoinCenter
import app.http.Requester
import app.invite.ExchangeRepository
import app.invite.UpdateRepository
import app.network.config.ApiClient
import app.permission.AppPrefs
import com.landator.network.center.entity.model.exchange.WithdrawData
import com.blankj.utilcode.util.ToastUtils
import app.eventreport.HttpUtility
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.network.entity.req.InitReq
import com.velteZa.lucky.network.entity.resp.CheckVersionResp
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.bootstrap.AppInitProvider

class SettingsViewModel : BaseViewModel() {
    val exchangeRepository = ExchangeRepository()
    /**
     * Used here only for checkVersion in checkUpdate.
     */
    val logoutRepository = UpdateRepository()

    val withdrawLiveData = MutableLiveData<WithdrawData>()
    /**
     * First is a string resource id and second a color resource id for the tip; the value is null
     * when no tip applies.
     */
    var exchangeTipLiveData = MutableLiveData<Pair<Int?, Int?>?>()

    var checkVersionLiveData = MutableLiveData<CheckVersionResp?>()

    var logoutResultLiveData = MutableLiveData<Boolean>()

    fun getExchangeTip() {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the first locally stored in-review id is compared, and only against the first
            // entry of the remote list.
            val idList = exchangeRepository.loadInReviewIds()
            if (idList.isEmpty()) {
                exchangeTipLiveData.postValue(null)
            } else {
                val hardcodedId = idList[0]
                val remoteList = exchangeRepository.getExchangeListFromNet()
                if (!remoteList.isNullOrEmpty()) {
                    val remoteExchangeInfo = remoteList[0]
                    // Example: local ids [42] and a remote first entry with id 42 and status 1
                    // post the in-review text with color c6_7. Status 2 posts the success text
                    // with t2. Any other status, an id mismatch or an empty remote list posts
                    // null.
                    if (remoteExchangeInfo.id == hardcodedId) {
                        if (remoteExchangeInfo.status == 2) {
                            exchangeTipLiveData.postValue(
                                Pair(
                                    R.string.Setup_ForRecord_ForSuccess,
                                    R.color.t2
                                )
                            )
                        } else if (remoteExchangeInfo.status == 1) {
                            exchangeTipLiveData.postValue(
                                Pair(
                                    R.string.Setup_ForRecord_InTheReview,
                                    R.color.c6_7
                                )
                            )
                        } else {
                            exchangeTipLiveData.postValue(null)
                        }
                    } else {
                        exchangeTipLiveData.postValue(null)
                    }
                } else {
                    exchangeTipLiveData.postValue(null)
                }
            }
        }
    }


    /**
     * 检查版本更新: the server's answer goes to checkVersionLiveData, null when the request fails.
     */
    fun checkUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            checkVersionLiveData.postValue(logoutRepository.checkVersion())
        }
    }

    /**
     * 提现数据: posted only when the server answers, so the Me tab keeps its withdraw module hidden
     * otherwise.
     */
    suspend fun loadWithdrawData() {
        // A null reply posts nothing, so any value already in withdrawLiveData stays.
        exchangeRepository.getWithdrawDataFromNet()?.let { withdrawLiveData.postValue(it) }
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Without a network the request is never sent: a toast is shown and false is posted
        // straight away.
        if (HttpUtility.isNetworkAvailable(AppInitProvider.application.applicationContext)) {
            viewModelScope.launch(Dispatchers.IO) {
                // enabledState is set true for the duration of the request and reset to false on
                // both the success path and the error path.
                i_2.enabledState = true
                val resp = ApiClient.requestData {
                    init(InitReq(0))
                }
                if (resp.error == null) {
                    val response = resp.data
                    if (response != null) {
                        i_2.enabledState = false
                        AppPrefs.isSyncSign = false
                        // The sync-sign flag is cleared both in AppPrefs and under
                        // key_is_sync_sign in MMKV (c_2.g, or the default instance when that is
                        // null). A failure here is only printed, so logout continues.
                        try {
                            (c_2.g ?: MMKV.defaultMMKV()).encode("key_is_sync_sign", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        i_2.updateAuthResp(response)
                        // Passing null drops the saved third-party login.
                        i_2.saveThirdLogin(null)
                        // As in login, true is posted only after the game surplus count completes
                        // and the gold coin sync calls back.
                        GameManager.getGameSurplusCount(object : GameManager.CountCallback {
                            override fun onComplete() {
                                GoldCoinCenter.initUserAndSync({
                                    logoutResultLiveData.postValue(true)
                                }, true)
                            }
                        }, true)
                    }
                }
                if (resp.error != null) {
                    i_2.enabledState = false
                    ToastUtils.showShort(R.string.Home_NetworkError)
                    logoutResultLiveData.postValue(false)
                }
            }
        } else {
            ToastUtils.showShort(R.string.Earning_NoNetwork)
            logoutResultLiveData.postValue(false)
        }
    }
}
