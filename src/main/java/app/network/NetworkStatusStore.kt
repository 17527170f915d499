/*
 * A lazily created process-wide singleton, built under synchronization, that holds the LiveData
 * for NetworkStatus updates.
 */
package app.network

import com.frame.mvvm.callback.livedata.event.EventLiveData

class NetworkStatusStore {

    companion object{
        val instance :NetworkStatusStore by lazy (LazyThreadSafetyMode.SYNCHRONIZED){NetworkStatusStore()}
    }
    val statusLiveData = EventLiveData<NetworkStatus>()
}
