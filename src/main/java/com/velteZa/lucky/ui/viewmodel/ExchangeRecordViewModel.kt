/*
 * Holds a repository and a LiveData of exchange records for a record screen, and nothing here
 * loads it.
 */
package com.velteZa.lucky.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.invite.ExchangeRepository
import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.frame.mvvm.base.viewmodel.BaseViewModel

class ExchangeRecordViewModel : BaseViewModel() {
    val repository = ExchangeRepository()
    var exchangeRecords = MutableLiveData<List<ExchangeInfo>>()
}
