/*
 * Wraps each subclass's content view in a shared toolbar layout. createContentView inflates the
 * subclass binding and the toolbar binding, places the content under the toolbar and returns the
 * toolbar root as the activity view. toolbarBinding is set only there, so the title and background
 * setters work only after content creation.
 */
package com.velteZa.lucky.ui.base

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.velteZa.lucky.databinding.LayoutBaseToolbarBinding
import binding.BindingInflater

abstract class ToolbarActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity<VM, VB>() {
    protected lateinit var toolbarBinding: LayoutBaseToolbarBinding

    override fun createContentView(): View {
        // mViewBind has to be assigned here, because its root is added into the toolbar layout
        // below.
        mViewBind = BindingInflater.inflateForActivity(this, layoutInflater)
        toolbarBinding = LayoutBaseToolbarBinding.inflate(layoutInflater)
        toolbarBinding.rootView.addView(
            mViewBind.root,
            LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f)
        )
        toolbarBinding.ivToolbarBack.setOnClickListener { onBackPressed() }

        return toolbarBinding.root
    }

    /**
     * 设置 Toolbar 背景
     */
    protected fun setToolbarBackground(drawable: Drawable?) {
        // This sets the background of the whole root, so it also shows behind the content area.
        toolbarBinding.root.background = drawable
    }

    /**
     * 设置 Toolbar 标题
     */
    protected fun setToolbarTitle(title: String?) {
        // The title view becomes visible on any call. A null title still shows it, with empty
        // text.
        toolbarBinding.tvToolbarTitle.apply {
            visibility = View.VISIBLE
            text = title
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
