/*
 * Bottom sheet that asks whether auto-launch was turned on. Each answer saves the choice in
 * AppPrefs and under the MMKV key "key_opened_auto_launch", reports it through onResult and then
 * dismisses. onDismissCallback is cleared before either button dismisses, so it runs only when the
 * sheet closes some other way.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.velteZa.lucky.databinding.ActivityAutoLauncherResultBinding
import com.tencent.mmkv.MMKV
import app.loading.setDebouncedClickListener
import app.permission.AppPrefs

class AutoLaunchPerResultDialog constructor(
    private val onResult: (result: Boolean) -> Unit,
    private var onDismissCallback: (() -> Unit)? = null
) : BaseVbBottomSheetDialogFragment<ActivityAutoLauncherResultBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.enabledText.setDebouncedClickListener(500) {
                AppPrefs.openedAutoLaunch = true
                try {
                    // A failed MMKV write is only printed. AppPrefs has already been updated, and
                    // onResult and dismiss still run.
                    MMKV.defaultMMKV().encode("key_opened_auto_launch", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Cleared before dismiss so that onDismiss does not also call it after an answer
                // has been reported.
                onDismissCallback = null
                onResult(true)
                dismiss()
            }
            it.disabledText.setDebouncedClickListener(500) {
                AppPrefs.openedAutoLaunch = false
                try {
                    MMKV.defaultMMKV().encode("key_opened_auto_launch", false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onDismissCallback = null
                onResult(false)
                dismiss()
            }
            // Lottie loads the animation's images from this assets folder.
            it.lottieView.setImageAssetsFolder("auto/xiaomi")
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
