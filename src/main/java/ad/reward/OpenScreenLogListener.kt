/*
 * Reports open-screen show, removal and error events through the helper under the fixed OpenScreen
 * placement, with removals and errors always tagged as the Inter type. Only the error callback
 * touches the optional listener, calling its onOpen after the report.
 */
package ad.reward

import admodel.Ad
import admodel.AdType
import app.listener.ConfirmListener
import app.reflect.ReflectionHelper

/** 开屏状态监听器。@param reporter 广告帮助类 */
class OpenScreenLogListener(private val reporter: AdHelper, private val listener: ConfirmListener?) : ReflectionHelper() {
    private  val placement = "OpenScreen"
    override fun onItemChanged(ad: Ad, type: AdType) {
        reporter.reportAdShow("Sum_OpenScreen_Show", placement, ad, type)
    }

    override fun onItemRemoved(ad: Ad) {
        val type = AdType.Inter
        reporter.reportAdShow("Sum_OpenScreen_Click", placement, ad, type)
    }
    override fun onError(ad: Ad, code: Int, message: String) {
        val type = AdType.Inter
        reporter.reportAdError(placement, ad, type, code, message)
        listener?.onOpen()
    }

}
