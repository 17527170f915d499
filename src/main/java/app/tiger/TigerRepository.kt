/*
 * Keeps the slot game's play state: one play response with its remaining count and a list of
 * plays, fetched from the game API and cached both in memory and, encrypted, in MMKV storage.
 * Every read goes through getTigerPlayResp, which picks the network or the cache by the time of
 * the last fetch. prePlay turns the first open play into a reel bean; play then marks that play
 * used, lowers the count and caches the result again. The memory cache lives in the companion, so
 * all instances share it, and the cooldown methods pass response values to the CdTimer base.
 */
package app.tiger

import app.cooldown.CdTimer
import app.stats.AppStats
import callback.CallBack
import app.game.GameApiClient
import app.goldcoin.GoldCoinCenter
import com.landator.network.game.entity.model.TigerPlayProp
import com.landator.network.game.entity.req.GameReq
import com.landator.network.game.entity.resp.TigerPlayResp
import com.google.gson.internal.c_2
import com.velteZa.minigame.tiger.model.GarroZoPlayBean
import com.tencent.mmkv.MMKV
import ui.insets.DateUtils
import json.GsonHelper

class TigerRepository : CdTimer(TigerRepository::class.java.simpleName) {

    // Key
    private val KEY_LAST_PLAY_TIME = "key_tiger_last_play_time"
    /**
     * Read once from storage; if reading fails it becomes 0, so now minus 0 is far above one hour
     * and the first getTigerPlayResp call goes to the network.
     */
    var lastPlayTime: Long = try {
        (c_2.g ?: MMKV.defaultMMKV()).decodeLong(KEY_LAST_PLAY_TIME)
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
        set(value) {
            field = value
            try {
                (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_LAST_PLAY_TIME, value)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

    suspend fun getRemainTimes(forced: Boolean): Int? {
        val tigerResp = getTigerPlayResp(forced)
        return tigerResp?.leftCount
    }

    suspend fun getTotalCount(): Int? {
        val tigerResp = getTigerPlayResp(false)
        return tigerResp?.totalCount
    }

    suspend fun prePlay(): GarroZoPlayBean? {
        val tigerResp = getTigerPlayResp(false)
        // A missing response or a count of 0 or below means there is nothing to play.
        if (tigerResp == null || tigerResp.leftCount <= 0) {
            return null
        }
        // The first play with status 0 is the open one; play sets status 1 once it is used.
        val showIdItem = tigerResp.playList?.find { it.status == 0 }
        val propList: List<TigerPlayProp>? = showIdItem?.propList
        val tigerPlayBean =
            // Prop codes run from 1 and the reels hold the PlayProp images in code order from
            // index 0, so each stop is its code less one.
            if (showIdItem != null && propList?.size == 3) GarroZoPlayBean(
                showIdItem.idx,
                propList[0].propId - 1,
                propList[1].propId - 1,
                propList[2].propId - 1,
                showIdItem.gcoin,
                0f,
                0f,
                tigerResp.duration,
                true
            ) else null
        // With no open play, or a play without exactly three props, both caches are cleared, so
        // the next read finds nothing local and goes to the network.
        if (tigerPlayBean==null){
            cachePlayResp(null)
            return null
        }
        // If GoldCoinCenter has no config for type 6, no bean is returned even though a play
        // exists.
        GoldCoinCenter.findTypeConfig(6)?.let {config->
            tigerPlayBean.taskFactor = config.taskFactor
            tigerPlayBean.adFactor = config.adFactor
        } ?: return null
        c_2.q("getTigerPlayResp prePlay= $tigerPlayBean")
        return tigerPlayBean
    }

    /**
     * 玩游戏。
     * @param showId 扣减掉这个showId。
     */
    suspend fun play(showId: Int): Int? {
        val tigerResp = getTigerPlayResp(false) ?: return null
        if (tigerResp.leftCount <= 0) return null
        // Only an open play with the given idx can be spent, so a second call with the same showId
        // returns null.
        val tigerPlayItem = tigerResp.playList?.find { it.status==0&& it.idx==showId } ?: return null
        // This changes the response object in place; when it came from the cache, that is the
        // shared companion object. cachePlayResp then writes it back, e.g. leftCount 3 becomes 2
        // and 2 is returned.
        tigerPlayItem.status =1
        tigerResp.leftCount--
        cachePlayResp(tigerResp)
        return tigerResp.leftCount
    }

    // Uses the cached response only if the last fetch was today and less than an hour ago
    suspend fun getTigerPlayResp(forced: Boolean): TigerPlayResp? {
        val localTime = lastPlayTime
        val timeDifferent = System.currentTimeMillis() - localTime
        c_2.q("getTigerPlayResp lastPlayTime= $lastPlayTime , pastTime = $timeDifferent")
        // Example: with a fetch at 09:00 today, a call at 09:40 has a difference of 2,400,000 ms
        // and reads the cache; at 10:05 the difference is 3,900,000 ms and the network is used.
        return if (!DateUtils.isToday(localTime) || timeDifferent >= 3600000 || forced) {
            getTigerPlayRespFromNet()
        } else {
            getTigerPlayRespFromLocal() ?: getTigerPlayRespFromNet()
        }
    }

    /**
     * Null clears the stored string and the memory copy; otherwise the response is turned to JSON,
     * encrypted by the host and stored.
     */
    fun cachePlayResp(tigerPlayResp: TigerPlayResp?) {
        if (tigerPlayResp == null) {
            try {
                (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_TIGER_PLAY_RESP, "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cachedPlayResp = null
        } else {
            var tigerPlayRespToDecrypt: String? = null
            try {
                tigerPlayRespToDecrypt = GsonHelper.getGson().toJson(tigerPlayResp)
            } catch (e: Exception) {
                c_2.r("cacheTigerPlayRespToLocal toJson Error", "StepLog")
                e.printStackTrace()
            }
            if (!tigerPlayRespToDecrypt.isNullOrEmpty()) {
                c_2.q("cacheTigerPlayRespToLocal = $tigerPlayRespToDecrypt")
                val encrypt =
                    AppStats.instance.host.encrypt(tigerPlayRespToDecrypt)
                // If the JSON or the encryption comes out empty, nothing is written and the
                // previous cache stays in place.
                if (encrypt.isNotEmpty()) {
                    try {
                        (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_TIGER_PLAY_RESP, encrypt)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    cachedPlayResp = tigerPlayResp
                }
            }
        }
    }

    fun getTigerPlayRespFromLocal(): TigerPlayResp? {
        // The memory copy wins over storage, so the decrypt and parse below happen only while it
        // is null.
        if (cachedPlayResp != null) return cachedPlayResp
        var encrypt = ""
        try {
            encrypt = (c_2.g ?: MMKV.defaultMMKV()).decodeString(KEY_TIGER_PLAY_RESP) ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        var resp: TigerPlayResp? = null
        if (encrypt.isNotEmpty()) {
            // An empty result from decryptWithCheck is treated like an empty cache, and null is
            // returned.
            val decrypt: String = AppStats.instance.host.decryptWithCheck(encrypt)
            if (decrypt.isNotEmpty()) {
                c_2.q("getTigerPlayRespFromLocal = $decrypt")
                try {
                    resp = GsonHelper.getGson().fromJson(
                        decrypt,
                        TigerPlayResp::class.java
                    )
                    cachedPlayResp = resp
                } catch (e: java.lang.Exception) {
                    c_2.r(
                        "getTigerPlayRespFromLocal fromJson Error",
                        "StepLog"
                    )
                    e.printStackTrace()
                }
            }
        }
        return resp
    }

    suspend fun getTigerPlayRespFromNet(): TigerPlayResp? {
        val result = GameApiClient.sendRequest {
            val userCoins = GoldCoinCenter.loadUserCoins()
            val numericalConfig = GoldCoinCenter.getNumericalConfig()
            // The user's coin count and reward level go with the request, each 0 when unknown.
            playShake(GameReq(userCoins?.coin?:0,numericalConfig?.rewardLevel?:0))
        }
        val baseResponse = result.data
        // On an error nothing is cached and lastPlayTime is left alone, so the next call tries the
        // network again.
        if (result.error != null || baseResponse == null) return null
        val tigerPlayResp = baseResponse.data
        if (tigerPlayResp != null) {
            cachePlayResp(tigerPlayResp)
            lastPlayTime = System.currentTimeMillis()
        }
        return tigerPlayResp
    }

    companion object{
        // Key
        private const val KEY_TIGER_PLAY_RESP = "key_tiger_play_resp_2022_12_09"

        /**
         * Shared by every TigerRepository; null means storage must be read.
         */
        private var cachedPlayResp: TigerPlayResp? = null

        /**
         * The host's hooks for the slot screen, of the type Callbacks.callBack has for the scratch
         * card; while unset, they do nothing and the go-on ad stays off.
         */
        @JvmStatic
        var callBack: CallBack? = null

        /** The screen's entry source, handed to the host as the scratch card hands its own. */
        fun setFromSource(from: Int) {
            callBack?.onProgress(from)
        }

        /**
         * False both when no callback is set and when getResult is anything other than true.
         */
        fun isGoOnEnabled(): Boolean = callBack?.getResult() == true

        fun onRewardDialogShown() {
            callBack?.onStart()
        }

        fun onRewardAdFinished() {
            callBack?.onComplete()
        }

        fun onRulesClick() {
            callBack?.onError(RULES_CLICK)
        }

        /** The code the rules click hands to callBack.onError. */
        const val RULES_CLICK = 0
    }

    /**
     * Does nothing if no response can be had; otherwise it hands the response's interval and
     * cdTime to the base timer under fixed keys.
     */
    suspend fun triggerCd() {
        val tigerResp = getTigerPlayResp(false) ?: return
        triggerCd(tigerResp.interval,tigerResp.cdTime,"key_tiger_last_cd_click_time","key_tiger_cd_click_count")
    }

    /**
     * Uses the same keys as triggerCd, so it reads the state that triggerCd writes; null when
     * there is no response.
     */
    suspend fun getCdTime(): Long? {
        val tigerResp = getTigerPlayResp(false) ?: return null
        return getCdTime(tigerResp.interval,tigerResp.cdTime,"key_tiger_last_cd_click_time","key_tiger_cd_click_count")
    }
}
