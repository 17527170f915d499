/*
 * Tells the user which phone settings to change. It picks a vendor-specific string from the
 * channel flags and inserts it into the Home_Permission_Content text. OK and Close do the same
 * thing: both dismiss the dialog.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogPerGuideBinding
import app.channel.ChannelFlags

class PermissionGuideDialog : BaseVbDialogFragment<DialogPerGuideBinding>() {
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Xiaomi is checked first, then Vivo; every system but OPPO's gets the Samsung text.
        val per = if(ChannelFlags.isXiaomi()){
            R.string.Xiaomi_Perssion
        }else if(ChannelFlags.isVivo()){
            R.string.Vivo_Perssion
        }else if(!ChannelFlags.isOppo()){
            R.string.Sumsing_Perssion
        }else{
            R.string.Oppo_Perssion
        }
        binding?.apply {
            // dismissAllowingStateLoss does not throw if the host's state is already saved, so a
            // late click still closes the dialog.
            closeText.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // The chosen vendor string fills the template's format argument.
            contentText.setText(getContext()?.getString(R.string.Home_Permission_Content, getString(per)))
            okText.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object{
        const val DEFAULT_CODE = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
