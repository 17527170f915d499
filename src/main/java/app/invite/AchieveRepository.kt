/*
 * Caches the achievement state with a one-hour freshness window and picks which achievement level
 * to offer for lighting. getAchieve serves the cached Achieve while the shared timestamp is under
 * an hour old, otherwise it fetches from the network. Every successful fetch or light request goes
 * through saveAchieveToLocal, which stores the result, resets the timestamp and posts an
 * AchieveUpdatedEvent. getMainLightableAchieve passes the already-shown ids to five achievement
 * checkers in a fixed priority order.
 */
package app.invite

import android.text.TextUtils
import app.achieve.AchieveLevelRepository
import app.achieve.ContinuousDayAchieve
import app.achieve.DayStepAchieve
import app.achieve.MoveDistanceAchieve
import app.achieve.TotalStepAchieve
import app.network.config.ApiClient
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.internal.c_2
import com.velteZa.lucky.model.Achieve
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import com.velteZa.lucky.model.AchieveType
import com.velteZa.lucky.network.entity.req.LightAchieveReq
import com.tencent.mmkv.MMKV
import app.achieve2.event.AchieveUpdatedEvent
import json.GsonHelper
import java.util.ArrayList

class AchieveRepository {

    companion object {
        /**
         * Lives in the companion, so all instances share it; it is read under the same key that
         * saveAchieveToLocal encodes, and a value far in the past, such as 0, makes getAchieve
         * skip the cache.
         */
        private var lastGetTime: Long = c_2.f.j(
            "key_achieve_get_last_time",
            false
        )
        private var lastCheckLightSession = c_2.f.l(
            "key_achieve_main_last_check_light_session",
            false
        )
    }

    /**
     * 从本地缓存中读取[Achieve]数据
     *  * 如果本地数据过期,走网络请求重新获取最新的数据,并保存(网络不可用则返回 null)
     *  * 如果本地不存在缓存,走网络请求重新获取最新的数据,并保存(网络不可用则返回 null)
     *  * 如果本地缓存未过期,则直接使用返回结果
     */
    suspend fun getAchieve(): Achieve? {
        val time = lastGetTime
        val pastTime = System.currentTimeMillis() - time
        c_2.q("getAchieve time= $time , pastTime = $pastTime")

        // 3600000 ms is one hour: a save 30 minutes ago gives pastTime 1800000, so the cache is
        // tried, while one 61 minutes ago gives 3660000 and goes straight to the network.
        if (pastTime >= 3600000L) {
            return getAchieveFromNet()
        }
        // Read and parse errors are swallowed; when nothing is cached or the string cannot become
        // an Achieve, achieve is null and the return falls back to the network.
        val achieve = try {
            var json = ""
            try {
                val cached = (c_2.g ?: MMKV.defaultMMKV()).decodeString("key_achieve_info")
                if (cached != null) {
                    json = cached
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            GsonHelper.getGson().fromJson(json, Achieve::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (achieve != null) {
            c_2.p("getAchieveFromLocal $achieve", "b")
        } else {
            c_2.p("getAchieveFromLocal Error", "b")
        }
        return achieve ?: getAchieveFromNet()
    }

    /**
     * Returns an Achieve only when there is no error and the response carries a nested achieve;
     * saving it restarts the one-hour window.
     */
    private suspend fun getAchieveFromNet(): Achieve? {
        val ret = ApiClient.sendRequest {
            getAchieve()
        }
        val response = ret.data
        if (ret.error == null && response != null) {
            val achieve = response.data?.achieve
            if (achieve != null) {
                c_2.p("getAchieveFromNet $achieve", "b")
                saveAchieveToLocal(achieve)
                return achieve
            }
        }
        c_2.p("getAchieveFromNet Error", "b")
        return null
    }

    /**
     * 获取当前可以点亮的成就 , 剔除优先展示过的成就之后的
     * @return 获取到的可点亮的成就信息,如果当前无可以点亮的成就则返回 null
     */
    suspend fun getMainLightableAchieve(): AchieveLevelInfo<out AchieveLevel>? {
        val cache = c_2.f
        val alreadyShowedItems = ArrayList<Int>()
        // If reading throws partway, ids read before the failure stay in the list and the checks
        // still run.
        try {
            // 按下标逐条读取已展示过的成就 id
            val size = cache.i("key_achieve_main_light_showed_ids_array_index", false)
            for (index in 0 until size) {
                val json = cache.l("key_achieve_main_light_showed_ids$index", false)
                if (!TextUtils.isEmpty(json)) {
                    alreadyShowedItems.add(GsonHelper.getGson().fromJson(json, IntegerTypeToken().type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The first non-null result wins, so total steps take priority and move distance is asked
        // only when the four before it find nothing.
        return TotalStepAchieve(this).getAchieveLightableLevelInfo(alreadyShowedItems)
            ?: DayStepAchieve(this).getAchieveLightableLevelInfo(alreadyShowedItems)
            ?: ContinuousDayAchieve(this).getAchieveLightableLevelInfo(alreadyShowedItems)
            ?: AchieveLevelRepository(this).getAchieveLightableLevelInfo(alreadyShowedItems)
            ?: MoveDistanceAchieve(this).getAchieveLightableLevelInfo(alreadyShowedItems)
    }

    /**
     * 触发成就点亮
     */
    suspend fun lightAchieve(achieveType: AchieveType, lv: Int): Achieve? {
        val ret = ApiClient.sendRequest {
            lightAchieve(LightAchieveReq(achieveType.id, lv))
        }
        val response = ret.data
        if (ret.error == null && response != null) {
            val achieve = response.data?.achieve
            if (achieve != null) {
                c_2.p("lightAchieve $achieve", "b")
                saveAchieveToLocal(achieve)
                return achieve
            }
        }
        c_2.p("lightAchieve Error", "b")
        return null
    }

    /**
     * 保存成就到本地
     * 同时标记成就的更新时间
     */
    fun saveAchieveToLocal(achieve: Achieve) {
        c_2.f.v("key_achieve_info", achieve, false)
        c_2.p("saveAchieveToLocal $achieve", "b")
        val time = System.currentTimeMillis()
        // The in-memory time is set before the MMKV write, so this process treats the cache as
        // fresh even if that write throws.
        lastGetTime = time
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_achieve_get_last_time", time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Posted even when the timestamp write failed, keyed by the event class's name.
        val event = AchieveUpdatedEvent(achieve)
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(AchieveUpdatedEvent::class.java.name, event)
    }

    /**
     * 触发相同成就等级点亮
     */
    suspend fun <T : AchieveLevel> lightAchieveForLevel(achieveLevelInfo: AchieveLevelInfo<T>): Achieve? {
        // Reuses lightAchieve, so saving and the event follow the same path.
        return lightAchieve(
            achieveType = achieveLevelInfo.level.achieveType,
            lv = achieveLevelInfo.level.lv
        )
    }
}
