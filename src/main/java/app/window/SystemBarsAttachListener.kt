/*
 * Applies a system bar state the first time a view attaches to a window. The state cannot be
 * applied before the view is attached. The listener removes itself before doing anything, so each
 * registration runs at most once. When immersive is true it hides the status bar, and the
 * navigation bar too if includeNavigation is set, and lets a swipe show them briefly. Otherwise it
 * shows those bars again.
 */
package app.window

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 系统栏附着监听器
 *
 * View 附着到窗口后，再通过 WindowInsetsController 设置系统栏的显示状态
 */
class SystemBarsAttachListener(
    private val attachedView: View,
    private val window: Window,
    private val immersive: Boolean,
    private val includeNavigation: Boolean
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        val controller = ViewCompat.getWindowInsetsController(window.decorView)
        // The listener is already removed, so when no controller is found no change is made and
        // there is no retry.
        if (controller != null) {
            if (immersive) {
                //此时控件已经显示出来了，设置沉浸
                controller.hide(WindowInsetsCompat.Type.statusBars())
                if (includeNavigation) {
                    controller.hide(WindowInsetsCompat.Type.navigationBars())
                }
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                //恢复显示状态栏
                controller.show(WindowInsetsCompat.Type.statusBars())
                if (includeNavigation) {
                    controller.show(WindowInsetsCompat.Type.navigationBars())
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
