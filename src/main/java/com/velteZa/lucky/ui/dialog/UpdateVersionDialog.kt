package com.velteZa.lucky.ui.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import analytics.AppAnalytics
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogUpdateVersionBinding
import com.velteZa.lucky.model.CheckVersionInfo

/**
 * 版本更新提示对话框 Fragment
 *
 * 该对话框用于展示应用的版本更新信息，包含以下功能：
 * - 显示新版本号和更新日志
 * - 支持滚动查看长篇更新日志
 * - 提供关闭按钮与确认更新按钮
 * - 自动记录 AppAnalytics 埋点事件
 *
 * @param info 版本检查数据对象，包含版本号与更新内容
 * @param mFrom 发起更新提示的来源标识，用于埋点分析
 * @param onUpdateClick 点击更新按钮时触发的回调函数
 * @param onCancelClick 点击关闭按钮时触发的回调函数
 */
class UpdateVersionDialog(
    val info: CheckVersionInfo,
    val mFrom: String,
    val onUpdateClick: () -> Unit,
    val onCancelClick: () -> Unit
) : BaseVbDialogFragment<DialogUpdateVersionBinding>() {

    /**
     * 初始化对话框视图与交互逻辑
     *
     * 负责绑定版本数据到 UI 控件、设置内容的滚动行为，
     * 以及绑定点击事件和埋点上报。
     *
     * @param view 根视图对象
     * @param savedInstanceState 保存的实例状态，可能为 null
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Lets a long changelog scroll inside the text view rather than stretching the dialog.
        binding?.run {
            // 1. 设置核心版本信息与更新日志
            tvVersion.text = "V.${info.version}"
            tvContent.text = info.content
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()

            // 2. 绑定关闭按钮
            ivClose.setOnClickListener {
                // Plain dismiss throws if the fragment state is already saved; the cancel callback
                // runs after dismissal is requested.
                dismiss()
                onCancelClick()
            }

            // 3. 绑定确认更新按钮：关闭对话框并执行更新回调
            tvOk.setOnClickListener {
                // Dismissing with state loss allowed keeps the update tap from throwing after
                // state has been saved.
                dismissAllowingStateLoss()
                onUpdateClick()
            }

            // 4. 记录有值埋点，标识对话框来源
            AppAnalytics.instance.logEventWithValue("Update_Show", "Location", mFrom)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
