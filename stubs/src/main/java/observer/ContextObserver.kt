// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's settings observer. No measured ad
// session runs in this app, so it keeps what it is given and is registered nowhere.
package observer

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import callbacks.ObserverCallback
import session.SessionCoordinator

class ContextObserver(
    handler: Handler,
    val context: Context,
    val callback: ObserverCallback,
    val coordinator: SessionCoordinator
) : ContentObserver(handler)
