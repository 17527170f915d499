/*
 * Holds UI helpers for the clipboard, immersive windows, dp to px conversion and screen width.
 * setImmersiveMode sets the cutout mode, how the decor fits the system windows and transparent bar
 * colours right away. The status bar is then hidden or shown at once if the decor view is
 * attached, or later through SystemBarsAttachListener. That deferred path passes includeNavigation
 * false, so the navigation bar is never hidden from here. The dp helpers round by adding 0.5
 * before truncating.
 */
@file:JvmName("UiUtils")

package app.window

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

//复制到剪切板
fun Context.copyToClipboard(text: String) {
    //创建一个 "ClipData " 对象
    val clipData = ClipData.newPlainText("JetpackMvvm", text)
    //拿到系统的剪切板
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
        //设置ClipData进剪切板
        setPrimaryClip(clipData)
    }
}


//全屏
fun Window.setImmersiveMode(_immersive: Boolean) {
    // Android P 允许内容延伸到刘海区域
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
        if (_immersive) {
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }
    }

    // Passing false lets the content draw under the status and navigation bars.
    WindowCompat.setDecorFitsSystemWindows(this, !_immersive)  //true不全屏，false全屏
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT

    val decorView = this.decorView
    //判断decorView是否已经添加到窗口
    if (ViewCompat.isAttachedToWindow(decorView)) {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(this.decorView) ?: return
        if (_immersive) {
            //此时控件已经显示出来了，设置沉浸
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            //恢复显示状态栏
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        }
    } else {
        decorView.addOnAttachStateChangeListener(
            SystemBarsAttachListener(decorView, this, _immersive, false)
        )
    }
}

/**
 * dp转px
 */
fun Context.dpToPx(dpValue: Int): Int {
    val density = resources.displayMetrics.density
    // For example, 10 dp at density 2.75 gives 27.5 plus 0.5, which is 28.0, so the result is 28.
    return (dpValue * density + 0.5f).toInt()
}

fun View.viewDpToPx(dpValue: Int): Int {
    return try {
        (dpValue * resources.displayMetrics.density + 0.5f).toInt()
    } catch (ex: Exception) {
        0
    }
}

fun Fragment.fragmentDpToPx(dpValue: Int): Int {
    return try {
        (dpValue * resources.displayMetrics.density + 0.5f).toInt()
    } catch (ex: Exception) {
        0
    }
}

fun Context.getScreenWidth(): Int {
    // Uses the system display metrics and ignores the receiver, so the context is not consulted.
    return Resources.getSystem().displayMetrics.widthPixels
}

fun Fragment.getFragmentScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}
