/*
 * Logs the user in with a third-party account and reports the outcome through loginResult. A reply
 * counts as success only when it has no error and a non-null inner data object. On success the
 * reply and login are stored, both last-play markers are reset to 0 and ads are preloaded. Any
 * other reply posts false at once.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.manager.AdFacade
import app.game2.GameManager
import app.goldcoin.GoldCoinCenter
import app.http.Requester
import app.network.config.ApiClient
import callback.Callbacks
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.i_2
import com.velteZa.lucky.model.ThirdLogin
import com.velteZa.lucky.network.entity.req.ThirdLoginReq
import app.tiger.TigerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {
    val loginResult = MutableLiveData<Boolean>()

    fun thirdLogin(login: ThirdLogin, token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = ApiClient.sendRequest {
                thirdLogin(ThirdLoginReq(login.type, login.account, token))
            }
            val response = resp.data
            if (resp.error == null && response != null && response.data != null) {
                i_2.updateAuthResp(response.data!!)
                i_2.saveThirdLogin(login)

                TigerRepository().lastPlayTime = 0
                Callbacks.worker.lastPlayTime = 0
                AdFacade.instance.controller.preload()
                // True is posted only at the end of a chain: the game surplus count must complete
                // before the gold coin sync starts, and the sync's callback posts the result.
                GameManager.getGameSurplusCount(object : GameManager.CountCallback {
                    override fun onComplete() {
                        GoldCoinCenter.initUserAndSync({
                            loginResult.postValue(true)
                        }, true)
                    }
                }, true)
            } else {
                loginResult.postValue(false)
            }
        }
    }
}
