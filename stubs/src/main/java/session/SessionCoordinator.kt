// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's session coordinator. No measured
// ad session runs in this app; it only holds what MatrixViewUtils.initialize sets up.
package session

import observer.ContextObserver

class SessionCoordinator private constructor() {
    val config = Any()
    val options = Any()
    var observer: ContextObserver? = null

    companion object {
        private val instance = SessionCoordinator()

        @JvmStatic
        fun getInstance() = instance
    }
}
