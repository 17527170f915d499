/*
 * Reward popup that shows earned coins, the user's coin balance and a native ad. onCreate sets the
 * dialog style, inflates the binding and plays a sound through the shared SoundPlayer.
 * onViewCreated runs the entrance animations, logs a show event, chooses between the multiplier
 * and plain layouts, wires the buttons and requests the ad. onDismiss destroys the ad for
 * adPlaceId and runs dismissAction, but only while the host activity is still alive.
 */
package com.landator.dialog

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import app.stats.AppStats
import app.listener.NoOpSelectionListener
import com.landator.base.BaseDialogFragment
import com.landator.databinding.DialogCommonRewardCoinBinding
import com.healthandfitness.android.luckysteps.R
import app.dialog2.DialogActionClickListener
import app.dialog2.EmptyClickListener
import app.dialog2.RewardDialogClickListener
import dialoglistener.RewardPreDrawAction
import app.goldcoin.GoldCoinCenter
import app.util.NumberUtils
import app.utils.MatrixViewUtils
import sound.SoundPlayer
import app.loading.cancelAnimation

/**
 * Both multipliers default to 0, which selects the plain baseCoins layout. buttonTextResId, when
 * given, overrides the button text. The defaults give the no-argument constructor that the
 * fragment manager calls when it recreates the dialog.
 */
class CommonRewardDialog constructor(
               private val baseCoins: Int = 0,
               @JvmField val rewardMultiplier: Float=0F,
               @JvmField val bonusMultiplier:Float =0F,
               @JvmField val adPlaceId:String = "",
               @JvmField val clickAction: (() -> Unit)? = null,
               @JvmField var dismissAction: (() -> Unit)? = null,
               @JvmField val hasAd:Boolean = true,
               private val buttonTextResId:Int? = null):
    BaseDialogFragment() {
    companion object {
        /** Read by the dialog's click listeners; it carries no setting. */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate; calling getBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBind: DialogCommonRewardCoinBinding

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.healthandfitness.android.luckysteps.R.style.CommonDialogStyle)
        mViewBind = DialogCommonRewardCoinBinding.inflate(layoutInflater)
        val context = requireContext()
        // The shared player is created once, from the first dialog's context, and is reused
        // afterwards.
        if (SoundPlayer.instance == null) {
            SoundPlayer.instance = SoundPlayer(context)
        }
        val player = SoundPlayer.instance
        if (player != null) {
            player.soundPool.stop(player.soundId)
            // Plays at full left and right volume, priority 0, no looping and normal rate, after a
            // stop on the same id.
            player.soundPool.play(player.soundId, 1.0F, 1.0F, 0, 0, 1.0F)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return getBinding().root
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With no live activity nothing below runs: the ad is not destroyed, dismissAction is not
        // called and the button animation is not cancelled.
        if (activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) {
            return
        }
        AppStats.instance.host.destroyAd(requireContext(),adPlaceId )
        dismissAction?.invoke()
        getBinding().tvBtnCoins.let {
            it.cancelAnimation(0)
        }
    }
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activityManager =
            requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val outInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(outInfo)
        // availMem is in bytes, so the streamer plays only with more than about 2 GB free, on API
        // 24 or later, and with nonzero baseCoins.
        if (outInfo.availMem > 2048000000L) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && baseCoins != 0) {
                getBinding().ivStreamer.playAnimation()
            }

        }

        val view1 = getBinding().root
        // Used as the spring's final position, so both scales move from 0.8 to 1.0; a damping of
        // 0.5 overshoots a little and a stiffness of 200 makes the spring settle slowly.
        val moveThreshold = 1.0F
        val dampingRatio = 0.5F
        val stiffness = 200.0F
        view1.scaleX = 0.8F
        view1.scaleY = 0.8F
        SpringAnimation(view1, DynamicAnimation.SCALE_X, moveThreshold).apply {
            spring.setDampingRatio(dampingRatio)
            spring.setStiffness(stiffness)
        }.run {
            start()
            addEndListener(null)
        }

        SpringAnimation(view1, DynamicAnimation.SCALE_Y, moveThreshold).apply {
            spring.setDampingRatio(dampingRatio)
            spring.setStiffness(stiffness)
        }.start()
        // Times is the sum of the multipliers as a Float string, so 2F and 1F log "3.0"; Style
        // only reflects hasAd.
        AppStats.instance.host.logEvent(
            "Get_Reward_Show",
            "From" to adPlaceId,
            "Style" to if (hasAd) "AD" else "NoAD",
            "Times" to (rewardMultiplier + bonusMultiplier).toString()
        )


        getBinding().apply {
            MatrixViewUtils.applyNavigationBarPadding(viewBannerAd.rootView, 0, 6)
            root.setOnClickListener(EmptyClickListener.INSTANCE)
            val coinCent = GoldCoinCenter
            val exchangeAmount = coinCent.getNumericalConfig()?.coinExchangeRate
            val myCoins = coinCent.loadUserCoins()
            val coins = myCoins?.coin ?: 0
            val currency =coinCent.getNumericalConfig()?.currency ?: ""
            // The balance line is set only when an exchange rate is configured. For example, 12000
            // coins at a rate of 10000 pass 1.2 to roundFloat, and the result is shown with the
            // currency in front. A rate of 0 divides in Float and gives Infinity, or NaN when
            // there are no coins.
            if (exchangeAmount != null) {
                tvSubTitle.text = getString(
                    R.string.MyCoins,
                    NumberUtils.formatCoin(coins),
                    NumberUtils.roundFloat(coins.toFloat() / exchangeAmount).run{
                        currency + this
                    }
                )
            }

            // The multiplier layout needs both multipliers to be nonzero; if either is 0, the
            // plain layout shows baseCoins as is. For example, baseCoins 150 with rewardMultiplier
            // 1.5 and bonusMultiplier 1 puts 225 coins in the title and gives the button a
            // multiplier of 2.5.
            if (rewardMultiplier != 0F && bonusMultiplier !=0F) {
                if(rewardMultiplier != 0F) {
                    tvBtnCoins.setContent(getString(R.string.Earning_Coins))
                    tvTitle.let {
                        // The product is truncated by toInt, so 101 * 1.5 shows 151.
                        it.text = Html.fromHtml(
                            getString(
                                R.string.GetCoins,
                                "<font color='${Color.parseColor("#FFDE30")}'>${NumberUtils.formatCoin(
                                    (baseCoins * rewardMultiplier).toInt()
                                )}</font>"
                            )
                        )
                    }
                }else{
                    tvTitle.text=getString(R.string.GetCoins2)
                    tvBtnCoins.setContent(buildString {
                        append('+')
                        append(getString(R.string.Home_Reward, NumberUtils.formatCoin(
                            (baseCoins * bonusMultiplier).toInt()
                        )))
                    })
                }
                    if(rewardMultiplier != 0F){
                        tvBtnCoins.setMultiplier(rewardMultiplier+bonusMultiplier)
                    }else{
                        tvBtnCoins.setMultiplier(0F)
                    }

            } else {
                tvTitle.text = Html.fromHtml(
                    getString(
                        R.string.GetCoins,
                        "<font color='${Color.parseColor("#FFDE30")}'>${NumberUtils.formatCoin(
                            baseCoins
                        )}</font>"
                    )
                )

                // The plain layout hides the button's video-ad mark and shows the continue text.
                tvBtnCoins.setVideoAdVisible(false)
                tvBtnCoins.setContent(getString(R.string.ContinueCoins))
            }
            // Applied last, so a given resource replaces the text set by either branch.
            buttonTextResId?.let { tvBtnCoins.setContent(getString(it)) }
        tvBtnCoins.setOnClickListener(RewardDialogClickListener(this@CommonRewardDialog, 0))

            ivClose.setOnClickListener(
                DialogActionClickListener(this@CommonRewardDialog, 0)
            )


        }
        // The ad is requested whatever the value of hasAd; hasAd only changes the logged Style.
        loadAd(getBinding())
    }

    fun getBinding(): DialogCommonRewardCoinBinding {
        return mViewBind
    }

    /**
     * While the dialog is visible, onStart requests the ad again; onCount swaps the placeholder
     * for the ad container and queues a one-shot pre-draw action on it.
     */
    fun loadAd(binding: DialogCommonRewardCoinBinding) {

        AppStats.instance.host.showNativeAd(binding.viewBannerAd.rlAd, adPlaceId, object:NoOpSelectionListener(){
            override fun onStart() {
                val c = isVisible
                if (c) {
                    loadAd(binding)
                }
            }

            override fun onCount(count: Int?) {
                // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
                binding.viewBannerAd.placeholderAd.root.visibility = View.INVISIBLE
                binding.viewBannerAd.clAd.visibility = View.VISIBLE
                OneShotPreDrawListener.add(binding.viewBannerAd.clAd,
                    RewardPreDrawAction(binding.viewBannerAd.clAd, binding)
                )
            }

        })
    }
}
