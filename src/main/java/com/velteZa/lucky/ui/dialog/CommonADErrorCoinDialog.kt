package com.velteZa.lucky.ui.dialog

import admodel.AdType
import app.ads3.AdManager
import analytics.AppAnalytics
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.velteZa.lucky.databinding.DialogCommonAdErrorCoinBinding
import app.listener.NoOpSelectionListener
import app.loading.setDebouncedClickListener
import app.utils.MatrixViewUtils

/**
 * Without adId no banner is loaded. onDismissed runs on every dismissal except reshow, and only
 * while the host activity is alive and not finishing.
 */
class CommonADErrorCoinDialog(
    val onRetry: (() -> Unit)?,
    var onDismissed: (() -> Unit)?,
    val adId: String?
) : BaseVbDialogFragment<DialogCommonAdErrorCoinBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * 🎭 Initialize the common ad error coin dialog.
     *
     * Logs "AD_Bad_Show" and sets up the banner container.
     * Tapping the root dismisses the dialog; tapping reshow logs
     * "AD_Bad_Try_Click", calls [onRetry] and dismisses without [onDismissed].
     * Both clicks are debounced by 500 ms.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        AppAnalytics.instance.logEvent2("AD_Bad_Show", false)
        binding?.apply {

            MatrixViewUtils.applyNavigationBarPadding(bannerAd.rootView, 0, 6)

            // Tapping anywhere on the root closes the dialog and keeps onDismissed.
            root.setDebouncedClickListener(500L) {
                dismiss()
            }

            reshowButton.setDebouncedClickListener(500L) {
                onDismissed = null
                AppAnalytics.instance.logEvent2("AD_Bad_Try_Click", false)
                onRetry?.invoke()
                dismiss()
            }
        }
    }

    /**
     * 📱 Loads the banner ad when an adId was given.
     */
    override fun onDialogShown() {
        if (adId != null) {
            loadBannerAd()
        }
    }

    /**
     * 🖼️ Renders the banner ad into rlAd while the dialog is visible.
     */
    fun loadBannerAd() {
        // Also guards the re-entry from onStart below once the view is gone or hidden.
        if (binding == null || !isVisible) return
        binding?.apply {
            val adFrameLayout = bannerAd.rlAd
            // adId must be non-null here. onDialogShown checks it before calling.
            AdManager.renderNativeAd(adFrameLayout, 1, adId!!, AdType.Mix, object : NoOpSelectionListener() {
                // Each onStart renders again. This repeats until the activity is destroyed or
                // finishing, or the dialog is hidden.
                override fun onStart() {
                    if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true || !isVisible) {
                        return
                    }
                    loadBannerAd()
                }

                override fun onCount(count: Int?) {
                    binding?.apply {
                        // INVISIBLE keeps the loading view's space in the layout.
                        bannerAd.placeholderAd.adContainer.setVisibility(View.INVISIBLE)
                        bannerAd.adLayout.setVisibility(View.VISIBLE)
                    }
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }
        onDismissed?.invoke()
    }
}
