/*
 * Maps open-screen ad callbacks onto a ConfirmListener. A show calls onConfirm and a removal calls
 * onCancel, and both are also reported through the helper under the fixed OpenScreen placement.
 * Progress and error only call onClose and onOpen.
 */
package ad.reward

import admodel.Ad
import admodel.AdType
import app.listener.ConfirmListener
import app.reflect.ReflectionHelper

class OpenScreenAdListener(private val listener: ConfirmListener?, private val reporter: AdHelper)
	: ReflectionHelper() {
	private val placement = "OpenScreen"

	override fun onItemChanged(ad: Ad, type: AdType) {
		listener?.onConfirm(ad)
		reporter.reportAdShow("Sum_OpenScreen_Show", placement, ad, type)
	}

	override fun onItemRemoved(ad: Ad) {
		listener?.onCancel(ad)
		reporter.reportAdShow("Sum_OpenScreen_Click", placement, ad, AdType.Inter)
	}

	override fun onProgress(progress: Double) {
		listener?.onClose()
	}

	override fun onError(ad: Ad, code: Int, message: String) {
		listener?.onOpen()
	}
}
