/*
 * Base fragment for ViewModel and ViewBinding screens. Its data, observer and lazy-load hooks are
 * empty, the lazy-load time is 300, and each pause hides the keyboard and flushes queued events.
 */
package com.velteZa.lucky.ui.base

import androidx.viewbinding.ViewBinding
import com.frame.mvvm.base.fragment.BaseVmVbFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.event2.EventManager
import app.utils.MatrixViewUtils

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {
    override fun onPause() {
        super.onPause()
        // activity is null after the fragment detaches, so the keyboard step is skipped then, but
        // the event flush still runs.
        activity?.let {
            MatrixViewUtils.hideKeyboard(it)
        }
        EventManager.instance.flush()
    }

    override fun initData() {
    }

    override fun createObserver() {
    }

    override fun lazyLoadTime(): Long {
        return 300L
    }

    override fun lazyLoadData() {
    }

}
