/*
 * Presents a new-user coin reward, working out the coin count, its money value and a multiplier
 * from a TypeConfig. The get button and the normal-get option do not dismiss the dialog
 * themselves: each one clears onCloseCallback and passes the dialog to onGetClick or
 * onNormalGetClick. Because of that, a later dismissal is not reported as a close. A pulsing OK
 * layout and a looping hand animation run while the dialog is shown. The close icon appears after
 * three seconds, and onDismiss stops the animations.
 */
package com.velteZa.lucky.ui.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import format.formatCoins
import app.format.roundValue
import app.goldcoin.GoldCoinCenter
import app.loading.cancelAnimation
import app.loading.setDebouncedClickListener
import app.loading.startPulse
import app.ui.listeners2.GiftClickListener
import app.window.fragmentDpToPx
import com.landator.network.center.entity.model.TypeConfig
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.DialogNewUserGiftBinding

class NewUserGiftDialog(private val config: TypeConfig?,
    private val onGetClick: ((NewUserGiftDialog) -> Unit)?,
    private val onNormalGetClick: ((NewUserGiftDialog) -> Unit)?,
    private var onCloseCallback: (() -> Unit)?,
    val factorProvider: IntArrayProvider?,
    private var onCompleteCallback: (() -> Unit)?
) : BaseVbDialogFragment<DialogNewUserGiftBinding>() {

    fun interface IntArrayProvider {
        fun getIntArray(): IntArray
    }

    private var handAnimSet: AnimatorSet? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        binding?.let { binding ->

            binding.closeImage.setOnClickListener(GiftClickListener(this@NewUserGiftDialog, binding))

            val rate = config?.baseCoin?.toFloat() ?: 0f
            // A missing config or field counts as 0. For example, baseCoin 100 and taskFactor 1.5
            // give 150, and toInt truncates any fraction.
            val coinNum = (rate * (config?.taskFactor ?: 0f)).toInt()

            var coins = "<font size='29'  color='" + ContextCompat.getColor(requireContext(), R.color.white90) + "'>${coinNum.formatCoins()}</font>"
            binding.contentText.text = Html.fromHtml(context?.getString(R.string.Push_GetCoins, coins))

            binding.content2Text.text = context?.getString(R.string.Exchange_Usd,"")

            var currency = ""
            val coinCenter = GoldCoinCenter
            val exchangeRate = coinCenter.getNumericalConfig()?.coinExchangeRate
            coinCenter.getNumericalConfig()?.currency?.let { currency = it }
            exchangeRate?.let {
                // Set only when an exchange rate exists. For example, 150 coins at a rate of 1000
                // give 0.15 before roundValue, with the currency prefixed, which stays empty when
                // it is unset.
                val roundedValue = (coinNum.toFloat() / exchangeRate).roundValue()
                val money = "$currency$roundedValue"
                binding.moneyText.text = money
            }

            binding.okLayout.startPulse(0)
            binding.okLayout.setDebouncedClickListener(500L) {
                onCloseCallback = null
                onGetClick?.invoke(this@NewUserGiftDialog)
            }

            binding.normalGetText.setDebouncedClickListener(500L) {
                onCloseCallback = null
                onNormalGetClick?.invoke(this@NewUserGiftDialog)
            }

            // Adds taskFactor and adFactor and then truncates, so 1.5 and 2.0 show "X3".
            binding.doubleText.text = "X" + ((config?.taskFactor ?: 0f) + (config?.adFactor ?: 0f)).toInt().toString()

            // Both translations go from 0 to -15dp and back, so the hand moves up-left and returns
            // every second until onDismiss cancels it.
            val moveAnim = ObjectAnimator.ofFloat(binding.handImage,View.TRANSLATION_Y, 0f, -fragmentDpToPx(15).toFloat(), 0f)
            moveAnim.repeatCount = ValueAnimator.INFINITE
            val moveAnim2 = ObjectAnimator.ofFloat(binding.handImage,View.TRANSLATION_X, 0f, -fragmentDpToPx(15).toFloat(), 0f)
            moveAnim2.repeatCount = ValueAnimator.INFINITE
            val set = AnimatorSet()
            handAnimSet = set
            set.playTogether(moveAnim, moveAnim2)
            set.interpolator = LinearInterpolator()
            set.duration = 1000L
            set.start()

            val runnable = Runnable {
                binding.closeImage.visibility = View.VISIBLE
            }
            // The close icon becomes visible three seconds after setup.
            binding.closeImage.postDelayed(runnable, 3000L)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onCloseCallback is still set only if neither get button was tapped, while
        // onCompleteCallback runs on every dismissal.
        onCloseCallback?.invoke()
        onCompleteCallback?.invoke()
        binding?.let { it.okLayout.cancelAnimation(0) }
        handAnimSet?.cancel()
        handAnimSet = null
    }

    override fun onDialogShown() {

    }


}
