/*
 * Activity base with a view binding: createContentView runs in onCreate before initView, so
 * mViewBind and its alias viewBinding are already set when the subclass hooks run.
 */
package com.frame.mvvm.base.activity

import android.view.View
import androidx.viewbinding.ViewBinding
import binding.BindingInflater
import com.frame.mvvm.base.viewmodel.BaseViewModel

abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM>() {
    lateinit var mViewBind: VB
    val viewBinding: VB get() = mViewBind
    override fun createContentView(): View {
        mViewBind = BindingInflater.inflateForActivity(this, layoutInflater)
        return mViewBind.root
    }

    final override fun initLayout() {

    }
}
