// Stand-in (stubs/) for the ad-measurement (Open Measurement) SDK's display values, filled by
// MatrixViewUtils.initialize.
package display

import android.view.WindowManager

object DisplayInfo {
    @JvmField
    var density = 1f
    @JvmField
    var windowManager: WindowManager? = null
}
