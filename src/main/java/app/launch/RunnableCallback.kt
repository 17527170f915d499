package app.launch

import app.device.DeviceId

/**
 * Adapts a Runnable to DeviceId.Callback2 and runs it directly on the calling thread.
 */
class RunnableCallback(private val runnable: Runnable) : DeviceId.Callback2 {
    override fun run() {
        runnable.run()
    }
}
