/*
 * Reacts to the watched view's first attach while the navigation bar is visible. It sets the
 * container's bottom padding to the bar height plus the extra padding. When heightDp is positive,
 * it also sets the watched view's height to cover that padding plus heightDp. The listener removes
 * itself first, so this runs only once.
 */
package ui.insets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.utils.MatrixViewUtils
import com.google.gson.internal.i_2

/**
 * 监听View的Attach事件, 并根据系统导航栏高度动态设置ViewGroup的PaddingBottom
 *
 * @param view        监听目标
 * @param activity    所在Activity
 * @param viewGroup   设置PaddingBottom的容器
 * @param heightDp    额外叠加到View高度的 Dp 值, 大于零时使用
 * @param extraPaddingDp padding额外叠加的 Dp 值
 */
class NavBarPaddingListener(
    private val view: View,
    private val activity: Activity,
    private val viewGroup: ViewGroup,
    private val extraPaddingDp: Int,
    private val heightDp: Int,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        this.view.removeOnAttachStateChangeListener(this)
        if (MatrixViewUtils.isNavigationBarVisible(activity, WindowInsetsCompat.Type.navigationBars())) {
            val navBarHeight = MatrixViewUtils.getNavigationBarHeight(viewGroup.context)
            // Left, top and right padding are kept, and the bottom padding is replaced rather than
            // added to.
            val newPaddingBottom = navBarHeight + i_2.dpToPx(view.context, extraPaddingDp)
            viewGroup.setPadding(
                /* left = */ viewGroup.paddingLeft,
                /* top = */ viewGroup.paddingTop,
                /* right = */ viewGroup.paddingRight,
                /* bottom = */ newPaddingBottom
            )

            // A heightDp of zero or less leaves the height unchanged. For example, if
            // newPaddingBottom is 60 and i_2.dpToPx returns 50 for heightDp, the height becomes
            // 110.
            if (heightDp > 0) {
                val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                lp.height = newPaddingBottom + i_2.dpToPx(view.context, heightDp)
                view.layoutParams = lp
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        // - noop
    }

}
