/*
 * Click handler that hides the host's step-4 container first and then calls the supplied callback.
 */
package app.belretro

import android.view.View
import app.guide.BelreTroLayout

/**
 * 点击后隐藏第 4 步布局，并执行回调。
 */
class HideAndInvokeListener(private val host: BelreTroLayout, private val onHidden: () -> Unit) :
    (View) -> Unit {
    override fun invoke(it: View) {
        host.step4ClView.visibility = View.GONE
        onHidden()
    }
}
