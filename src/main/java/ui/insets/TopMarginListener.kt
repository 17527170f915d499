/*
 * Sets a target view's top margin to the status bar height plus i_2.dpToPx of extraMarginDp. This
 * happens once, on the watched view's first attach, and without any bar-visibility check.
 */
package ui.insets

import android.view.View
import android.view.ViewGroup
import app.utils.MatrixViewUtils
import com.google.gson.internal.i_2

/**
 * 监听View的Attach事件, 并根据状态栏高度设置View的MarginTop
 *
 * @param view        监听目标
 * @param targetView   修改Margin的目标View
 * @param extraMarginDp margin额外叠加的 Dp 值
 */
class TopMarginListener(
    private val view: View,
    private val targetView: View,
    private val extraMarginDp: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        val statusBarHeight = MatrixViewUtils.getStatusBarHeight(targetView.context)
        // The target's layoutParams must be MarginLayoutParams, or this cast throws
        // ClassCastException.
        val lp = targetView.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = statusBarHeight + i_2.dpToPx(view.context, extraMarginDp)
        targetView.layoutParams = lp
    }

    override fun onViewDetachedFromWindow(view: View) {
        // - noop
    }

}
