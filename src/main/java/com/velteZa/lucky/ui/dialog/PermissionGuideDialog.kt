package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogPerGuideBinding
import rom.FeatureFlags

class PermissionGuideDialog : BaseVbDialogFragment<DialogPerGuideBinding>() {
    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Xiaomi is checked first, then Vivo; the ROM name is compared with element DEFAULT_CODE
        // of each ROM constant.
        val per = if(FeatureFlags.isXiaomi()){
            R.string.Xiaomi_Perssion
        }else if(FeatureFlags.ROM_VIVO[DEFAULT_CODE] == FeatureFlags.getRom().name){
            R.string.Vivo_Perssion
        }else if(FeatureFlags.ROM_SAMSUNG[DEFAULT_CODE] == FeatureFlags.getRom().name || FeatureFlags.ROM_OPPO[DEFAULT_CODE] != FeatureFlags.getRom().name){
            R.string.Sumsing_Perssion
        }else{
            R.string.Oppo_Perssion
        }
        binding?.apply {
            // dismissAllowingStateLoss avoids the exception dismiss throws once the host state is
            // saved.
            tvClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // The chosen ROM string fills the format argument of Home_Permission_Content.
            contentText.setText(getContext()?.getString(R.string.Home_Permission_Content, getString(per)))
            tvOk.setOnClickListener {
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
