/*
 * Coin tip dialog showing a title, a subtitle and a button text, with an optional native ad. The
 * binding is inflated in onCreate and handed back by onCreateView, so the view exists before
 * onViewCreated wires the close and OK listeners and fills the texts. On dismiss, the ad (if there
 * is one) is destroyed and dismissAction runs.
 */
package com.landator.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.stats.AppStats
import app.listener.NoOpSelectionListener
import com.landator.databinding.DialogCommonCoinsTipBinding
import app.dialog2.CoinsTipDismissListener
import dialoglistener.CoinsTipPreDrawAction
import app.dialog2.MultiDialogClickListener

class CommonCoinsTipDialog constructor(
    private val title: String,
    private val subtitle: String,
    private val buttonText: String,
    var closeAction: (() -> Unit)? = null
    ):
    DialogFragment() {
    /**
     * Set in onCreate; onCreateView and onViewCreated depend on that call having run first, which
     * the fragment lifecycle ensures.
     */
    private lateinit var mViewBind: DialogCommonCoinsTipBinding

    var dismissAction: (() -> Unit)? = null

    private val adPlaceId: String? = null
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, com.healthandfitness.android.luckysteps.R.style.CommonDialogStyle)
        mViewBind = DialogCommonCoinsTipBinding.inflate(layoutInflater)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mViewBind.root
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Ad cleanup needs both an ad place id and an attached context; otherwise it is skipped.
        adPlaceId?.let {
            context?.let { c ->
                AppStats.instance.host.destroyAd(c, it)
            }
        }
        if (dismissAction != null) {
            dismissAction?.invoke()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBind.tvClose.setOnClickListener(CoinsTipDismissListener(this)
        )
        mViewBind.tvDesc.text = subtitle
        // title goes to tvContent and subtitle goes to tvDesc.
        mViewBind.tvContent.text = title
        mViewBind.tvCoins.text = buttonText

        mViewBind.llOk.setOnClickListener(MultiDialogClickListener(this, 0))
        if (adPlaceId != null) {
            loadAd(mViewBind)
        }
    }

    /**
     * 显示弹窗，忽略显示时的异常
     */
    fun showSafely( manager: FragmentManager) {
        // Any exception from show is swallowed, so a failed show leaves the dialog unshown and
        // gives the caller no signal.
        try {
            super.show(manager, "CommonCoinsTipDialog")
        } catch (e: Exception) {
        }
    }
    /**
     * Requires adPlaceId to be non-null. While the dialog is visible, onStart requests the ad
     * again; onCount reveals the ad card and queues a one-shot pre-draw action on it.
     */
    fun loadAd(binding: DialogCommonCoinsTipBinding) {

        AppStats.instance.host.showNativeAd(binding.rlAd, adPlaceId!!, object : NoOpSelectionListener(){
            override fun onStart() {
                val c = isVisible
                if (c) {
                    loadAd(binding)
                }
            }

            override fun onCount(count: Int?) {
                binding.cardAd.visibility = View.VISIBLE
                // The listener runs the action once before the next draw and then removes itself.
                OneShotPreDrawListener.add(binding.cardAd,
                    CoinsTipPreDrawAction(binding.cardAd, binding)
                )
            }

        })
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
