/*
 * Turns connectivity broadcasts into NetworkStatus updates on the shared NetworkStatusStore
 * LiveData. An update is posted only when the new availability differs from the stored value. Each
 * receiver instance skips the first connectivity broadcast it gets.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.eventreport.HttpUtility

class ConnectivityReceiver : BroadcastReceiver() {
    /**
     * Per instance, so a newly created receiver skips its first broadcast again.
     */
    private var firstEvent = true

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (firstEvent) {
                // The first broadcast is ignored
            } else {

                if (!HttpUtility.isNetworkAvailable(context)) {
                    /**
                     *  In this case: Network was Lost now!.
                     */
                    var v = true
                    val status = NetworkStatusStore.instance.statusLiveData.value
                    if (status != null)
                        v = status.connected
                    if (v) {
                        NetworkStatusStore.instance.statusLiveData.setValue(NetworkStatus(false))
                    }
                } else {
                    /**
                     *  In this case: Network was Retrieved now!
                     */
                    var v = false
                    val status = NetworkStatusStore.instance.statusLiveData.value
                    if (status != null)
                        v = status.connected
                    if (!v)
                        NetworkStatusStore.instance.statusLiveData.setValue(NetworkStatus(true))
                }
            }
            // Only connectivity broadcasts reach this line, so other actions do not end the skip.
            firstEvent = false
        }
    }
}
