/*
 * Shows a dialog that cannot be cancelled and hosts a native banner ad for a reward place.
 * initView logs a show event, fills in the title and tip, then calls loadBannerAd, which asks
 * AppStats' host to render the ad. loadBannerAd requests the ad again from onStart for as long as
 * the dialog stays visible. The place id goes through placeActionMap to get the name sent to
 * analytics and showNativeAd. On dismissal, the host is asked to destroy the ad for placeId.
 */
package com.velteZa.lucky.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import app.listener.NoOpSelectionListener
import app.ui.listeners2.CommonWaitBannerAdRunnable
import app.utils.MatrixViewUtils
import analytics.AppAnalytics
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogCommonWaitCoinBinding
import app.stats.AppStats

/**
 * onDismissCallback is a var so that dismissSafely can clear it, which stops onDismiss from
 * running it.
 */
class CommonWaitCoinDialog(    val placeId: String,

    private var onDismissCallback: (() -> Unit)?

) : BaseVbDialogFragment<DialogCommonWaitCoinBinding>() {

    // Ad place id -> name reported with the ad events of this dialog
    private val placeActionMap = linkedMapOf(
        "NewUserGift" to "NewUserGift_Dialoge1",
        "NewUserGift2" to "NewUserGift_Dialoge2",
        "signin_Double" to "signin_Double_Get",
        "signin" to "signin_Double_Get",
        "Home_Gift" to "Home_Gift_Dialoge1",
        "Home_Gift2" to "Home_Gift_Dialoge2",
        "Home_RedBag" to "HomeRedBag_Get",
        "Home_RedBag1" to "HomeRedBag_Get1",
        "StepExchage" to "StepExchage_Get",
        "Wall" to "Wall_Dialoge",
        "LuckyWheel" to "LuckyWheel_Dialoge1",
        "LuckyWheel2" to "LuckyWheel_Dialoge2",
        "LuckyCoins" to "LuckyCoins_Dialoge1",
        "LuckyCoins2" to "LuckyCoins_Dialoge2",
        "LuckyScratch" to "LuckyScratch_Dialoge1",
        "LuckyScratch2" to "LuckyScratch_Dialoge2",
        "AddStep" to "AddStep_Get",
        "WallLoginCoins" to "WallLogin_Dialoge",
        "Share" to "Share_Dialoge1",
        "Share2" to "Share_Dialoge2",
        "WatchADCoins" to "WatchAD_Dialoge",
        "Invite1Coins" to "Invite1_Dialoge",
        "Invite3Coins" to "Invite3_Dialoge",
        "Invite10Coins" to "Invite10_Dialoge",
        "StepFinished" to "StepFinished_Dialoge1",
        "StepFinished2" to "StepFinished_Dialoge2",
        "LightUpCoins" to "LightUp_Dialoge",
        "StepExchange3times" to "StepExchange3times_Dialoge1",
        "StepExchange3times2" to "StepExchange3times_Dialoge2",
        "Water" to "Water_Dialoge1",
        "Water2" to "Water_Dialoge2",
        "Single_Water" to "Single_Water_Dialoge",
        "Step_1000" to "Step_1000_Dialoge1",
        "Step_1000_2" to "Step_1000_Dialoge2",
        "Step_2000" to "Step_2000_Dialoge1",
        "Step_2000_2" to "Step_2000_Dialoge2",
        "Step_3000" to "Step_3000_Dialoge1",
        "Step_3000_2" to "Step_3000_Dialoge2",
        "Step_4000" to "Step_4000_Dialoge1",
        "Step_4000_2" to "Step_4000_Dialoge2",
        "Step_6000" to "Step_6000_Dialoge1",
        "Step_6000_2" to "Step_6000_Dialoge2",
        "Permission_Health" to "Permission_Health_Dialoge1",
        "Permission_Auto" to "Permission_Auto_Dialoge1",
        "Sleep" to "Sleep_Dialoge1",
        "Sleep2" to "Sleep_Dialoge2",
        "Sleep" to "Start_Sleep_Dialoge1",
        "Sleep2" to "Start_Sleep_Dialoge2"
    )

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot close the dialog, so it closes only through
        // dismissSafely or a direct dismiss.
        isCancelable = false

        placeId?.let { id ->
            val action = placeActionMap[id] ?: ""
            AppAnalytics.logEventWithPairs("Waiting_AD_Show", Pair("From", action))
        }

        binding?.let {
            val adLayout = it.viewBannerAd.root
            MatrixViewUtils.applyBottomMargin(adLayout)

            it.tvTitle.text = getString(R.string.GetCoins2)

            // The tip shows the number 30 followed by the seconds label, inside a font tag whose
            // color attribute is the integer that parseColor returns.
            val boldTime = "<font color='${Color.parseColor("#FFDE30")}'>${30}${getString(R.string.AD_Second)}</font>"
            it.tvTip.text = Html.fromHtml(getString(R.string.AD_Content, boldTime))

            loadBannerAd(it)
        }

    }

    fun dismissSafely() {
        try {
            // Does nothing when the dialog is not visible, and any exception from dismiss is
            // swallowed.
            if (!isVisible) return
            // Cleared before dismissing so that this dismissal does not run the caller's callback.
            onDismissCallback = null
            dismiss()
        } catch (e: Exception) {
        }
    }


    private fun loadBannerAd(binding: DialogCommonWaitCoinBinding) {
        val action = placeActionMap[placeId] ?: ""
        AppStats.instance.host.showNativeAd(binding.viewBannerAd.rlAd, action,object : NoOpSelectionListener() {

            // Each onStart calls loadBannerAd again with the same binding while the dialog is
            // visible.
            override fun onStart() {
                if (!isVisible) return
                loadBannerAd(binding)
            }

            override fun onCount(bannerAdCount: Int?) {
                // After the ad reports a count, the placeholder is hidden but keeps its space, the
                // ad layout is shown, and CommonWaitBannerAdRunnable runs once before the layout's
                // next draw.
                binding.viewBannerAd.placeholderAd.adContainer.visibility = View.INVISIBLE
                binding.viewBannerAd.adLayout.visibility = View.VISIBLE
                val runnable = CommonWaitBannerAdRunnable(binding.viewBannerAd.adLayout, binding)
                OneShotPreDrawListener.add(binding.viewBannerAd.adLayout, runnable)
            }
        })
    }

    override fun onDialogShown() {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback is skipped when the activity is destroyed, finishing or detached, because a
        // null activity makes both comparisons false.
        if (activity?.isDestroyed == false && activity?.isFinishing == false) onDismissCallback?.invoke()

        placeId?.let {
            // Needs an attached context, and the raw placeId is passed here.
            context?.let {ctx->
                AppStats.instance.host.destroyAd(ctx, placeId)
            }
        }

    }
}
