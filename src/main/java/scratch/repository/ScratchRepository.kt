/*
 * Serves the scratch-card game state from three sources in turn: a process-wide in-memory
 * response, an encrypted copy in MMKV, and a network request. getScratchPlayResp picks the source
 * from the timestamp of the last successful fetch, and every network success re-caches the
 * response and resets that timestamp. play and getNextGameInfo read and change the cached response
 * locally (card status, leftCount) and save it back without calling the server. Cooldown queries
 * pass the response's interval and cdTime to the inherited CdTimer logic under fixed storage keys.
 */
package scratch.repository

import app.cooldown.CdTimer
import app.goldcoin.GoldCoinCenter
import app.http.Requester
import app.game.GameApiClient
import app.http.Result
import json.GsonHelper
import app.stats.AppStats
import com.landator.network.center.entity.BaseResponse
import com.landator.network.game.entity.req.GameReq
import com.landator.network.game.entity.resp.ScratchPlayResp
import com.google.gson.internal.c_2
import com.velteZa.minigame.scratch.model.PlayProp
import com.velteZa.minigame.scratch.model.ScratchCardGameInfo
import com.velteZa.minigame.scratch.model.ScratchCardPlayBean
import com.tencent.mmkv.MMKV
import ui.insets.DateUtils

class ScratchRepository : CdTimer(ScratchRepository::class.java.simpleName) {

    /**
     * The cached response lives in the companion object, so every instance shares it, while
     * lastPlayTime is loaded separately by each instance.
     */
    companion object {
        // 最近一次缓存到本地的 play resp
        private var cachedPlayResp: ScratchPlayResp? = null
    }

    /**
     * Epoch milliseconds of the last successful network fetch, read from MMKV at construction and
     * written only through saveLastPlayTime.
     */
    var lastPlayTime = 0L

    init {
        try {
            lastPlayTime = (c_2.g ?: MMKV.defaultMMKV()).decodeLong("key_scratch_last_play_time")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null argument erases the stored copy by writing an empty string, which
     * loadPlayRespFromLocal treats as absent. Otherwise the response is serialized and encrypted,
     * and if either step gives an empty result nothing is stored and the memory copy is left
     * unchanged. A failed MMKV write still updates the memory copy.
     */
    fun cachePlayResp(resp: ScratchPlayResp?) {
        if (resp == null) {
            try {
                (c_2.g ?: MMKV.defaultMMKV()).encode("key_scratch_play_resp_2022_12_09", "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cachedPlayResp = null
            return
        }
        val respJson = try {
            GsonHelper.getGson().toJson(resp)
        } catch (e: Exception) {
            c_2.r("cacheScratchPlayRespToLocal toJson Error", "StepLog")
            e.printStackTrace()
            null
        }
        if (respJson.isNullOrEmpty()) return
        c_2.q("cacheScratchPlayRespToLocal = $respJson")
        val encryted = AppStats.instance.host.encrypt(respJson)
        if (encryted.isEmpty()) return
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_scratch_play_resp_2022_12_09", encryted)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        cachedPlayResp = resp
    }

    /**
     * Returns null when no response can be obtained; cdTime is passed in as the maximum click
     * count.
     */
    suspend fun getCdTime(): Long? {
        val playResp = getScratchPlayResp() ?: return null
        val interval = playResp.interval
        val maxClickCount = playResp.cdTime
        return getCdTime(interval, maxClickCount, "key_scratch_cd_last_click_time", "key_scratch_cd_click_count")
    }

    /**
     * Builds the next card from the first play entry whose status is 0, and it needs exactly six
     * props. Each propId from 1 to 10 maps to a PlayProp; any other id shows as GREEN_DIAMOND.
     * Props with status 0 use the gray icon. The reward is the coloured icon of the first prop
     * with status 1, so for statuses [0,1,0,1,0,0] it is the second prop's icon.
     */
    suspend fun getNextGameInfo(): ScratchCardGameInfo {
        val playResp = getScratchPlayResp()
        var gameInfo: ScratchCardGameInfo? = null
        if (playResp != null) {
            val nextScratchCard = playResp.playList?.find { it.status == 0 }
            if (nextScratchCard != null) {
                val propList = nextScratchCard.propList
                if (propList?.size == 6) {
                    val cardsProp = ArrayList<Int>()
                    var primaryProp: Int? = null
                    propList.forEach {
                        val propId = it.propId
                        val cardState = it.status
                        val playPropType = when (propId) {
                            1 -> PlayProp.GREEN_DIAMOND
                            2 -> PlayProp.MAGIC_BOTTLE
                            3 -> PlayProp.CANDY
                            4 -> PlayProp.WIND_CHIME
                            5 -> PlayProp.RAINBOW
                            6 -> PlayProp.GIFT
                            7 -> PlayProp.KITTY
                            8 -> PlayProp.CRY
                            9 -> PlayProp.CROWN
                            10 -> PlayProp.WINDMILL
                            else -> PlayProp.GREEN_DIAMOND
                        }
                        val resId = if (cardState == 0) {
                            playPropType.grayResId
                        } else {
                            playPropType.resId
                        }
                        cardsProp.add(resId)
                        if (primaryProp == null) {
                            if (cardState == 1) {
                                primaryProp = resId
                            }
                        }
                    }
                    gameInfo =
                        primaryProp?.let { ScratchCardGameInfo(rewardPropResId = it, resultPropResId = cardsProp, canPlay = true) }
                }
                // This branch runs only when an unplayed card exists but cannot be built. Clearing
                // the cache then makes the next lookup fall through to the network.
                if (gameInfo == null) {
                    cachePlayResp(null)
                }
            }
        }
        val primaryIcon = PlayProp.RAINBOW.resId
        // Placeholder with six RAINBOW icons and canPlay false. It is used when there is no
        // response, no unplayed card, or invalid props.
        return gameInfo ?: ScratchCardGameInfo(
            primaryIcon, resultPropResId = arrayListOf(
                primaryIcon, primaryIcon, primaryIcon,
                primaryIcon, primaryIcon, primaryIcon
            ), canPlay = false
        )
    }

    /**
     * Passing true skips the local cache and always fetches from the server.
     */
    suspend fun getRemainTimes(forceNetRequest: Boolean): Int? {
        val scratchPlayResp = getScratchPlayResp(forceNetRequest)
        return scratchPlayResp?.leftCount
    }

    /**
     * The local copy is used only when the last fetch was today, less than an hour ago, and no
     * refresh was forced. For example, a fetch 30 minutes ago uses the cache and one 61 minutes
     * ago refetches. A lastPlayTime of 0 gives a huge pastTime, so the network is always used.
     */
    suspend fun getScratchPlayResp(forceNetRequest: Boolean = false): ScratchPlayResp? {
        val pastTime = System.currentTimeMillis() - lastPlayTime
        c_2.q("getScratchPlayResp lastPlayTime= $lastPlayTime , pastTime = $pastTime")
        // 当天且时间差小于1小时时优先使用本地缓存
        val resp =
            if (DateUtils.isToday(lastPlayTime) && pastTime < 60 * 60 * 1000 && !forceNetRequest) {
                loadPlayRespFromLocal()
                    ?: getScratchPlayRespFromNet(
                    )
            } else {
                getScratchPlayRespFromNet()
            }
        return resp
    }

    /**
     * Checks the memory copy first, then decrypts the stored string. An empty stored value, a
     * failed decryption or a parse error returns null. A successful parse fills the memory copy.
     */
    fun loadPlayRespFromLocal(): ScratchPlayResp? {
        if (cachedPlayResp != null) return cachedPlayResp
        val encrypted = try {
            (c_2.g ?: MMKV.defaultMMKV()).decodeString("key_scratch_play_resp_2022_12_09")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (encrypted.isNullOrEmpty()) return null
        val json = AppStats.instance.host.decryptWithCheck(encrypted)
        if (json.isEmpty()) return null
        c_2.q("getScratchPlayRespFromLocal = $json")
        return try {
            val playResp = GsonHelper.getGson().fromJson(json, ScratchPlayResp::class.java)
            cachedPlayResp = playResp
            playResp
        } catch (e: Exception) {
            c_2.r("getScratchPlayRespFromLocal fromJson Error", "StepLog")
            e.printStackTrace()
            null
        }
    }

    /**
     * Sends the user's coin count and the reward level, each defaulting to 0 when unavailable. A
     * network error, or a response with no inner data, returns null and leaves the cache and
     * timestamp untouched.
     */
    suspend fun getScratchPlayRespFromNet(): ScratchPlayResp? {
        val result: Result<BaseResponse<ScratchPlayResp>> =
            GameApiClient.sendRequest {
                val glodUser = GoldCoinCenter.loadUserCoins()
                val conf = GoldCoinCenter.getNumericalConfig()
                playScratchCard(GameReq(glodUser?.coin ?: 0, conf?.rewardLevel ?: 0))
            }

        val baseResult = result.data ?: return null
        if (result.error != null || result.data == null) return null
        val playResp = baseResult.data ?: return null
        cachePlayResp(playResp)
        saveLastPlayTime(System.currentTimeMillis())
        return playResp
    }

    suspend fun getTotalCount(): Int? {
        val scratchPlayResp = getScratchPlayResp()
        return scratchPlayResp?.totalCount
    }

    /**
     * Marks the card whose idx matches as played and decrements leftCount, so 3 becomes 2. It then
     * saves the change and returns the new count. It returns null when no plays are left, no card
     * matches, or the card is already played. lastPlayTime is not changed.
     */
    suspend fun play(index: Int): Int? {
        val playResp = getScratchPlayResp() ?: return null
        if (playResp.leftCount <= 0) return null
        playResp.playList?.forEach {
            if (index == it.idx) {
                if (it.status == 0) {
                    it.status = 1
                    playResp.run { leftCount -= 1 }
                    cachePlayResp(playResp)
                    return playResp.leftCount
                }
            }
        }
        return null
    }

    /**
     * Uses the first unplayed card, with both factors set to 0 before the type-5 config fills them
     * in. It returns null when that config is missing, and also when no unplayed card exists.
     */
    suspend fun prePlay(isFree: Boolean): ScratchCardPlayBean? {
        var playBean: ScratchCardPlayBean? = null
        val playResp = getScratchPlayResp() ?: return null
        if (playResp.leftCount <= 0) return null
        playResp.playList?.find { it.status == 0 }?.let {
            playBean = ScratchCardPlayBean(it.idx, it.gcoin, 0f, 0f, isFree)
        }
        GoldCoinCenter.findTypeConfig(5)?.let {
            playBean?.taskFactor = it.taskFactor
            playBean?.adFactor = it.adFactor
        } ?: return null

        c_2.q("getScratchPlayResp prePlay= $playBean")
        return playBean
    }

    /**
     * Updates the field and MMKV together so the cache window survives a restart.
     */
    fun saveLastPlayTime(defaultTime: Long) {
        lastPlayTime = defaultTime
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_scratch_last_play_time", defaultTime)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no response can be obtained. It uses the same keys as getCdTime so both
     * share one click history.
     */
    suspend fun triggerCd() {
        val playResp = getScratchPlayResp() ?: return
        val interval = playResp.interval
        val maxClickCount = playResp.cdTime
        triggerCd(interval, maxClickCount, "key_scratch_cd_last_click_time", "key_scratch_cd_click_count")
    }

}
