/*
 * Shows the slot game's payout rules in a dialog. The view binding is inflated once in onCreate,
 * and onCreateView hands back its root. onViewCreated fills four rule rows, each pairing a symbol
 * drawable with its coin amount, and makes the close button dismiss the dialog.
 */
package com.velteZa.minigame.tiger.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.minigame.tiger.databinding.TigerDialogRulesBinding
import app.loading.setDebouncedClickListener

class GarroZoRulesDialog : DialogFragment() {

    lateinit var mViewBind: TigerDialogRulesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialogStyle)
        // Inflated here, before onCreateView runs, so mViewBind is already set when the view is
        // requested; reading it any earlier throws, since it is lateinit.
        mViewBind = TigerDialogRulesBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBind.ruleView1.showRule(R.drawable.tiger_ic_prop_diamonds, "50000")
        mViewBind.ruleView2.showRule(R.drawable.tiger_ic_prop_7, "30000")
        mViewBind.ruleView3.showRule(R.drawable.tiger_ic_prop_grape, "20000")
        mViewBind.ruleView4.showRule(R.drawable.tiger_ic_prop_cherry, "10000 ")

        mViewBind.closeView.setDebouncedClickListener(500L) {
            dismiss()
        }
    }

}
