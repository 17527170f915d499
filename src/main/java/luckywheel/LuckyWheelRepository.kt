/*
 * Supplies lucky-wheel data (remaining count, total count and cooldown) by choosing between a
 * local copy and a network request. getWheelInfo makes the choice: if the last successful fetch
 * was today, less than an hour ago, and no refresh is forced, it reads the local copy, falling
 * back to the network. The local copy is checked first in memory, then as an encrypted string in
 * MMKV. A successful network result is turned into JSON, encrypted, stored, and stamped with the
 * current time through setLastPlayTime, and that time drives the next freshness check.
 */
package luckywheel

import com.landator.network.game.entity.req.GameReq
import com.landator.network.game.entity.resp.LuckyWheelInfoBean
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import app.stats.AppStats
import app.http.Requester
import ui.insets.DateUtils
import app.goldcoin.GoldCoinCenter
import app.game.GameApiClient
import app.cooldown.CdTimer
import json.GsonHelper

/**
 * 大转盘仓库实现类
 */
class LuckyWheelRepository : CdTimer(LuckyWheelRepository::class.java.simpleName) {

    /**
     * cachedWheelInfo lives in the companion, so all instances share one in-memory copy, while
     * lastPlayTime belongs to each instance.
     */
    companion object {
        private const val KEY_LUCKY_WHEEL_LAST_PLAY_TIME = "key_lucky_wheel_last_play_time"
        private val KEY_LUCKY_WHEEL_INFO = "key_lucky_wheel_info_2022_12_09"

        /** 缓存响应数据 */
        private var cachedWheelInfo: LuckyWheelInfoBean? = null
    }

    /** 大转盘数据上次获取的时间 */
    private var lastPlayTime: Long

    init {
        var time = 0L
        try {
            // Falls back to MMKV.defaultMMKV() when c_2.g is null. If the read throws,
            // lastPlayTime stays 0, which fails the isToday check, so the first call goes to the
            // network.
            time = (c_2.g ?: MMKV.defaultMMKV()).decodeLong(KEY_LUCKY_WHEEL_LAST_PLAY_TIME)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        lastPlayTime = time
    }

    /**
     * 获取大转盘数据，一小时内且为当天时优先使用本地缓存
     */
    suspend fun getWheelInfo(forceRefresh: Boolean): LuckyWheelInfoBean? {
        val pastTime = System.currentTimeMillis() - lastPlayTime
        c_2.q("getScratchPlayResp lastPlayTime= $lastPlayTime , pastTime = $pastTime")
        // Example: after a fetch at 10:00 today, a call at 10:40 gives pastTime 2,400,000 ms,
        // under 3,600,000, so the local copy is used. A call at 11:05, or after midnight, fetches
        // again. forceRefresh = true always skips the local copy.
        if (DateUtils.isToday(lastPlayTime) && pastTime < 3600 * 1000 && !forceRefresh) {
            return getWheelInfoFromLocal()?:
            // 如果本地没有，就从远程获取
            getWheelInfoFromNet()
        }
        return getWheelInfoFromNet()
    }

    /**
     * 获取剩余次数
     */
    suspend fun getRemainTimes(forceRefresh: Boolean): Int? {
        // Null means neither the local copy nor the network produced data.
        val luckyWheelInfoBean = getWheelInfo(forceRefresh) ?: return null
        return luckyWheelInfoBean.leftCount
    }

    /**
     * 获取总次数
     */
    suspend fun getTotalCount(): Int? {
        val luckyWheelInfoBean = getWheelInfo(forceRefresh = false) ?: return null
        return luckyWheelInfoBean.totalCount
    }

    /**
     * 获取冷却时间
     */
    suspend fun getCdTime(): Long? {
        val luckyWheelInfoBean = getWheelInfo(forceRefresh = false) ?: return null
        // Uses the same two keys as triggerCd, so reading and triggering the cooldown work on the
        // same stored record.
        return getCdTime(
            interval = luckyWheelInfoBean.interval,
            cdTime = luckyWheelInfoBean.cdTime,
            cdTimeKey = "key_lucky_wheel_last_cd_click_time",
            cdClickCountKey = "key_lucky_wheel_cd_click_count"
        )
    }

    /** 触发冷却值 */
    suspend fun triggerCd() {
        val luckyWheelInfoBean = getWheelInfo(forceRefresh = false) ?: return
        triggerCd(
            interval = luckyWheelInfoBean.interval,
            cdTime = luckyWheelInfoBean.cdTime,
            cdTimeKey = "key_lucky_wheel_last_cd_click_time",
            cdClickCountKey = "key_lucky_wheel_cd_click_count"
        )
    }

    /**
     * 请求大转盘接口
     *
     * 保存到本地
     */
    private suspend fun getWheelInfoFromNet(): LuckyWheelInfoBean? {
        // The request carries the user's coin count and rewardLevel, each defaulting to 0 when
        // that value is missing.
        val request = GameApiClient.sendRequest {
            val goldCoinCenter = GoldCoinCenter
            val coin = goldCoinCenter.loadUserCoins()
            val numericalConfig = goldCoinCenter.getNumericalConfig()
            val entity = GameReq(coin?.coin ?: 0,numericalConfig?.rewardLevel ?: 0)
            playLuckyTurntable(entity)
        }
        val response = request.data
        var bean: LuckyWheelInfoBean? = null
        // The also block runs only when request.error is null. On an error, bean stays null and
        // nothing is stored. The timestamp is updated only on success, so a failed fetch never
        // extends freshness.
        if (request.error == null && response?.data.also { bean = it } != null) {
            request.data?.data?.let {
                cacheWheelInfoToLocal(it)
                setLastPlayTime(System.currentTimeMillis())
            }
        }
        return bean
    }

    /**
     * 从本地读取缓存数据
     */
    fun getWheelInfoFromLocal(): LuckyWheelInfoBean? {
        // A memory hit skips the storage read and decryption. Nothing here clears this field; only
        // cacheWheelInfoToLocal or a later successful parse replaces it.
        cachedWheelInfo?.let {
            //如果缓存中有数据，直接返回
            return it
        }
        //否则从本地读取并缓存
        var resp: LuckyWheelInfoBean? = null
        val stringRespEncrypted = try {
            (c_2.g ?: MMKV.defaultMMKV()).decodeString(KEY_LUCKY_WHEEL_INFO) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // A missing key or a failed read gives an empty string, and the method returns null. An
        // empty result from decryptWithCheck also ends in null.
        if (stringRespEncrypted.isNotEmpty()) {
            val stringRespDecrypted = AppStats.instance.host.decryptWithCheck(stringRespEncrypted)
            if (stringRespDecrypted.isNotEmpty()) {
                c_2.q("getWheelInfoRespFromLocal = $stringRespDecrypted")
                try {
                    resp = GsonHelper.getGson().fromJson(
                        stringRespDecrypted,
                        LuckyWheelInfoBean::class.java
                    )
                    // The in-memory copy is filled only after parsing succeeds, so a bad stored
                    // string is read again on the next call.
                    cachedWheelInfo = resp
                } catch (e: Exception) {
                    c_2.r("getWheelInfoRespFromLocal fromJson Error", "StepLog")
                    e.printStackTrace()
                }
            }
        }
        return resp
    }

    /**
     * 缓存到本地
     *
     * @param ret 大转盘数据
     */
    fun cacheWheelInfoToLocal(ret: LuckyWheelInfoBean) {
        val stringRespDecrypted: String? = try {
            GsonHelper.getGson().toJson(ret)
        } catch (e: Exception) {
            c_2.r("cacheWheelInfoRespToLocal toJson Error", "StepLog")
            e.printStackTrace()
            null
        }
        if (stringRespDecrypted?.isNotEmpty() == true) {
            c_2.q("cacheWheelInfoRespToLocal = $stringRespDecrypted")
            val stringRespEncrypted = AppStats.instance.host.encrypt(stringRespDecrypted)
            // The in-memory copy is updated whenever encryption gives output, even if the MMKV
            // write below throws, so memory can hold data that storage lacks.
            if (stringRespEncrypted.isNotEmpty()) {
                try {
                    (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_LUCKY_WHEEL_INFO, stringRespEncrypted)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                cachedWheelInfo = ret
            }
        }
    }

    /**
     * 设置上次更新时间
     */
    fun setLastPlayTime(time: Long) {
        // The field is set before writing, so this instance sees the new time even when the write
        // fails.
        lastPlayTime = time;
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode(KEY_LUCKY_WHEEL_LAST_PLAY_TIME, time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
