/*
 * Fragment base whose nullable view binding is set in onCreateView and cleared in onDestroyView;
 * isCreated reports whether it currently exists. onDestroyView stays open, so an override must
 * call super for the binding to be cleared.
 */
package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import binding.BindingInflater
import com.frame.mvvm.base.viewmodel.BaseViewModel

abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {
    var binding: VB? = null

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BindingInflater.inflateForFragment(this, inflater, container)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun initLayout() {

    }

    fun isCreated(): Boolean {
        return binding != null
    }
}
