/*
 * Keeps the client-side state for coin exchanges and withdrawals. This state covers a stored list
 * of exchange ids marked in review, the server exchange list, the withdraw award list split into
 * Amazon and cash groups, and the supported payment platforms. Network calls go through
 * CoinsRequester, and each successful fetch also hands its result to c_2 under a fixed key.
 * getLastTipExchangeInfo and getTipExchangeInfo join the stored in-review ids with a fresh
 * exchange list to pick an entry with status 2. getWithdrawDataFromNet builds WithdrawData from
 * awards and platforms and keeps it in the companion's lastWithdrawData, which is first seeded
 * from MMKV when the class loads.
 */
package app.invite

import android.text.TextUtils
import com.landator.network.center.entity.model.exchange.Award
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.landator.network.center.entity.model.exchange.PaymentPlatform
import com.landator.network.center.entity.model.exchange.WithdrawCashPlatform
import com.landator.network.center.entity.model.exchange.WithdrawCondition
import com.landator.network.center.entity.model.exchange.WithdrawData
import com.landator.network.center.entity.model.exchange.WithdrawLoadAmazonInfo
import com.landator.network.center.entity.model.exchange.WithdrawLoadCashInfo
import com.landator.network.center.entity.model.exchange.WithdrawLoadMainInfo
import com.landator.network.center.entity.resp.AwardListResp
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.elkst.ELKST
import com.google.gson.internal.c_2
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.CoinsRequester
import app.event.ExchangeInReviewChangedEvent
import app.goldcoin.OnceTaskStateHelper
import app.http.Requester
import json.GsonHelper
import app.bootstrap.AppInitProvider
import java.util.Collections
import java.util.Comparator

/**
 * Holds no instance state; the cached platforms and withdraw data live in the companion, so every
 * instance shares them.
 */
class ExchangeRepository {

    /**
     * Puts exchangeId at the front of the in-review id list, stores it, posts
     * ExchangeInReviewChangedEvent and returns the list; a read failure is only printed, keeping
     * whatever ids were read before it.
     */
    fun markExchangeInReview(exchangeId: Long): ArrayList<Long> {
        val storage = c_2.f
        val exchangeIds = ArrayList<Long>()
        try {
            // The value under the _array_index key bounds the loop; each id is a JSON string under
            // the base key plus its index, and blank entries are skipped.
            val size = storage.i("key_exchange_in_review_ids_array_index", false)
            for (index in 0 until size) {
                val json = storage.l("key_exchange_in_review_ids$index", false)
                if (!TextUtils.isEmpty(json)) {
                    exchangeIds.add(GsonHelper.getGson().fromJson(json, object : TypeToken<Long>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The new list starts with exchangeId and keeps the other stored ids in their order
        // without copies of it: stored [5, 3, 7] marked with 3 gives [3, 5, 7], and marked with 9
        // gives [9, 5, 3, 7].
        val result = ArrayList<Long>()
        result.add(exchangeId)
        exchangeIds.forEach {
            if (it != exchangeId) {
                result.add(it)
            }
        }
        // Passed under the base key that both readers index from, so loadInReviewIds sees the
        // newest id first.
        c_2.u("key_exchange_in_review_ids", result)
        // 通知审核中列表已更新
        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(
            ExchangeInReviewChangedEvent::class.java.name,
            ExchangeInReviewChangedEvent()
        )
        return result
    }

    /**
     * Reads the same indexed keys as markExchangeInReview without changing them; an empty result
     * makes both tip lookups return null before any network call.
     */
    fun loadInReviewIds(): ArrayList<Long> {
        val storage = c_2.f
        val inReviewIds = ArrayList<Long>()
        try {
            val size = storage.i("key_exchange_in_review_ids_array_index", false)
            for (index in 0 until size) {
                val json = storage.l("key_exchange_in_review_ids$index", false)
                if (!TextUtils.isEmpty(json)) {
                    inReviewIds.add(GsonHelper.getGson().fromJson(json, object : TypeToken<Long>() {}.type))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inReviewIds
    }

    // 获取当前提现列表
    suspend fun getExchangeListFromNet(): List<ExchangeInfo>? {
        val result = CoinsRequester.sendRequest { exchangeList() }
        val resp = result.data
        // Null is returned on a request error, a missing body, a missing list or an empty list, so
        // callers cannot tell these cases apart.
        if (result.error != null || resp == null) return null
        val list = resp.data?.list ?: return null
        if (list.isEmpty()) return null
        val editInfo = ArrayList<ExchangeInfo>()
        // Each entry is copied before its award is reassigned. The saved list keeps the award as
        // received (ExchangeListCoroutine opens the cached ones), while the returned list holds
        // the ELKST.D result.
        list.forEach { exchangeInfo ->
            editInfo.add(exchangeInfo.copy())
            val award = exchangeInfo.award
            if (!award.isNullOrEmpty()) {
                exchangeInfo.award =
                    ELKST.D(
                        AppInitProvider.application.applicationContext,
                        exchangeInfo.award,
                        true
                    )
            }
        }
        c_2.u("key_exchange_list", editInfo)
        return list
    }

    /**
     * Checks only the newest in-review id against the first entry of a fresh exchange list, so a
     * matching entry anywhere later in the list still gives null; the fetch also refreshes the
     * stored exchange list.
     */
    suspend fun getLastTipExchangeInfo(): ExchangeInfo? {
        val inReviewIds = loadInReviewIds()
        if (inReviewIds.isEmpty()) return null
        val lastId = inReviewIds.first()
        val loadExchangeList = getExchangeListFromNet()
        return if (loadExchangeList.isNullOrEmpty()) {
            null
        } else {
            // 判断是否要展示状态变更提示，条件：id对得上并且status为2
            val exchangeInfo = loadExchangeList.first()
            if (exchangeInfo.id == lastId && exchangeInfo.status == 2) {
                exchangeInfo
            } else {
                null
            }
        }
    }

    /**
     * Walks the in-review ids newest first and returns the first whose server entry has status 2,
     * skipping ids the server list lacks. Example: ids [9, 5], server has 9 with status 1 and 5
     * with status 2, so entry 5 is returned.
     */
    suspend fun getTipExchangeInfo(): ExchangeInfo? {
        val inReviewIds = loadInReviewIds()
        if (inReviewIds.isEmpty()) return null
        val loadExchangeList = getExchangeListFromNet()
        if (loadExchangeList.isNullOrEmpty()) return null
        inReviewIds.forEach { ih ->
            val check = loadExchangeList.firstOrNull {
                it.id == ih
            } ?: return@forEach
            if (check.status == 2) {
                return check
            }
        }
        return null
    }

    /**
     * Unwraps the award list response, giving null on a request error or a missing body.
     */
    suspend fun getWithdrawAwardListFromNet(): AwardListResp? {
        val result = CoinsRequester.sendRequest { withdrawAwardList() }
        val resp = result.data
        if (result.error != null || resp == null) return null
        return resp.data
    }

    /**
     * Returns null only when the award response or its awardList is missing; an empty awardList
     * still builds and saves WithdrawData with every flag false and no Amazon or cash info.
     */
    suspend fun getWithdrawDataFromNet(): WithdrawData? {
        val awardListResp = getWithdrawAwardListFromNet() ?: return null
        val list = awardListResp.awardList ?: return null
        var amazonAwardList = ArrayList<Award>()
        var amazonConditionAwardList = ArrayList<Award>()
        var amazonRemark: String? = null
        var amazonIsOther = false

        var cashNormalAwardList = ArrayList<Award>()
        var cashConditionAwardList = ArrayList<Award>()
        var cashCustomAward: Award? = null
        var cashIsOther = false

        // Type 1 feeds the Amazon lists, type 2 the cash lists and type 3 the custom cash award;
        // any other type is ignored.
        list.forEach {
            when (it.type) {
                1 -> {
                    // Unconditional awards are always kept; conditional ones are kept only with
                    // status 1 and only while fewer than two are held, counted in server order
                    // before sorting, so a third qualifying award is dropped even if it needs
                    // fewer coins.
                    if (it.conditions.isNullOrEmpty()) {
                        amazonAwardList.add(it)
                    } else {
                        if (amazonConditionAwardList.size < 2 && it.status == 1) {
                            // isConditionComplete is written onto the Award object itself, from
                            // the once-task checks in checkInviteConditions.
                            it.isConditionComplete = checkInviteConditions(it)
                            amazonConditionAwardList.add(it)
                        }
                    }
                    // Keeps the first non-null remark among type 1 awards; remarks of other types
                    // are never read.
                    if (amazonRemark == null) {
                        amazonRemark = it.remark
                    }
                    if (it.isOther == 1) {
                        amazonIsOther = true
                    }
                }
                2 -> {
                    if (it.conditions.isNullOrEmpty()) {
                        cashNormalAwardList.add(it)
                    } else {
                        if (cashConditionAwardList.size < 2 && it.status == 1) {
                            it.isConditionComplete = checkInviteConditions(it)
                            cashConditionAwardList.add(it)
                        }
                    }
                    if (it.isOther == 1) {
                        cashIsOther = true
                    }
                }
                // A later type 3 award replaces an earlier one, so only the last one survives.
                3 -> {
                    cashCustomAward = it
                }
            }
        }
        // Every list ends up sorted ascending by needCoin; the size checks only skip lists with
        // zero or one entry.
        if (amazonAwardList.size > 1) {
            Collections.sort(amazonAwardList, NormalAwardComparator())
        }
        if (amazonConditionAwardList.size > 1) {
            Collections.sort(amazonConditionAwardList, ConditionAwardComparator())
        }
        if (cashNormalAwardList.size > 1) {
            Collections.sort(cashNormalAwardList, CashNormalAwardComparator())
        }
        if (cashConditionAwardList.size > 1) {
            Collections.sort(cashConditionAwardList, CashConditionAwardComparator())
        }

        c_2.t("loadAwardList suc - amazonAwardList = $amazonAwardList, amazonConditionAwardList = $amazonConditionAwardList, amazonRemark = $amazonRemark, amazonIsOther = $amazonIsOther")
        c_2.t("loadAwardList suc - cashNormalAwardList = $cashNormalAwardList, cashConditionAwardList = $cashConditionAwardList, cashIsOther = $cashIsOther")
        c_2.t("loadAwardList suc - cashCustomAward = $cashCustomAward")
        // Platforms are fetched only when some cash award exists; a failed fetch falls back to
        // getPaymentPlatforms, but a successful empty fetch does not, leaving hasCash and
        // hasCustomCash false and loadCashInfo null.
        val paymentPlatformList = if (cashNormalAwardList.size > 0
            || cashConditionAwardList.size > 0
            || cashCustomAward != null
        ) {
            (getWithdrawPaymentPlatformFromNet() ?: getPaymentPlatforms())
        } else {
            ArrayList()
        }
        // Cash flags need a non-empty platform list as well as matching awards, while hasAmazon
        // needs only an Amazon award.
        val mainInfo = WithdrawLoadMainInfo(
            hasAmazon = (amazonAwardList.size > 0 || amazonConditionAwardList.size > 0),
            platformList = paymentPlatformList,
            hasCash = (paymentPlatformList.isNotEmpty() && (cashNormalAwardList.size > 0 || cashConditionAwardList.size > 0)),
            hasCustomCash = (paymentPlatformList.isNotEmpty() && cashCustomAward != null)
        )
        val loadAmazonInfo = if (amazonAwardList.size > 0 || amazonConditionAwardList.size > 0) {
            WithdrawLoadAmazonInfo(
                isOther = amazonIsOther,
                amazonNormalAwardList = amazonAwardList,
                amazonConditionAwardList = amazonConditionAwardList,
                remark = amazonRemark
            )
        } else {
            null
        }
        // Cash info exists whenever platforms were found, even when only the custom award is set
        // and both cash lists are empty.
        val loadCashInfo = if (paymentPlatformList.isNotEmpty()) {
            WithdrawLoadCashInfo(
                isOther = cashIsOther,
                cashNormalAwardList = cashNormalAwardList,
                cashConditionAwardList = cashConditionAwardList,
                cashCustom = cashCustomAward
            )
        } else {
            null
        }
        val withdrawData = WithdrawData(mainInfo, loadAmazonInfo, loadCashInfo)
        // On the IO dispatcher the result is assigned to lastWithdrawData and passed with
        // key_last_withdraw_data, the key the companion initializer decodes when the class loads.
        withContext(Dispatchers.IO) {
            lastWithdrawData = withdrawData
            c_2.f.v("key_last_withdraw_data", withdrawData, false)
            c_2.p("ExchangeRepository 保存数据", "PushLockActivity")
        }
        return withdrawData
    }

    /**
     * Keeps only platforms whose type WithdrawCashPlatform.isSupport accepts, replaces the
     * in-memory cache and hands the filtered list to c_2 under the base key getPaymentPlatforms
     * indexes from; a request error or missing list returns null and leaves the cache alone.
     */
    suspend fun getWithdrawPaymentPlatformFromNet(): List<PaymentPlatform>? {
        val result = CoinsRequester.sendRequest { withdrawPaymentPlatforms() }
        val resp = result.data
        if (result.error != null || resp == null) return null
        val list = resp.data?.list ?: return null
        val newList = ArrayList<PaymentPlatform>()
        list.forEach { platform ->
            if (WithdrawCashPlatform.isSupport(platform.type)) {
                newList.add(platform)
            }
        }
        paymentPlatforms = newList
        c_2.u("key_withdraw_platform_list", newList)
        return newList
    }

    /**
     * Returns false at the first condition id whose once task is not completed (task 15 for
     * Invite1, 16 for Invite3, 17 for Invite10); other ids are ignored, and null or empty
     * conditions give true.
     */
    suspend fun checkInviteConditions(award: Award): Boolean {
        award.conditions?.forEach {
            when (it) {
                WithdrawCondition.Invite1.id -> {
                    if (!OnceTaskStateHelper.isCompleted(15)) {
                        return false
                    }
                }

                WithdrawCondition.Invite3.id -> {
                    if (!OnceTaskStateHelper.isCompleted(16)) {
                        return false
                    }
                }

                WithdrawCondition.Invite10.id -> {
                    if (!OnceTaskStateHelper.isCompleted(17)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    companion object {
        /**
         * Platform list shared by all instances; while it is non-null getPaymentPlatforms returns
         * it without touching storage.
         */
        private var paymentPlatforms: List<PaymentPlatform>? = null
        /**
         * Seeded once when the companion initializes, from the string stored under
         * key_last_withdraw_data, read through c_2.g when that is non-null and the default MMKV
         * otherwise; a failure in the parse leaves it null.
         */
        var lastWithdrawData: WithdrawData? = try {
            var json = ""
            try {
                val mmkv = c_2.g
                val saved = (mmkv ?: MMKV.defaultMMKV()).decodeString("key_last_withdraw_data")
                if (saved != null) {
                    json = saved
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            GsonHelper.getGson().fromJson(json, WithdrawData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        /**
         * 获取提现支持的平台数据
         * 如果当前内存缓存不是空，直接返回
         * 否则读取本地数据
         */
        fun getPaymentPlatforms(): List<PaymentPlatform> {
            paymentPlatforms?.let {
                return it
            }
            val storage = c_2.f
            val paymentPlatforms = ArrayList<PaymentPlatform>()
            try {
                val size = storage.i("key_withdraw_platform_list_array_index", false)
                for (index in 0 until size) {
                    val json = storage.l("key_withdraw_platform_list$index", false)
                    if (!TextUtils.isEmpty(json)) {
                        paymentPlatforms.add(
                            GsonHelper.getGson().fromJson(json, object : TypeToken<PaymentPlatform>() {}.type)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty result from storage is cached as well, so storage is read at most once
            // until a network fetch replaces the list.
            ExchangeRepository.paymentPlatforms = paymentPlatforms
            return paymentPlatforms
        }

        /**
         * 通过平台类型获取平台图标地址
         */
        fun getIconUrlByType(type: Int): String? {
            // Returns the iconUrl of the first platform with a matching type, or null when none
            // matches; the lookup may cause the one-time storage read.
            getPaymentPlatforms().forEach { platform ->
                if (platform.type == type) {
                    return platform.iconUrl
                }
            }
            return null
        }
    }

    /**
     * Orders by needCoin ascending, and compareValues puts a null needCoin before any value; the
     * other three comparators compare in exactly the same way.
     */
    class NormalAwardComparator : Comparator<Award> {
        override fun compare(p0: Award?, p1: Award?): Int {
            return compareValues(p0?.needCoin, p1?.needCoin)
        }

    }

    class ConditionAwardComparator : Comparator<Award> {
        override fun compare(p0: Award?, p1: Award?): Int {
            return compareValues(p0?.needCoin, p1?.needCoin)
        }

    }

    class CashNormalAwardComparator : Comparator<Award> {
        override fun compare(p0: Award?, p1: Award?): Int {
            return compareValues(p0?.needCoin, p1?.needCoin)
        }

    }

    class CashConditionAwardComparator : Comparator<Award> {
        override fun compare(p0: Award?, p1: Award?): Int {
            return compareValues(p0?.needCoin, p1?.needCoin)
        }

    }
}
