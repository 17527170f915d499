/*
 * Base activity that builds its content view, obtains a ViewModel whose class comes from the
 * subclass's type argument, then runs the subclass hooks in a fixed order: initView,
 * createObserver, initData. Messages pushed through the ViewModel's loadingChange.showDialog reach
 * showLoading via showMessage, but only while the activity has not saved its instance state.
 */
package com.frame.mvvm.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.i_2
import app.loading.showLoading
import app.network.NetworkStatusStore
import app.reward.activity.SplashActivity
import app.window.setImmersiveMode

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mViewModel: VM
    /**
     * Starts true, is cleared in onCreate and onResume and set again in onSaveInstanceState; while
     * it is true, showMessage returns early, so no loading UI appears between state saving and the
     * next resume.
     */
    private var stateSaved: Boolean = true

    /** True while the activity is not started, that is, not visible. */
    val isInBackground: Boolean
        get() = !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)


    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(this) { showMessage(it) }

        mViewModel.loadingChange.dismissDialog.observe(this) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        stateSaved = false
        if (this is SplashActivity) {
            window.setImmersiveMode(true)
        }
        super.onCreate(savedInstanceState)
        val contentView = createContentView()
        if (contentView != null) {
            setContentView(contentView)
        } else {
            initLayout()
            setContentView(NONE)
        }
        // mViewModel is lateinit, so this must run before registerUiChange and the subclass hooks,
        // which all read it.
        mViewModel = ViewModelProvider(this)[i_2.getSuperTypeArgument(this) as Class<VM>]

        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initData()

        NetworkStatusStore.instance.statusLiveData.observe(this) { }
    }

    abstract fun initLayout()

    open fun createContentView(): View? = null

    open fun initData() {}
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()

    override fun onSaveInstanceState(outState: Bundle) {
        stateSaved = true
    }


    override fun onResume() {
        stateSaved = false
        super.onResume()
    }

    fun showMessage(msg: String = "", delay: Long = 0L) {
        if (stateSaved) return
        showLoading(msg, delay)
    }

    companion object {
        const val NONE = 0
    }
}
