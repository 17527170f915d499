/*
 * Base activity for screens that have a ViewModel and a ViewBinding. It gives an empty observer
 * hook and a helper that makes the status bar transparent, reads the system bar heights once on
 * the first window attach, and on every pause hides the keyboard, flushes queued events and syncs
 * MMKV storage.
 */
package com.velteZa.lucky.ui.base

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.frame.mvvm.base.activity.BaseVmVbActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.c_2
import com.tencent.mmkv.MMKV
import app.event2.EventManager
import statusbar.StatusBarHelper
import app.utils.MatrixViewUtils

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>() {
    override fun createObserver() {
    }

    /**
     * 设置透明状态栏
     */
    fun setTransparentStatusBar(isLightMode: Boolean, nativePCLayout: ViewGroup?) {
        StatusBarHelper.setLightMode(this, isLightMode)

        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The existing flags are kept and these two are added with or, so other system UI settings
        // stay in place.
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = Color.TRANSPARENT

        nativePCLayout?.apply {
            MatrixViewUtils.applyStatusBarPadding(this)
        }
    }

    // region Activity 生命周期

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        MatrixViewUtils.apply {
            // enabled sits on the shared MatrixViewUtils object, so it works as a one-time flag:
            // the first activity to attach clears it and reads both bar heights, and later
            // attaches skip the reads.
            if(enabled) {
                enabled = false
                getStatusBarHeight(this@BaseActivity)
                getNavigationBarHeight(this@BaseActivity)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Keyboard hiding, the event flush and the storage sync all run on each pause, so pending
        // state is written before the activity can be stopped.
        MatrixViewUtils.hideKeyboard(this)
        EventManager.instance.flush()
        (c_2.g ?: MMKV.defaultMMKV()).sync()
        MMKV.defaultMMKV().sync()
    }

    // endregion
}
