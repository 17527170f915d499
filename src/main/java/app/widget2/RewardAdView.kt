/*
 * Builds a reward card from an inflated layout: a rounded, shadowed background, a video icon, a
 * coin text and either a multiplier label or a right icon, set up from XML attributes and then by
 * setters. While attached, a light sweep loops across the card by restarting from its own end
 * listener until detach cancels it. Pressing or focusing shrinks the card to 0.9 scale, and
 * releasing posts a call to b_2.c.
 */
package app.widget2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.internal.b_2
import app.window.viewDpToPx
import com.healthandfitness.android.luckysteps.R

class RewardAdView : ConstraintLayout {
    var videoAdView: ImageView?=null
    var coinsText: TextView?=null
    var multiplierText: TextView?=null
    var rightIcon: ImageView?=null
    var leftIcon:ImageView?=null
    private val defaultValue = 0
    var lightAnimator: ViewPropertyAnimator?=null
    var running = false
    private val pressedScale = 0.9f

    constructor(context: Context) : super(context) {
        init(context, null, defaultValue)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, defaultValue)
    }

    /**
     * Both constructors call this after the property initializers have run. Attribute index 0
     * gives the coin text. Indexes 1 and 2 show the video icon and the multiplier, both shown by
     * default. Index 3 collapses the card and is off by default.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        inflate(context, R.layout.layout_b6_2_new, this)
        videoAdView = findViewById(R.id.iv_video_ad)
        multiplierText = findViewById(R.id.iv_x2)
        coinsText = findViewById<TextView>(R.id.tv_coins)
        // This uses the same id as videoAdView, so setLeftVisibility and setVideoAdVisible change
        // one view.
        leftIcon=findViewById(R.id.iv_video_ad)
        rightIcon=findViewById(R.id.iv_right)
        val ivBg=findViewById<ImageView>(R.id.iv_bg)
        //不裁剪子视图
        (ivBg.parent as ViewGroup).clipChildren = false
        // Corners are 25 dp converted to pixels, and one color serves as both tint and shadow,
        // with an 8 dp elevation.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(viewDpToPx(25).toFloat())
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setTint(Color.parseColor("#33EF7C08"))
        shapeDrawable.setPaintStyle(Paint.Style.FILL)
        shapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        shapeDrawable.initializeElevationOverlay(getContext())
        shapeDrawable.setShadowColor(Color.parseColor("#33EF7C08"))
        shapeDrawable.elevation = viewDpToPx(8).toFloat()
        ivBg.background = shapeDrawable

        val attrs = context.obtainStyledAttributes(attrs,com.landator.`R$styleable`.LabelView, 0, 0)
        videoAdView?.visibility = if (attrs.getBoolean(1,true)) View.VISIBLE else View.GONE
        multiplierText?.visibility = if(attrs.getBoolean(2,true)) View.VISIBLE else View.GONE
        coinsText?.text = attrs.getString(0)
        if(attrs.getBoolean(3,false)) {
           collapseCard()
        }
        attrs.recycle()
    }

    fun collapseCard(){
        val cardView= findViewById<View>(R.id.view_card)
        val lp=cardView.layoutParams as MarginLayoutParams
        lp.width=0
        cardView.layoutParams=lp
        requestLayout()
    }

    fun setVideoAdVisible(boolean: Boolean) {
        videoAdView?.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    fun setRightIconRes(resId:Int?) {
        // A null id shows the multiplier label and hides the icon. Any id does the reverse and
        // loads that drawable.
        multiplierText?.visibility = if(resId==null) View.VISIBLE else View.GONE
        rightIcon?.visibility = if(resId!=null) View.VISIBLE else View.GONE
        resId?.let {rightIcon?.setImageResource(it) }
    }

    /**
     * The label shows only above 1, so 1.0 hides it. For 2.0 the string "2.0" ends in ".0", giving
     * "X2"; 1.5 gives "X1.5".
     */
    fun setMultiplier(float: Float) {
        multiplierText?.visibility = if(float>1) View.VISIBLE else View.GONE
        if (float.toString().endsWith(".0")) {
            multiplierText?.text = "X${float.toInt()}"
        }
        else {
            multiplierText?.text = "X$float"
        }
    }

    /**
     * Sweeps the light from its current offset to the card's width over 2200 ms, and the animator
     * starts itself. After a normal end the light jumps back to 25 dp left of its origin and this
     * method runs again with a fresh listener.
     */
    fun startLightAnimation(){
        val lightView=findViewById<ImageView>(R.id.iv_b62_light)
        lightView.alpha=1f
        lightView.visibility= View.VISIBLE
        lightAnimator=lightView.animate()
        lightAnimator?.duration=2200L
        lightAnimator?.translationX(width.toFloat())
        lightAnimator?.setListener(object:AnimatorListenerAdapter(){
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // Cancel is followed by an end callback, and this flag keeps that end from
                // restarting the loop.
                cancelled = true
            }
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (cancelled) return
                lightView.alpha=0f
                lightView.translationX=-1f * this@RewardAdView.viewDpToPx(25)
                startLightAnimation()
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the first sweep starts in a later main-thread message instead of during
        // attach, because width is read when the sweep starts.
        post { startLightAnimation() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lightAnimator?.cancel()
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        setTint(gainFocus)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        setTint(pressed)
    }

    /**
     * Press and focus changes both come here. A press cancels any running view animation and
     * scales to 0.9 over 150 ms, and running stays true until that ends.
     */
    private fun setTint(pressed: Boolean) {
        if (pressed) {
            animate().cancel()
            running = true
            animate().setDuration(150).scaleX(pressedScale).scaleY(pressedScale)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        running = false
                    }
                }).start()
        }
        else {
            // b_2.c(this) runs 80 ms later while the shrink is still running, otherwise as soon as
            // the message is handled.
            postDelayed({
                b_2.c(this)
            }, if (running) 80 else 0)
        }
    }

    fun setContent(content:String) {
       coinsText?.text = Html.fromHtml(content)
    }

    fun setLeftVisibility(visibility:Int){
        leftIcon?.visibility=visibility
    }
}
