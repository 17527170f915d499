/*
 * Runs a non-cancelable bottom-sheet guide in which a new user sets gender, height and weight.
 * Each choice is written straight into AppPrefs, and the rows are refreshed by reading AppPrefs
 * back. Height and weight open a CommonInputDialog whose confirm callback receives this guide's
 * binding and refreshes that row itself. Skip marks the guide done, restores the values captured
 * at construction and saves the weight. Continue marks it done, posts NewUserGuideEvent and calls
 * onFinish. Continue also clears onDismissCallback before dismissing, so that callback fires on
 * Skip but not on Continue.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import analytics.AppAnalytics
import kotlinx.coroutines.launch
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.velteZa.lucky.databinding.DialogUserGuideBinding
import com.tencent.mmkv.MMKV
import app.window.fragmentDpToPx
import event.NewUserGuideEvent
import app.network.config.saveWeight
import app.permission.AppPrefs
import scope.AppScope
import app.loading.setDebouncedClickListener

class UserGuideDialog(
    val onFinish: () -> Unit,
    var onDismissCallback: (() -> Unit)? = null
) : BaseVbBottomSheetDialogFragment<DialogUserGuideBinding>() {

    // 打开时的原始数值，跳过时恢复
    var gender: Int = AppPrefs.userGender
    /**
     * Like gender, these are read when the object is constructed, not when it is shown, so Skip
     * restores whatever AppPrefs held at that moment.
     */
    var height: Float = AppPrefs.userHeight
    var weight: Float = AppPrefs.userWeight

    init {
        peekEnabled = true
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        AppAnalytics.instance.logEvent2("NewUser_Guide", false)
        // Back presses and outside taps no longer close the sheet; in this code it closes through
        // Skip or Continue, both of which call dismiss().
        this.isCancelable = false

        binding?.run {
            updateGenderSelection()
            refreshBodyStats() // 初始化显示具体数值

            tvMale.setDebouncedClickListener(500L) {
                AppPrefs.userGender = 0
                updateGenderSelection()
                // A translationX of 0 is the male position; the indicator animates back only if it
                // had been moved to the female side.
                if (ivSelect.translationX != 0f) {
                    ivSelect.animate().setDuration(300).translationX(0f)
                }
                refreshBodyStats()
            }

            tvFemale.setDebouncedClickListener(500L) {
                AppPrefs.userGender = 1
                updateGenderSelection()
                if (ivSelect.translationX == 0f) {
                    // The slide distance is the indicator width plus 20dp in pixels, e.g. 150px
                    // wide at density 3 gives 150 + 60 = 210px.
                    val offset = ivSelect.width + this@UserGuideDialog.fragmentDpToPx(20)
                    ivSelect.animate().setDuration(300).translationX(offset.toFloat())
                }
                refreshBodyStats()
            }

            itemHeight.setDebouncedClickListener(500L) {
                AppAnalytics.instance.logEvent2("NewUser_Guide_Height_Click", false)
                // Inside binding.run, this is the DialogUserGuideBinding, so the callback updates
                // this guide's rows directly.
                val dialogHeight =
                    CommonInputDialog(
                        type = 1,
                        value = AppPrefs.getHeightRounded(),
                        onConfirm = HeightPickerCallback(this),
                        onCancel = null
                    )
                dialogHeight.showDialog(requireActivity().supportFragmentManager)
            }

            itemWeight.setDebouncedClickListener(500L) {
                AppAnalytics.instance.logEvent2("NewUser_Guide_Weight_Click", false)
                val dialogWeight = CommonInputDialog(
                    type = 2,
                    value = AppPrefs.getWeightRounded(),
                    onConfirm = WeightPickerCallback(this),
                    onCancel = null
                )
                dialogWeight.showDialog(requireActivity().supportFragmentManager)
            }

            tvSkip.setDebouncedClickListener(500L) {
                // The done flag is set in AppPrefs even if the MMKV write throws; that exception
                // is only printed.
                AppPrefs.belreTro = true
                try {
                    MMKV.defaultMMKV().encode("key_new_user_guide", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AppPrefs.userGender = gender
                AppPrefs.userHeight = height
                AppPrefs.userWeight = weight
                // The weight is read before launching, so the coroutine saves the restored value;
                // a save already launched by WeightPickerCallback is not undone, and this launches
                // a second one.
                val currentWeight = AppPrefs.getWeightOrDefault()
                AppScope.launch {
                    saveWeight(currentWeight)
                }
                AppAnalytics.instance.logEvent2("NewUser_Guide_Skip_Click", false)
                // onDismissCallback is still set here, so the dismissal invokes it; onFinish is
                // not called on this path.
                dismiss()
            }

            tvContinue.setDebouncedClickListener(500L) {
                AppAnalytics.instance.logEvent2("NewUser_Guide_Continue_Click", false)
                AppPrefs.belreTro = true
                try {
                    MMKV.defaultMMKV().encode("key_new_user_guide", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Posted on the application-scope bus, keyed by the event class's name.
                val belreTroEvent = NewUserGuideEvent()
                (ApplicationScopeViewModelProvider.eventBusCore as EventBusCore).postEvent(NewUserGuideEvent::class.java.name, belreTroEvent)
                // 清空 onDismissCallback，避免下面的 dismiss() 再次触发它
                onDismissCallback = null
                onFinish()
                dismiss()
            }
        }
    }

    // 仅负责数值刷新
    fun refreshBodyStats() {
        binding?.run {
            itemHeight.setSubTitle(AppPrefs.getHeightText() + "CM")
            itemWeight.setSubTitle(AppPrefs.getWeightText() + "KG")
        }
    }

    fun updateGenderSelection() {
        val isMale = AppPrefs.userGender == 0
        binding?.run {
            tvMale.isSelected = isMale
            tvFemale.isSelected = !isMale
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
