/*
 * Dialog base that inflates a view binding, applies CommonDialogStyle, turns off immersive mode on
 * the dialog window and calls the subclass's initView once the view exists. When animateEnter is
 * true, the root then springs from 80% to full size on both axes. showDialog does nothing if the
 * manager is destroyed or this instance is already added or showing, and both showing and
 * dismissing swallow exceptions.
 */
package com.frame.mvvm.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import anim.DialogAnimEndListener
import binding.BindingInflater
import com.google.gson.b_2
import com.healthandfitness.android.luckysteps.R
import app.window.setImmersiveMode

@Suppress("unused")
abstract class BaseVbDialogFragment<VB : ViewBinding> : DialogFragment() {
    var binding: VB? = null
    var animateEnter: Boolean = true


    fun showDialog(fragmentManager: FragmentManager) {
        try {
            if (fragmentManager.isDestroyed) return
            // Adding the same instance twice would make show throw, so an added or visible dialog
            // is left as is.
            if (dialog?.isShowing == true || isAdded) return
            val tag = javaClass.kotlin.simpleName

            show(fragmentManager, tag)
        } catch (e: Exception) {
            b_2.x("dialog show exception ${e.message}", "StepLog")
        }
    }


    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BindingInflater.inflateForFragment(this, inflater, container)
        // The window is reached through dialog, so nothing happens when no dialog exists at this
        // point.
        dialog?.window?.let { it.setImmersiveMode(false) }
        return binding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        if (animateEnter) {
            // Relies on onCreateView having just set binding; a null inflation result throws here.
            val targetView = binding!!.root
            val listener = DialogAnimEndListener(this)


            // 初始缩放比例
            targetView.scaleX = 0.8f
            targetView.scaleY = 0.8f

            // 设置 ScaleX 的弹簧动画
            val springScaleX = SpringAnimation(targetView, DynamicAnimation.SCALE_X, 1f)
            // A damping ratio of 0.5 is below 1, so the scale overshoots past 1 and oscillates
            // before settling.
            springScaleX.spring.stiffness = 200f // 设置弹性力度
            springScaleX.spring.dampingRatio = 0.5f // 设置阻尼比
            springScaleX.start()
            // The end listener is attached to the X spring only, after it has started.
            springScaleX.addEndListener(listener)
            // 设置 ScaleY 的弹簧动画
            val springScaleY = SpringAnimation(targetView, DynamicAnimation.SCALE_Y, 1f)
            springScaleY.spring.stiffness = 200f // 设置弹性力度
            springScaleY.spring.dampingRatio = 0.5f // 设置阻尼比
            springScaleY.start()


        }
    }

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    open fun onDialogShown() {}

    final override fun dismiss() {
        try {
            // Dismissing with state loss allowed avoids the exception a plain dismiss throws after
            // state is saved; anything else thrown is dropped.
            super.dismissAllowingStateLoss()
        } catch (_: Exception) {

        }
    }

    companion object {
        const val STATE_NONE = 0
    }
}
