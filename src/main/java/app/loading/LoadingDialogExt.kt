/*
 * Caches one `LoadingDialog` per host, keyed by the host's class name in two shared maps. These
 * maps are also shared between activities and fragments, so two instances of the same class use
 * one entry. A delayed show runs on `primaryJson`, waits, and then shows the dialog on the main
 * thread, but only if no dismiss has set the visibility flag to false in the meantime. Dismiss
 * also drops the cached dialog, so the next show builds a new one.
 */
@file:JvmName("LoadingDialogExt")

package app.loading

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velteZa.baseres.dialog.LoadingDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.lang.ref.WeakReference

/**
 * Weak references let a cached dialog be collected; the next show then finds null and creates a
 * new dialog.
 */
private val dialogs = HashMap<String, WeakReference<LoadingDialog>>()

/**
 * Set to true only by a delayed show, and to false by dismiss. A missing key counts as visible.
 */
private val dialogVisibility = HashMap<String, Boolean>()

fun AppCompatActivity.showLoading(message: String = "", delay: Long = 0) {
    if (!isFinishing) {
        val activityName = javaClass.name
        // `message` is used only when a new dialog is created; a cached dialog keeps the message
        // it was built with.
        var dialogRef = dialogs[activityName]
        var dialog = dialogRef?.get()

        // 如果对话框不存在或已被回收，创建新的对话框
        if (dialog == null) {
            dialog = LoadingDialog(message)
            dialogRef = WeakReference(dialog)
            dialogs[activityName] = dialogRef
        }

        if (delay > 0) {
            // 更新可见性状态
            dialogVisibility[activityName] = true

            primaryJson.launch {
                kotlinx.coroutines.delay(delay)
                withContext(Dispatchers.Main) {
                    // 检查状态是否已被取消，并且Activity仍然存活
                    if (dialogVisibility[activityName] != false && !isFinishing && !isDestroyed) {
                        dialog?.showDialog(supportFragmentManager)
                    }
                }
            }
        } else {
            // 直接显示对话框
            dialogRef?.get()?.showDialog(supportFragmentManager)
        }
    }
}

/**
 * The flag is written before the lookup, so a delayed show that is still pending is cancelled even
 * when no dialog is cached.
 */
fun AppCompatActivity.dismissLoading() {
    try {
        // 标记为不可见状态
        dialogVisibility[this.javaClass.name] = false

        val activityName = javaClass.name
        val dialogRef = dialogs[activityName]
        val dialog = dialogRef?.get()

        // 如果对话框存在，则隐藏
        if (dialog != null && dialog.isVisible()) {
            // Only a visible dialog is dismissed, but the cache entry is removed either way.
            dialog.dismissDialog()
        }

        // 从映射中移除引用，释放内存
        dialogs.remove(activityName)
    } catch (e: Exception) {
        // 忽略关闭过程中的异常
    }
}

/**
 * 显示 Fragment 加载弹窗
 */

fun Fragment.showFragmentLoading(message: String = "", delay: Long = 0) {
    // 确保 Fragment 所属 Activity 是有效的
    activity?.let { activity ->
        if (activity.isFinishing) return

        // Fragments are keyed by their own class name in the same maps as activities.
        val fragmentName = javaClass.name
        var dialogRef = dialogs[fragmentName]
        var dialog = dialogRef?.get()

        // 如果弹窗不存在或已被回收，创建一个新的
        if (dialog == null) {
            dialog = LoadingDialog(message)
            dialogRef = WeakReference(dialog)
            dialogs[fragmentName] = dialogRef
        }

        if (delay > 0) {
            // 更新可见性状态
            dialogVisibility[fragmentName] = true

            primaryJson.launch {
                kotlinx.coroutines.delay(delay)
                withContext(Dispatchers.Main) {
                    // 检查状态是否已被取消，并且宿主 Activity 仍然存活
                    if (dialogVisibility[fragmentName] != false && !activity.isFinishing && !activity.isDestroyed && isAdded) {
                        dialog?.showDialog(parentFragmentManager)
                    }
                }
            }
        } else {
            // 直接显示弹窗
            dialogRef?.get()?.showDialog(parentFragmentManager)
        }
    }
}

/**
 * 隐藏 Fragment 加载弹窗
 */
fun Fragment.dismissFragmentLoading() {
    try {
        // 标记为不可见状态
        dialogVisibility[this.javaClass.name] = false

        val fragmentName = javaClass.name
        val dialogRef = dialogs[fragmentName]
        val dialog = dialogRef?.get()

        // 如果对话框存在，则隐藏
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissDialog()
        }

        // 从映射中移除引用，释放内存
        dialogs.remove(fragmentName)
    } catch (e: Exception) {
        // 忽略关闭过程中的异常
    }
}
