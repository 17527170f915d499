/*
 * Dialog that shows an achievement medal for levelInfo in the large layout with the light effect
 * off, titled with the level's description. The confirm and close views pass clicks to their
 * listener classes, and clicks within 500 ms of the last are ignored. A show event is logged with
 * from each time the view is created. The binding is inflated in onCreate, before onCreateView
 * returns its root, and onDismissCallback runs on every dismissal.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import analytics.AppAnalytics
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogMiviVanBinding
import com.velteZa.lucky.model.AchieveLevel
import com.velteZa.lucky.model.AchieveLevelInfo
import app.ui.listeners2.MiviVanCloseListener
import app.ui.listeners2.MiviVanConfirmListener
import app.loading.setDebouncedClickListener
import app.widget.AchieveMedalView

/**
 * The two callbacks are public vars, so callers can replace them after construction. from is
 * logged as a string.
 */
class MiviVanDialog(
    val from: Int,
    private val levelInfo: AchieveLevelInfo<out AchieveLevel>,
    var onConfirm: (() -> Unit)? = null,
    var onDismissCallback: (() -> Unit)? = null
) : DialogFragment() {

    private lateinit var binding: DialogMiviVanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
        // The binding is inflated here, before onCreateView, which only returns its root.
        binding = DialogMiviVanBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root


    // region Dialog 生命周期
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called on every dismissal, with nothing to tell a confirm from a close.
        this.onDismissCallback?.invoke()
    }
    // endregion


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.medalView.setup(AchieveMedalView.LayoutType.LAYOUT_TYPE_LARGE)
        binding.medalView.hasLightFunc = false
        binding.medalView.setLevel(levelInfo)

        binding.achieveTitle.setText(levelInfo.level.desc)
        binding.okLayout.setDebouncedClickListener(500, MiviVanConfirmListener(this))
        binding.closeButton.setDebouncedClickListener(500, MiviVanCloseListener(this))
        binding.streamerAnimation.playAnimation()
        // Logged on each view creation, so a recreated view logs the event again.
        AppAnalytics.logEventWithValue("MedalDialog_Show", "From", from.toString())
    }


    // region 其它方法

    fun show(manager: FragmentManager) {
        // Any exception from showing is caught and dropped, so the call can return without the
        // dialog being shown.
        try {
            super.show(manager, "MiviVanDialog")
        } catch (e: Exception) {
        }
    }
    // endregion

}
