/*
 * Lets the user pick a gender, preselecting the option stored in AppPrefs.userGender. Male taps
 * and OK taps are handed to external listeners that receive this dialog or its binding.
 */
package com.velteZa.lucky.ui.dialog

import android.os.Bundle
import android.view.View
import app.dialog2.MultiDialogClickListener
import app.permission.AppPrefs
import app.ui.listeners2.GenderClickListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogEditGenderBinding

class EditGenderDialog(@JvmField val onGenderSelected: (gender:String) -> Unit) : BaseVbDialogFragment<DialogEditGenderBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            // A stored 0 selects male, and any other value selects female.
            if (AppPrefs.userGender == 0) {
                tvMale.isSelected = true
                tvFemale.isSelected = false
            } else {
                tvMale.isSelected = false
                tvFemale.isSelected = true
            }
            tvMale.setOnClickListener(MultiDialogClickListener(this,1))
            // Choosing female here only flips the selected state of the two views.
            tvFemale.setOnClickListener {
                tvMale.isSelected = false
                tvFemale.isSelected = true
            }
            tvClose.setOnClickListener { dismiss() }
            tvOk.setOnClickListener(GenderClickListener(this@EditGenderDialog, this@run))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
