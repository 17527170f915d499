/*
 * Sets a target view's bottom margin once, when the watched view first attaches. If the navigation
 * bar is visible, the margin becomes the bar height plus i_2.dpToPx of extraMarginDp.
 */
package ui.insets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.utils.MatrixViewUtils
import com.google.gson.internal.i_2

/**
 * 监听View的Attach事件, 并根据系统导航栏高度动态设置View的MarginBottom
 *
 * @param view        监听目标
 * @param activity    所在Activity
 * @param targetView  修改Margin的目标View
 * @param extraMarginDp   margin额外叠加的 Dp 值
 */
class BottomMarginListener(
    private val view: View,
    private val activity: Activity,
    private val targetView: View,
    private val extraMarginDp: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // The listener unregisters before doing anything else, so the margin is applied only on
        // the first attach and not again after later re-attaches.
        this.view.removeOnAttachStateChangeListener(this)
        // If the bar is hidden or the target lacks margin params, the existing margin is left
        // unchanged.
        if (MatrixViewUtils.isNavigationBarVisible(activity, WindowInsetsCompat.Type.navigationBars()) &&
            targetView.layoutParams is ViewGroup.MarginLayoutParams
        ) {
            val navBarHeight = MatrixViewUtils.getNavigationBarHeight(targetView.context)
            val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = navBarHeight + i_2.dpToPx(view.context, extraMarginDp)
            targetView.layoutParams = lp
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        // - noop
    }

}
