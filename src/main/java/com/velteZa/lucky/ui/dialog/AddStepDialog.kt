/*
 * Dialog that tells the user how many steps were added and what they exchange for, plays a
 * streamer animation and loads a native banner ad for the "AddStep_Get" placement. The binding is
 * inflated in onCreate and returned by onCreateView, so each view step relies on onCreate having
 * run. On dismissal, the dialog releases the ad for the same placement and cancels the button's
 * animation.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import app.stats.AppStats
import app.listener.NoOpSelectionListener
import com.landator.base.BaseDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogAddStepBinding
import app.network.config.AppConfigHelper
import app.ui.listeners2.BannerAdSizeRunnable
import app.loading.cancelAnimation
import app.dialog2.DialogDismissListener
import app.dialog2.TipDialogClickListener
import app.utils.MatrixViewUtils

class AddStepDialog constructor(private val stepCount: Int) : BaseDialogFragment() {
    private lateinit var binding: DialogAddStepBinding

    var onDismissCallback: (() -> Unit)? = null
    var onConfirm: (() -> Unit)? = null
    private val adPosition = "AddStep_Get"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
        // The binding is inflated without a parent and kept for onCreateView to return. Calling
        // getBinding before onCreate throws, because binding is lateinit.
        binding = DialogAddStepBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = getBinding().root


    // region Dialog 生命周期

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the ad loaded for adPosition. This is skipped if the dialog no longer has a
        // context.
        adPosition?.let { context?.let { it1 -> AppStats.instance.host.destroyAd(it1, it) } }
        getBinding().buttonCoins?.let { it.cancelAnimation(0) }
    }

    // endregion


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().streamerAnimation.playAnimation()

        getBinding().let { binding ->
            MatrixViewUtils.applyNavigationBarPadding(binding.bannerAd.rootView)

            binding.root.setOnClickListener(DialogDismissListener(this, 1))

            val exchange = AppConfigHelper.getExchangeSteps()
            // The second value uses integer division: 1000 steps with an exchange of 300 shows 3.
            // An exchange of 0 would throw ArithmeticException.
            binding.subTitle.text = getString(R.string.GetStepsNumber1, "$stepCount", "${stepCount / exchange}")

            binding.buttonCoins.apply {
                setVideoAdVisible(false)
                setContent(getString(R.string.ContinueGoing))
            }

            // The color goes into the markup as the int returned by Color.parseColor, and
            // Html.fromHtml then turns the font tag into a styled step count inside the title
            // string.
            val span = "<font color='${Color.parseColor("#FF5A5A")}'>${stepCount}</font>"
            binding.title.text = Html.fromHtml(getString(R.string.GetStepsNumber, span))
            binding.buttonCoins.setOnClickListener(TipDialogClickListener(this, 1))

            adPosition?.let {
                loadBannerAd(binding)
            }
        }
    }


    fun getBinding() = binding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Shows a native ad inside rlAd. When onCount fires, the placeholder is hidden and the ad
     * layout is shown. Each onStart callback that arrives while the dialog is visible sends a new
     * request with the same binding.
     */
    private fun loadBannerAd(b: DialogAddStepBinding) {
        AppStats.instance.host.showNativeAd(b.bannerAd.rlAd, adPosition, object : NoOpSelectionListener() {
            override fun onCount(integer: Int?) {
                b.bannerAd.placeholderAd.root.visibility = View.INVISIBLE
                b.bannerAd.adLayout.run {
                    visibility = View.VISIBLE
                    // The layout has just become visible, so BannerAdSizeRunnable runs once before
                    // the next draw, after the layout has been measured.
                    OneShotPreDrawListener.add(this, BannerAdSizeRunnable(this, b))
                }
            }

            override fun onStart() {
                if (isVisible) {
                    loadBannerAd(b)
                }
            }
        })
    }
}
