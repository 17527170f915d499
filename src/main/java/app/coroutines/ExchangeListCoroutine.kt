/*
 * Loads exchange records in two stages and posts each stage to viewModel.exchangeRecords. The
 * first stage reads locally stored JSON entries, and the second asks the repository for the
 * network list. The local list is posted only if it is non-empty, and the network result replaces
 * it when it is non-null or when there was no local data. After a network load, stored in-review
 * IDs whose record now has status 2 are removed from the stored set. Two events are then posted so
 * that the UI refreshes.
 */
package app.coroutines

import android.text.TextUtils
import app.event.RefreshEvent
import app.event.ReviewIdsChangedEvent
import app.invite.ExchangeInfoTypeToken
import json.GsonHelper
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.elkst.ELKST
import com.google.gson.internal.c_2
import com.velteZa.lucky.ui.viewmodel.ExchangeRecordViewModel
import app.bootstrap.AppInitProvider

class ExchangeListCoroutine(private val viewModel: ExchangeRecordViewModel) {

    suspend fun invokeSuspend() {
        val repository = viewModel.repository
        val exchangeList = ArrayList<ExchangeInfo>()
        try {
            // The count read here bounds the keys key_exchange_list0 up to one below it. Empty
            // slots are skipped, and a parse failure ends the loop but keeps the entries already
            // read.
            val arrIndex = c_2.f.i("key_exchange_list_array_index", false)
            for (i in 0 until arrIndex) {
                val jsonStr = c_2.f.l("key_exchange_list$i", false)
                if (!TextUtils.isEmpty(jsonStr)) {
                    val exchangeInfo = GsonHelper
                        .getGson()
                        .fromJson<ExchangeInfo>(jsonStr, ExchangeInfoTypeToken().type)
                    exchangeList.add(exchangeInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        c_2.p("getExchangeListFromLocal Size = ${exchangeList.size}", "d")
        for (info in exchangeList) {
            info.award = ELKST.D(
                AppInitProvider.application.applicationContext,
                info.award,
                false
            )
        }
        if (exchangeList.isNotEmpty()) {
            viewModel.exchangeRecords.postValue(exchangeList)
        }

        val newList = repository.getExchangeListFromNet()
        // A null network result is still posted when there was no local data, so observers see
        // null instead of waiting. When local data is shown, a null result keeps the local list.
        if (newList != null || exchangeList.isEmpty()) {
            viewModel.exchangeRecords.postValue(newList)
            if (newList != null) {
                //优先把本地输出是审核状态的id取出
                val inReviewIds = viewModel.repository.loadInReviewIds()
                if (!inReviewIds.isNullOrEmpty() && newList.isNotEmpty()) {
                    //存在审核的id 去新的列表的里面找，查找到之后把状态为完成的id添加到删除列表中
                    val removeIds: ArrayList<Long> = arrayListOf<Long>()
                    inReviewIds.forEach { id ->
                        for (info in newList) {
                            // The first record with a matching ID decides: status 2 marks the ID
                            // for removal, and any other status keeps it.
                            if (info.id == id) {
                                if (info.status == 2) {
                                    removeIds.add(id)
                                }
                                break
                            }
                        }
                    }
                    if (removeIds.isNullOrEmpty().not()) {
                        // The IDs are loaded again instead of reusing the list above, and what
                        // remains is written back under the same key.
                        val inReviewIds = viewModel.repository.loadInReviewIds()
                        inReviewIds.removeAll(removeIds)
                        c_2.u("key_exchange_in_review_ids", inReviewIds)
                        //这里删除了审核中的id列表，发送事件刷新一下ui
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(ReviewIdsChangedEvent::class.java.name, ReviewIdsChangedEvent())
                        (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(RefreshEvent::class.java.name, RefreshEvent())

                    }
                }
            }
        }
    }
}
