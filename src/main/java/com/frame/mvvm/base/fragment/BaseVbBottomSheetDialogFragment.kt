/*
 * Bottom sheet dialog base that inflates a view binding, applies CommonBottomDialogStyle and hands
 * the created view to the subclass's initView. binding is non-null only between onCreateView and
 * onDestroyView. When peekEnabled is set before the sheet starts, onStart sets the peek height to
 * the content's measured height and pins the sheet to the top centre. Showing and dismissing
 * swallow exceptions instead of throwing.
 */
package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import binding.BindingInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.b_2
import com.healthandfitness.android.luckysteps.R

abstract class BaseVbBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    var binding: VB? = null
    var peekEnabled = false

    fun showDialog(fragmentManager: FragmentManager) {
        try {
            // The Kotlin simple class name becomes the fragment tag; for an anonymous subclass
            // this is null.
            val tag = javaClass.kotlin.simpleName
            show(fragmentManager, tag)
        } catch (e: Exception) {
            // Any exception from show, such as an IllegalStateException once the host has saved
            // its state, goes to b_2.x with its message instead of propagating.
            b_2.x("dialog show exception ${e.message}", "StepLog")
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonBottomDialogStyle)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BindingInflater.inflateForFragment(this, inflater, container)
        return binding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onStart() {
        super.onStart()
        if (!peekEnabled) return
        val view = view ?: return
        val bottomSheet = view.parent as View
        // BottomSheetBehavior.from throws if the sheet container has no BottomSheetBehavior in its
        // CoordinatorLayout params.
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Measuring with 0, 0 (UNSPECIFIED in both directions) yields the content's full natural
        // height, which becomes the peek height.
        this.view?.measure(0, 0)
        behavior.peekHeight = view.measuredHeight
        val params = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        bottomSheet.layoutParams = params
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)


    final override fun dismiss() {
        try {
            // Dismissing with state loss allowed avoids the exception a plain dismiss throws after
            // state is saved; anything else thrown is dropped.
            super.dismissAllowingStateLoss()
        } catch (_: Exception) {

        }
    }
}
