/*
 * Sets a view's top padding to the status bar height plus i_2.dpToPx of extraPaddingDp. This
 * happens once, on the watched view's first attach.
 */
package ui.insets

import android.view.View
import app.utils.MatrixViewUtils
import com.google.gson.internal.i_2

/**
 * 监听View的Attach事件, 并根据状态栏高度设置View的PaddingTop
 *
 * @param view        监听目标
 * @param viewGroup   设置PaddingTop的目标View
 * @param extraPaddingDp padding额外叠加的 Dp 值
 */
class TopPaddingListener(
    private val view: View,
    private val viewGroup: View,
    private val extraPaddingDp: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Removing itself before any work keeps later detach and attach cycles from applying the
        // padding again.
        this.view.removeOnAttachStateChangeListener(this)
        val statusHeight = MatrixViewUtils.getStatusBarHeight(viewGroup.context)
        val newPaddingTop = statusHeight + i_2.dpToPx(view.context, extraPaddingDp)
        // The other sides keep their current padding. The top padding is overwritten, so any
        // earlier top padding is lost.
        viewGroup.setPadding(
            /* left = */ viewGroup.paddingLeft,
            /* top = */ newPaddingTop,
            /* right = */ viewGroup.paddingRight,
            /* bottom = */ viewGroup.paddingBottom
        )
    }

    override fun onViewDetachedFromWindow(view: View) {
        // - noop
    }

}
