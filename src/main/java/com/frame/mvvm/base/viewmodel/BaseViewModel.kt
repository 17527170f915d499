package com.frame.mvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import com.frame.mvvm.callback.livedata.event.EventLiveData

/**
 * Base of every view model; the screens built on BaseVmActivity and BaseVmFragment observe
 * loadingChange to show and dismiss their loading dialog.
 */
open class BaseViewModel : ViewModel() {
    val loadingChange = UiLoadingChange()

    /**
     * showDialog carries the loading message; dismissDialog closes the dialog.
     */
    class UiLoadingChange {
        val showDialog = EventLiveData<String>()
        val dismissDialog = EventLiveData<Boolean>()
    }
}
