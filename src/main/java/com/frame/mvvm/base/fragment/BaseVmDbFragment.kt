/*
 * Fragment base that keeps a data binding in a private nullable field and exposes it through
 * binding, which throws NullPointerException if read before onCreateView or after onDestroyView.
 * initLayout is final and empty, so subclasses build their layout only through the binding.
 */
package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import binding.BindingInflater
import com.frame.mvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {

    private var _binding: DB? = null

    protected val binding: DB get() = _binding!!

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is stored until onDestroyView releases it; the !! throws if
        // inflation yields null.
        val db = BindingInflater.inflateForFragment<DB>(this, inflater, container)!!
        _binding = db
        return db.root
    }

    final override fun initLayout() {

    }

    final override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

    }
}
