package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import binding.BindingInflater
import com.frame.mvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is not stored, so onDestroyView has nothing to release; the !! throws if
        // inflation yields null.
        return BindingInflater.inflateForFragment<DB>(this, inflater, container)!!.root
    }

    final override fun initLayout() {

    }

    final override fun onDestroyView() {
        super.onDestroyView()

    }
}
