/*
 * Abstract activity that shows a tip as a full-screen window pinned to the top, with its texts and
 * callbacks supplied by subclasses through the abstract getters. onCreate inflates the lazy
 * binding, sets the window size, cutout mode and touch flag, then fills the title, HTML content
 * and buttons. Either button runs its callback before finishing the activity, and the close button
 * appears only when getCloseText returns non-null.
 */
package com.landator.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.landator.databinding.DialogCommonTipBinding
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R

abstract class BackgroundCommonTipActivity : AppCompatActivity() {

    val binding by lazy{
        DialogCommonTipBinding.inflate(layoutInflater)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 设置窗口位置、大小
        val lp = window.attributes.apply {

            // 设置窗口位置大小
            gravity = Gravity.TOP
            // 设置全屏
            width = i_2.getDisplayWidth(this@BackgroundCommonTipActivity)
            height = i_2.getDisplayHeight(this@BackgroundCommonTipActivity)
        }
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            // From API 28 the content may extend into a display cutout on the short screen edges
            // instead of being kept clear of it.
            lp.layoutInDisplayCutoutMode=WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        window.attributes = lp
        window.setFlags(
            // 点击window外部可让其touch event不传递到当前window
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        binding.apply {
            tvTitle.text = getTitleText()
            tvContent.text = Html.fromHtml(getContentHtml())
            // A null confirm text falls back to the Confirm string resource.
            tvOk.text = getConfirmText() ?: getString(R.string.Confirm)
            tvOk.setOnClickListener(View.OnClickListener finally@{
               // 调用外部传入的点击事件处理回调方法
                getConfirmAction()()
                // finish runs after the callback, so the callback still sees a live activity.
                finish()
            })

            // Without close text the button is GONE and takes no space, so only confirm remains.
            if (getCloseText() != null) {
                tvClose.visibility = View.VISIBLE
                tvClose.text = getCloseText()
                tvClose.setOnClickListener(View.OnClickListener {
                    getCloseAction()()
                    finish()
                })
            } else {
                tvClose.visibility = View.GONE
            }
        }

    }
/*
 *
 * Close Button's Text
 *
 * */
    abstract fun getCloseText():String?
/*
 *
 * Confirm Button's Text
 *
 */
    abstract fun getConfirmText(): String?
/*
 *
 * title
 *
 * */
    abstract fun getTitleText():String

/*
 * content
 *
 * */
    abstract fun getContentHtml():String

    /*
 *
 * confirm callback
 *
 * */
    abstract fun  getConfirmAction(): () -> Unit
/*
 *
 * close callback
 *
 * */
    abstract fun getCloseAction(): () -> Unit

    /**
     * Final so subclasses cannot add teardown here; it only delegates to super.
     */
    final override fun onDestroy() {
        super.onDestroy()
    }
}
