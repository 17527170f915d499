/*
 * Activity base that inflates a data binding, stores it in binding and returns its root, so
 * BaseVmActivity takes the content-view path and never calls the empty initLayout.
 */
package com.frame.mvvm.base.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import binding.BindingInflater
import com.frame.mvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {
    lateinit var binding: DB
    final override fun createContentView(): View {
        binding = BindingInflater.inflateForActivity(this, layoutInflater)
        return binding.root
    }

    final override fun initLayout() {

    }
}
