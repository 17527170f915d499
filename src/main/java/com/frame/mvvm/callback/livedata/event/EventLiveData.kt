package com.frame.mvvm.callback.livedata.event

import androidx.lifecycle.MutableLiveData

/**
 * LiveData that a screen's events are posted on; readers and writers use its value directly.
 */
open class EventLiveData<T> : MutableLiveData<T>()
