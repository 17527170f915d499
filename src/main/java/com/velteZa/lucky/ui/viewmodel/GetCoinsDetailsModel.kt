package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.CoinsRequester
import com.landator.network.center.entity.model.Record
import com.landator.network.center.entity.req.QueryCoinsRecordReq
import com.blankj.utilcode.util.ToastUtils
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.healthandfitness.android.luckysteps.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GetCoinsDetailsModel :BaseViewModel() {
    val records = MutableLiveData<List<Record>>()
    /**
     * Page numbers start at 1, and each request asks for 20 records.
     */
    var pageNo = 1
    var hasMore = true
    /** The load in flight and the page it asked for. */
    private var loadJob: Job? = null
    private var loadingPage = 0
    fun loadMore() {
        if (!hasMore) {
            return
        }
        if (loadJob?.isActive == true) {
            // The same page already on its way serves this call too.
            if (loadingPage == pageNo) return
            // A refresh reset pageNo while another page loads: that page is no longer wanted.
            loadJob?.cancel()
        }
        val page = pageNo
        loadingPage = page
        val viewModel = this
        // Runs on the main dispatcher, which is why records.value can be set directly.
        loadJob = viewModel.viewModelScope.launch {
            val result = CoinsRequester.requestData {
                requestQueryCoinRecordList(QueryCoinsRecordReq(page, 20))
            }
            if (result.error == null) {
                result.data?.let {
                    // No further pages once the next page number stops changing
                    hasMore = page != it.nextPageNo
                    pageNo = it.nextPageNo
                    // Replaces the list with the latest page only, rather than appending to
                    // earlier pages.
                    records.value = it.list
                }
            }
            if (result.error != null) {
                // On error, observers get an empty list and pageNo is left as it was.
                records.value = arrayListOf()
                ToastUtils.showShort(R.string.NetworkError)
            }
        }
    }
}
