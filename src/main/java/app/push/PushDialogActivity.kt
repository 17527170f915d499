/*
 * Shows an incoming push as a small dialog window pinned to the top of the screen, reading the
 * push type, message and button label from the launching intent. onCreate sets up the window,
 * marks PushCenter as in the foreground, clears the matching system notification and pending push,
 * then inflates one of several view stubs chosen by the PushObject id. The three game layouts take
 * their colours from GameResource sets that rotate on each show, with the index kept in AppPrefs
 * and MMKV. Every close path ends in dismissWithAnimation, which finishes the activity once the
 * slide-out ends, while confirm paths reopen SplashActivity with the push extras. mViewBind must
 * be set in onCreate before any other method runs.
 */
package app.push

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.landator.network.center.entity.model.exchange.ExchangeInfo
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.internal.c_2
import com.google.gson.internal.i_2
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.ActivityPushNormalBinding
import com.velteZa.lucky.model.PushObject
import com.velteZa.lucky.model.PushType
import com.safedk.android.utils.Logger
import com.tencent.mmkv.MMKV

import app.callbacks.TaskRunnable
import app.loading.setDebouncedClickListener
import app.util.NumberUtils
import app.goldcoin.GoldCoinCenter
import app.guide.SwipeBackLayout
import app.notification.PushCenter
import app.launcher.InnerPushLauncher
import app.permission.AppPrefs
import pushaction.PushCloseListener
import pushaction.PushConfirmListener
import app.reward.activity.SplashActivity
import stepservice.StepService
import app.widget2.RewardAdView
import app.widget2.ShadowButtonView

/**
 * Implements Runnable so the activity itself can be queued as a dismiss task; run() and
 * dismissWithAnimation both work with that.
 */
class PushDialogActivity : Activity(), Runnable {

    /**
     * Set once in onCreate; every layout branch and the dismiss animation read views through it.
     */
    lateinit var mViewBind: ActivityPushNormalBinding

    /**
     * Puts a RewardAdView into the ll_new_btn frame of an inflated stub as the confirm button. str
     * must not be null and inflate must contain ll_new_btn, or the call throws.
     */
    fun addButtonToLayout(m: RewardAdView, str: String?, inflate: LinearLayout) {
        m.setContent(str!!)
        m.setLeftVisibility(View.INVISIBLE)
        // The button row gets a fixed height of 42 dp, converted to pixels for this context.
        val layoutParams = ViewGroup.MarginLayoutParams(
            -1,
            i_2.dpToPx(
                this, 42
            )
        )
        // The frame is made visible here, so the button only appears for layouts that go through
        // this method.
        val newBtnLayout: FrameLayout =
            inflate.findViewById<View>(R.id.ll_new_btn) as FrameLayout
        newBtnLayout.visibility = View.VISIBLE
        newBtnLayout.addView(m, layoutParams)
        // collapseCard runs after addView, so the card is already attached when it collapses;
        // requestLayout then re-measures the frame with the new child.
        m.collapseCard()
        newBtnLayout.requestLayout()
    }

    /**
     * Fallback layout for sign-in, step exchange and any unknown push type: the coins stub with
     * HTML content, an optional icon, a balance line and a single confirm button.
     */
    private fun showSimplePush(content: String?, btnTxt: String?) {
        // A value of -1 means no icon was sent, which hides iv_icon further down. The other
        // layouts use a different default.
        val iconId = intent.getIntExtra("key_push_icon_id", -1)
        val inflate = mViewBind.coinsViewStub.inflate() as LinearLayout
        // The card starts at its layout alpha and fades in over 300 ms, starting 300 ms after
        // onCreate, so the window is in place before the card appears.
        mViewBind.root.postDelayed({
            ObjectAnimator.ofPropertyValuesHolder(inflate, PropertyValuesHolder.ofFloat("alpha", 0f, 1f)).setDuration(300L).start()
        }, 300)
        var bgView = inflate.findViewById<View>(R.id.ll_root)
        val layoutParams = bgView.layoutParams
        layoutParams.height = -2
        bgView.layoutParams = layoutParams
        // ll_root2 is looked up on the activity rather than on the inflated stub. It sits outside
        // this stub, and its background is swapped for the rounded white shape.
        var bgView2 = findViewById<View>(R.id.ll_root2)
        val layoutParams2 = bgView2.layoutParams
        layoutParams2.height = -2
        bgView2.layoutParams = layoutParams2
        bgView2.setBackgroundResource(R.drawable.bg_radius24_white)
        val close = inflate.findViewById<View>(R.id.iv_close)
        close.visibility = View.VISIBLE
        // The 500 ms debounce drops repeated taps, so a double tap cannot start two dismiss
        // animations.
        close.setDebouncedClickListener(500L) {
            dismissWithAnimation()
        }
        val inflate3 = inflate.findViewById<TextView>(R.id.tv_content)
        inflate3.setTextColor(getTextColor())
        // Content is parsed as HTML, so a push can carry markup. The button text here is not
        // parsed.
        var contentText = Html.fromHtml(content)
        inflate3.text = contentText
        val inflate4 = inflate.findViewById<View>(R.id.ll_ok)
        inflate4.visibility = View.GONE
        // The icon view is toggled in both branches, so it never keeps a stale visibility from the
        // layout file.
        if (iconId != -1) {
            val inflate5 = inflate.findViewById<View>(R.id.iv_icon)
            inflate5.visibility = View.VISIBLE
            (inflate.findViewById<View>(R.id.iv_icon) as ImageView).setImageResource(iconId)
        } else {
            val inflate5 = inflate.findViewById<View>(R.id.iv_icon)
            inflate5.visibility = View.GONE
        }
        val goldCoinCenter = GoldCoinCenter
        // Both the rate and the currency come from the numerical config. When the config is
        // missing, the rate is null and the balance line keeps its layout text.
        val coinsRate = goldCoinCenter.getNumericalConfig()?.coinExchangeRate
        var coins = goldCoinCenter.getNumericalConfig()?.currency ?: ""
        // Example: 12500 coins at a rate of 10000 gives 1.25 before NumberUtils.roundFloat, shown
        // as the formatted coin count, the "≈" sign, the currency and that amount.
        if (coinsRate !== null) {
            val askCount = coinsRate
            var goldCount = goldCoinCenter.loadUserCoins()?.coin ?: 0
            // The rate is truncated with toInt before dividing, and a missing coin record counts
            // as 0 coins.
            var my_coins_exchange = NumberUtils.roundFloat(goldCount.toFloat() / askCount.toInt())
            inflate.findViewById<TextView>(R.id.tv_my_coins).text =
                getString(R.string.Home_Step_Mycoins) + NumberUtils.formatCoin(goldCount) + "\u2248" + coins + my_coins_exchange
        }
        // A built RewardAdView acts as a plain confirm button: its video-ad part is hidden and it
        // shows the gold coin icon on the right.
        val m = RewardAdView(this)
        m.setVideoAdVisible(false)

        m.setRightIconRes(R.drawable.svg_gold_coin2)

        // This must run before the click listener is set so the view is already attached. A null
        // btnTxt throws inside addButtonToLayout.
        addButtonToLayout(m, btnTxt, inflate)
        // Confirm opens SplashActivity with the push extras and then dismisses this dialog.
        m.setDebouncedClickListener(500L) {
            launchMainAndFinish(this)
        }
    }

    // Each call picks the next style in turn and stores the following index.
    private fun getTigerResource(): GameResource {
        // Field order follows GameResource: background, title colour, description colour, button
        // colour, button shadow, icon, close tint, button text colour. The second and third sets
        // draw everything from their background and have no separate icon.
        val gameRes = arrayListOf(
            GameResource(
                R.drawable.bg_push_tiger_1,
                "#004A2B",
                "#004A2B",
                "#009355",
                "#4D20A06B",
                R.mipmap.ic_push_bg_ima01,
                "#99688E75",
                "#FFFFFF"
            ),
            GameResource(
                R.mipmap.ic_push_bg_ima02,
                "#FFFFFF",
                "#FFFFFF",
                "#FFFFFF",
                "#4DD1511A",
                null,
                "#90FFFFFF",
                "#FF4D00"
            ),
            GameResource(
                R.mipmap.ic_push_bg_ima03,
                "#181818",
                "#181818",
                "#FD0000",
                "#80FF002E",
                null,
                "#90FFFFFF",
                "#FFFFFF"
            )
        )
        // The modulo keeps the index valid even if the stored count is out of range. Example: a
        // stored 4 gives index 1, then 2 is saved, so the next call returns index 2.
        val lastCount = AppPrefs.lastGameTigerResCount % gameRes.size
        AppPrefs.lastGameTigerResCount = lastCount + 1
        // The next index is also written straight into MMKV under its own key. A failure there is
        // only printed, and the style already chosen is still returned.
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_last_game_tiger_res_count", lastCount + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        c_2.q("getTigerResource lastCount $lastCount")
        // The returned set is the one picked before the stored count moved on.
        return gameRes[lastCount]
    }

    /**
     * Picks the next of three scratch-card styles in turn, using the same modulo-and-store steps
     * as getTigerResource with its own count and MMKV key.
     */
    private fun getCardResource(): GameResource {
        val gameRes = arrayListOf(
            GameResource(
                R.drawable.bg_push_card_1,
                "#292424",
                "#2C2C2C",
                "#FF550C",
                "#4DAF2222",
                R.mipmap.ic_push_bg_ima07,
                "#F1B695",
                "#FFFFFF"
            ),
            GameResource(
                R.drawable.bg_push_card_2,
                "#6A0B79",
                "#6A0B79",
                "#9515C8",
                "#4DA11AD1",
                R.mipmap.ic_push_bg_ima08,
                "#9F74B0",
                "#FFFFFF"
            ),
            GameResource(
                R.drawable.bg_push_card_3,
                "#FFFFFF",
                "#FFFFFF",
                "#D1F4FF",
                "#1B60C9",
                R.mipmap.ic_push_bg_ima09,
                "#99FFFFFF",
                "#005EEB"
            )
        )
        // Example: a stored 3 gives 3 % 3 = 0, so the first style is shown and 1 is saved.
        val lastCount = AppPrefs.lastGameCardResCount % gameRes.size
        AppPrefs.lastGameCardResCount = lastCount + 1
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_last_game_card_res_count", lastCount + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        c_2.q("getCardResource lastCount $lastCount")
        return gameRes[lastCount]
    }

    /**
     * Picks the next of three wheel styles in turn. It is also the fallback for any game id other
     * than lucky coins and scratch.
     */
    private fun getWheelResource(): GameResource {
        val gameRes = arrayListOf(
            GameResource(
                R.drawable.bg_push_wheel_1,
                "#1E23A1",
                "#1E23A1",
                "#003BD4",
                "#4D1557D6",
                R.mipmap.ic_push_bg_ima04,
                "#995F74AC",
                "#FFFFFF"
            ),
            GameResource(
                R.drawable.bg_push_wheel_2,
                "#292424",
                "#2C2C2C",
                "#FF1787",
                "#4DED0E36",
                R.mipmap.ic_push_bg_ima05,
                "#99A482A2",
                "#FFFFFF"
            ),
            GameResource(
                R.mipmap.ic_push_bg_ima06,
                "#FFFFFF",
                "#FFFFFF",
                "#FF8ECB",
                "#47024A",
                null,
                "#90FFFFFF",
                "#FFFFFF"
            )
        )
        // This count is kept apart from the tiger and card counts, so each game rotates on its
        // own.
        val lastCount = AppPrefs.lastGameWheelResCount % gameRes.size
        AppPrefs.lastGameWheelResCount = lastCount + 1
        try {
            (c_2.g ?: MMKV.defaultMMKV()).encode("key_last_game_wheel_res_count", lastCount + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        c_2.q("getWheelResource lastCount $lastCount")
        return gameRes[lastCount]
    }

    /**
     * Colour strings are read with Color.parseColor, which takes #RRGGBB or #AARRGGBB with alpha
     * first and throws on anything else. icon is nullable, and when it is null the layout's own
     * image stays.
     */
    data class GameResource(
        var bg: Int,
        var txtColor: String,
        val txtDescColor: String,
        var btnColor: String,
        var btnShadow: String,
        var icon: Int?,
        var closeColor: String,
        var btnTxtColor: String,
    )

    /**
     * Order matters here: the window is sized and flagged, the foreground flag is set, and the
     * launcher timeout is removed before the extras are checked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBind = ActivityPushNormalBinding.inflate(layoutInflater)

        var rootViews = mViewBind.root
        setContentView(rootViews)

        var windows = window

        var windowAttributes = windows.attributes
        /**
         * The window is pinned by gravity and set to the display width before the attributes are
         * written back, so the dialog spans the screen at the top.
         */
        windowAttributes.gravity = 48

        windowAttributes.width = i_2.getDisplayWidth(this)

        windows.setLayout(-1, -2)

        windows.attributes = windowAttributes

        /**
         * A fixed window flag is set with itself as the mask, so only that flag bit changes.
         */
        windows.setFlags(32, 32)
        var pushCenters = PushCenter
        /**
         * Stays true while the dialog is shown; onPause, onDestroy and the missing-type path below
         * all reset it to false.
         */
        PushCenter.isForeground = true
        /**
         * Drops the pending timeout runnable on InnerPushLauncher's handler while this dialog is
         * up.
         */
        InnerPushLauncher.handler().removeCallbacks(InnerPushLauncher.timeoutRunnable)
        /**
         * The push type is the only required extra. Content and button text may be null, and each
         * branch handles null differently.
         */
        val getExtrasPushType = intent.getSerializableExtra("key_push_type")
        val getExtraContent = intent.getStringExtra("key_push_content")
        var getExtraBtn = intent.getStringExtra("key_push_btn_text")
        /**
         * With no push type there is nothing to draw, so the flag is cleared and the still-empty
         * window is animated away.
         */
        if (getExtrasPushType == null) {

            pushCenters.isForeground = false
            dismissWithAnimation()
            return
        }
        /**
         * Swiping the card far enough dismisses it, and a tap on it opens the main flow.
         */
        mViewBind.swipeView.setSwipeBackListener(object : SwipeBackLayout.SwipeBackListener {
            override fun onSwipeProgress(swipeBackFraction: Float) {
            }

            // Called by SwipeBackLayout when the swipe completes.
            override fun onFinish() {
                dismissWithAnimation()
            }

            // A tap acts like the confirm button in showSimplePush.
            override fun onTap() {
                launchMainAndFinish(this@PushDialogActivity)
            }

        })
        this.mViewBind.swipeView.setChangeAlpha(false)
        /**
         * The finish proportion and the disabled alpha change are passed to SwipeBackLayout, which
         * decides how they are used.
         */
        this.mViewBind.swipeView.setFinishHeightProportion(0.65f)

        /**
         * The system notification for the same push is removed by its notifyId, so the user does
         * not see it twice.
         */
        var notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var pushTypes = getExtrasPushType as PushType

        /**
         * The type is used as PushType after the cast on the line above; a Serializable of any
         * other type would throw on that cast.
         */
        notificationManager.cancel(getExtrasPushType.notifyId)
        pushCenters.cancelPendingPush(getExtrasPushType.funName)
        /**
         * PushCenter is told this push was shown from the activity path, not as a retention push.
         */
        pushCenters.showPushWithDelay("Activity", getExtrasPushType, isRetention = false)

        when (pushTypes.id) {
            PushObject.VER_UPDATE.id, PushObject.STEP_CHANGE.id -> {
                // Falls back to the splash logo when no icon id was sent.
                val getExtrasonIcon = intent.getIntExtra(
                    "key_push_icon_id",
                    R.drawable.ic_splash_logo
                )
                // Each ViewStub can be inflated only once, and only one branch of the when runs
                // per onCreate.
                var inflates1 = mViewBind.normalViewStub.inflate()
                //设置高度自适应
                var bgView = inflates1.findViewById<View>(R.id.ll_root)
                val layoutParams = bgView.layoutParams
                layoutParams.height = -2
                bgView.layoutParams = layoutParams
                var bgView2 = findViewById<View>(R.id.ll_root2)
                val layoutParams2 = bgView2.layoutParams
                layoutParams2.height = -2
                bgView2.layoutParams = layoutParams2
                bgView2.setBackgroundResource(R.drawable.bg_radius24_white)
                inflates1.findViewById<View>(R.id.rl_top).visibility = View.VISIBLE
                (inflates1.findViewById<View>(R.id.iv_icon) as ImageView).setImageResource(
                    getExtrasonIcon
                )
                val close = inflates1.findViewById<View>(R.id.iv_close)
                // Close goes through PushCloseListener, and a tap anywhere on the card through
                // PushConfirmListener.
                close.setDebouncedClickListener(500L, PushCloseListener(this))

                val inflate5 = inflates1.findViewById<TextView>(R.id.tv_content)
                inflate5.text = getExtraContent
                inflate5.setTextColor(getTextColor())
                (inflates1.findViewById<View>(R.id.tv_ok) as TextView).text = getExtraBtn

                // The listener is on the whole inflated card, so the tv_ok label is only text and
                // has no handler of its own.
                inflates1.setDebouncedClickListener(500L, PushConfirmListener(this@PushDialogActivity))

            }

            // Gift-card exchange result; the ExchangeInfo extra is required, and without it
            // onCreate returns and leaves the stub uninflated.
            PushObject.EXCHANGE_SHOPPING_CARD.id -> {
                //兑换礼品卡
                val cardInfo =
                    intent.getParcelableExtra<ExchangeInfo>("key_push_exchange_info")
                        ?: return
                val inflates1 = mViewBind.cardViewStub.inflate() as LinearLayout
                var bgView = inflates1.findViewById<View>(R.id.ll_root)
                val layoutParams = bgView.layoutParams
                layoutParams.height = -2
                bgView.layoutParams = layoutParams
                var bgView2 = findViewById<View>(R.id.ll_root2)
                val layoutParams2 = bgView2.layoutParams
                layoutParams2.height = -2
                bgView2.layoutParams = layoutParams2
                (bgView2).setBackgroundResource(R.drawable.bg_radius24_white)
                val inflate = inflates1.findViewById<View>(R.id.rl_top)
                inflate.visibility = View.VISIBLE
                val close = inflates1.findViewById<View>(R.id.iv_close)
                close.setDebouncedClickListener(500L, PushCloseListener(this@PushDialogActivity))
                val inflate5 = inflates1.findViewById<TextView>(R.id.tv_content)
                inflate5.text = getExtraContent
                inflate5.setTextColor(getTextColor())
                inflates1.findViewById<View>(R.id.ll_ok).visibility = View.GONE

                // Types above 1 show the dollar art in place of the card logo and the exchanged-cash
                // sentence as content, as the notification does. Every type writes the value into
                // tv_value.
                if (cardInfo.type > 1) {
                    //面额
                    findViewById<View>(R.id.iv_card_logo).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.svg_dollar)
                    inflate5.text = getString(R.string.Exchange_Success_Crash, cardInfo.value)
                }
                // tv_value, iv_card and iv_card_logo are looked up on the activity, which works
                // because the card stub is already inflated.
                findViewById<TextView>(R.id.tv_value).text = cardInfo.value

                // Same button as in showSimplePush but with no right icon, and its taps are not
                // handled here; confirmation comes from the card listener below.
                var m = RewardAdView(this)
                m.setVideoAdVisible(false)
                //cancel lucky coins icon
                m.setRightIconRes(null)
                addButtonToLayout(m, getExtraBtn, inflates1)
                inflates1.setDebouncedClickListener(500L, PushConfirmListener(this@PushDialogActivity))
            }

            // These two types share the simple coins layout with the unknown-type fallback.
            PushObject.STEP_EXCHANGE.id, PushObject.SIGN_IN.id -> {
                showSimplePush(getExtraContent, getExtraBtn)
            }

            PushObject.STEP_CHANGE_PRO.id -> {
                // Step-progress layout; unlike the others, ll_root2 is looked up inside this
                // stub's own views.
                var inflates1 = mViewBind.stepProViewStub.inflate()
                var bgView = inflates1.findViewById<View>(R.id.ll_root)
                val layoutParams = bgView.layoutParams
                layoutParams.height = -2
                bgView.layoutParams = layoutParams
                var bgView2 = inflates1.findViewById<View>(R.id.ll_root2)
                val layoutParams2 = bgView2.layoutParams
                layoutParams2.height = -2
                bgView2.layoutParams = layoutParams2
                bgView2.setBackgroundResource(R.drawable.bg_radius24_white)

                var tvPro = inflates1.findViewById<View>(R.id.tv_pro) as TextView
                // The label shows the notified step count over the goal, for example 3000/6000.
                var curStep = StepService.notifiedStep
                tvPro.text = "${curStep}/${AppPrefs.maxCount}"
                var progressbar = inflates1.findViewById<View>(R.id.step_pro) as ProgressBar
                // Progress is a percentage: 3000 of 6000 gives 0.5 × 100 = 50. The value depends
                // on AppPrefs.maxCount being above zero.
                progressbar.progress = ((StepService.notifiedStep.toFloat() / AppPrefs.maxCount) * 100).toInt()
                var tvOk = inflates1.findViewById<View>(R.id.tv_ok) as TextView
                tvOk.text = getExtraBtn
                var iv_close = inflates1.findViewById<View>(R.id.iv_close)
                iv_close.setDebouncedClickListener(500L, PushCloseListener(this))
                iv_close.visibility = View.VISIBLE
                var confirmBtn = inflates1.findViewById<View>(R.id.tv_ok)
                confirmBtn.setDebouncedClickListener(500L, PushConfirmListener(this))

            }
            // The three game pushes share one layout and differ only in the GameResource colours
            // and art.
            PushObject.GAME_WHEEL.id, PushObject.GAME_SCRATCH.id, PushObject.GAME_LUCKY_COINS.id -> {

                c_2.p("=====gameView====", "StepLog")

                val inflate = mViewBind.gameViewStub.inflate()
                // TaskRunnable runs on the inflated game view 300 ms after creation, the same
                // delay the simple layout uses for its fade-in.
                mViewBind.root.postDelayed(
                    TaskRunnable(
                        inflate,
                        12
                    ), 300L
                )
                val tvTitle = inflate.findViewById<TextView>(R.id.tv_title)
                var tvDesc = inflate.findViewById<TextView>(R.id.tv_desc)
                var ivBg = inflate.findViewById<ImageView>(R.id.iv_bg)
                var ivIcon = inflate.findViewById<ImageView>(R.id.iv_icon)
                var ivClose = inflate.findViewById<ImageView>(R.id.iv_close)
                var tvFinish = inflate.findViewById<ShadowButtonView>(R.id.tv_receive)

                // The title shows the button-text extra and the description shows the content
                // extra, both parsed as HTML.
                tvTitle.text = Html.fromHtml(getExtraBtn)
                tvDesc.text = Html.fromHtml(getExtraContent)
                // Each call moves that game's stored index on, so the next push of the same game
                // shows the next style.
                var gameRes = when (pushTypes.id) {
                    PushObject.GAME_LUCKY_COINS.id -> {
                        getTigerResource()
                    }

                    PushObject.GAME_SCRATCH.id -> {
                        getCardResource()
                    }

                    else -> {
                        getWheelResource()
                    }
                }
                // All colours come from literal strings in the GameResource sets, so parseColor
                // only fails if one of those literals is edited to a bad value.
                tvTitle.setTextColor(Color.parseColor(gameRes.txtColor))
                tvDesc.setTextColor(Color.parseColor(gameRes.txtDescColor))
                ivBg.setImageResource(gameRes.bg)
                // Sets without an icon keep whatever iv_icon already shows.
                gameRes.icon?.let {
                    ivIcon.setImageResource(it)
                }
                var btnColor = Color.parseColor(gameRes.btnColor)
                var shadowColor = Color.parseColor(gameRes.btnShadow)
                // The shape view's own background is cleared so the tinted shape set below is the
                // only fill drawn.
                tvFinish.shapeView?.setBackgroundColor(0)
                var tvBg = tvFinish.findViewById<AppCompatImageView>(R.id.iv_bg)
                var bgParent = tvBg.parent as ViewGroup

                // With clipping off, the iv_bg container does not cut off the shadow or elevation
                // drawn past the button's bounds.
                bgParent.clipChildren = false
                // When the button has a shape height, the background and text are sized to it and
                // the corners use half of it. Otherwise a fixed 23 dp radius is used.
                if (tvFinish.shapeHeight != 0f) {
                    val bgParams = tvBg.layoutParams as ViewGroup.MarginLayoutParams
                    bgParams.height = tvFinish.shapeHeight.toInt()
                    tvBg.layoutParams = bgParams

                    var tvT = tvFinish.findViewById<View>(R.id.tv_text)
                    val textParams = tvT.layoutParams as ViewGroup.MarginLayoutParams
                    textParams.height = tvFinish.shapeHeight.toInt()
                    tvT.layoutParams = textParams
                    // Example: a shape height of 48 px gives a 24 px radius, so the shadow layer
                    // under the button is a full pill.
                    tvBg.background = tvFinish.createShapeDrawable(
                        (tvFinish.shapeHeight / 2).toInt(),
                        shadowColor)
                    // The top face is a MaterialShapeDrawable with the same half-height corners,
                    // tinted with the button colour, so it lines up over the shadow.
                    tvFinish.shapeView?.let {
                        var cornersSize = (tvFinish.shapeHeight / 2).toInt()
                        val shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setAllCorners(RoundedCornerTreatment())
                            .setAllCornerSizes(cornersSize.toFloat())
                            .build()
                        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
                            setTint(btnColor)
                            paintStyle = Paint.Style.FILL
                            // An 8 dp elevation lets the material drawable paint its own shadow,
                            // which the unclipped parent leaves visible.
                            elevation = i_2.dpToPx(tvFinish, 8).toFloat()
                        }
                        it.background = shapeDrawable
                    }
                } else {
                    // Without a measured shape height only the shadow layer is styled; the shape
                    // view keeps the transparent background set above.
                    tvBg.background =
                        tvFinish.createShapeDrawable(i_2.dpToPx(tvFinish, 23), shadowColor)
                }

                // Button text and the close icon tint follow the chosen style, so a light
                // background gets dark or bright controls as the set defines.
                tvFinish.setContentColor(Color.parseColor(gameRes.btnTxtColor))
                ivClose.imageTintList = ColorStateList.valueOf(Color.parseColor(gameRes.closeColor))
                ivClose.setDebouncedClickListener(500L, PushCloseListener(this))
                tvFinish.setDebouncedClickListener(500L, PushConfirmListener(this))

            }

            else -> {
                showSimplePush(getExtraContent, getExtraBtn)
            }
        }

    }

    /**
     * The flag is also cleared on destroy in case onPause's reset was followed by another set.
     */
    override fun onDestroy() {
        super.onDestroy()
        PushCenter.isForeground = false
    }

    /**
     * Leaving the foreground, for example by opening SplashActivity, clears the flag before the
     * dismiss animation ends.
     */
    override fun onPause() {
        super.onPause()
        PushCenter.isForeground = false
    }

    /**
     * Fades the card out and slides it up by its own height at the same time, both over 330 ms,
     * and finishes the activity when the slide ends.
     */
    fun dismissWithAnimation() {
        // Drops any post of this activity as a Runnable still queued on the root view, so a queued
        // run() cannot start the dismissal again.
        mViewBind.root.removeCallbacks(this@PushDialogActivity)
        // With a single value the animator starts from the view's current alpha, so a card that is
        // mid-fade-in still ends at 0.
        val rootViewAnim = ObjectAnimator.ofPropertyValuesHolder(
            mViewBind.root,
            PropertyValuesHolder.ofFloat("alpha", *floatArrayOf(0.0f))
        )
        rootViewAnim.duration = 330
        rootViewAnim.start()
        // Example: a 300 px tall root moves from 0 to -300, fully above its starting spot at the
        // top of the window.
        val dismissAnim = ObjectAnimator.ofFloat(
            mViewBind.root,
            View.TRANSLATION_Y,
            *floatArrayOf(0f, -mViewBind.root.height.toFloat())
        )
        dismissAnim.duration = 330
        dismissAnim.interpolator = AccelerateDecelerateInterpolator()
        // finish() is tied to the slide, not the fade; both last 330 ms.
        dismissAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(p0: Animator) {
                super.onAnimationEnd(p0)
                finish()
            }

        })
        dismissAnim.start()
    }

    /**
     * The dark body colour used for content text in the normal, card and simple layouts.
     */
    private fun getTextColor(): Int {
        return Color.parseColor("#151418")
    }

    companion object {

        /**
         * Opens SplashActivity carrying all of this dialog's extras, so the push type and texts
         * reach the next screen.
         */
        fun launchMainAndFinish(ca: PushDialogActivity) {
            val intent = Intent(ca, SplashActivity::class.java)
            // Extras are copied before key_push_from is added, so "Activity" always replaces any
            // earlier value of that key.
            intent.putExtras(ca.intent)
            intent.putExtra("key_push_from", "Activity")
            intent.flags = 268435456
            startActivitySafely(ca, intent)
            // The dialog animates out after the start request, so the new activity can come up
            // behind it.
            ca.dismissWithAnimation()
        }

        /**
         * A null intent returns without starting anything; the log line is written in both cases.
         */
        private fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }

    }

    /**
     * Back acts like close: the card animates away instead of finishing at once.
     */
    override fun onBackPressed() {
        dismissWithAnimation()
    }

    /**
     * Runs when this activity is posted as a Runnable and dismisses it the same way as close and
     * back.
     */
    override fun run() {

        dismissWithAnimation()
    }

}
