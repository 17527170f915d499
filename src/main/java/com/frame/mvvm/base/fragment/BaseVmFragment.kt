/*
 * After every view creation the view model is fetched and the subclass hooks run in a fixed order:
 * initView, createObserver, the loading observers, initData, then initListener. A main-thread
 * handler delays lazyLoadData, and onDestroyView drops whatever is still pending, so a view torn
 * down before the delay ends never loads.
 */
package com.frame.mvvm.base.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.loading.dismissFragmentLoading
import app.loading.showFragmentLoading
import app.network.NetworkStatusStore
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.gson.internal.i_2

/**
 * Fragment base that owns the view model named by the first type argument of its subclass's
 * generic superclass, shows the view model's loading requests, and runs lazyLoadData once, after
 * lazyLoadTime, on the first resume after each view creation.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {
    lateinit var mViewModel: VM

    /** The host activity, set in onAttach. */
    lateinit var mActivity: AppCompatActivity

    /** Read by the network-status observer. */
    var ignoreEvents: Boolean = false

    private var isFirst: Boolean = true

    private val handler = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so that a recreated view, such as one coming back from the back stack, loads
        // again.
        isFirst = true
        // Scoped to the fragment rather than its view, so the same instance comes back after the
        // view is recreated.
        mViewModel = ViewModelProvider(this)[i_2.getSuperTypeArgument(this) as Class<VM>]
        initView(savedInstanceState)
        createObserver()
        registerUiChange()
        initData()
        initListener()
    }

    private fun registerUiChange() {
        // Bound to viewLifecycleOwner, so these observers go away with the view and do not pile up
        // on the next onViewCreated.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showFragmentLoading(it, 1000L) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissFragmentLoading() }
        NetworkStatusStore.instance.statusLiveData.observe(viewLifecycleOwner) { }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            handler.postDelayed({
                // Several resumes within the delay each post a runnable. The first one to run
                // clears isFirst, so lazyLoadData runs only once.
                if (isFirst && view != null) {
                    isFirst = false
                    lazyLoadData()
                }
            }, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    abstract fun initLayout()
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun createObserver()
    open fun initData() {}
    open fun initListener() {}
    abstract fun lazyLoadTime(): Long
    abstract fun lazyLoadData()

    companion object {
        const val INIT_FLAG = 0
    }
}
