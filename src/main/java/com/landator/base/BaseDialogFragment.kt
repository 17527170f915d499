/*
 * Dialog base class whose show variants fall back to commitAllowingStateLoss when the normal show
 * throws, so a dialog requested after the host has saved its state is still added instead of
 * crashing. All three show overrides are final, and dismiss always goes through
 * dismissAllowingStateLoss.
 */
package com.landator.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * 基类
 */
open class BaseDialogFragment : DialogFragment() {


    /**
     * 以 commitAllowingStateLoss 方式添加弹窗
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        // Exceptions here are printed and dropped, so a failed add leaves the dialog unshown
        // without telling the caller.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            // 该方法没有紧急处理，这种异常直接打印堆栈信息即可
            e.printStackTrace()
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            showAllowingStateLoss(manager, tag)
        }
    }

    final override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            showAllowingStateLoss(manager, tag)
        }
    }

    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Stays 0 when both the normal show and the fallback commit throw.
        var ret = 0
        try {
            ret = super.show(transaction, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                ret = transaction.commitAllowingStateLoss()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }

        }
        return ret
    }

    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

}
