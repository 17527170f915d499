/*
 * Builds a text button over a rounded background with a fixed tint and shadow, optionally resized
 * by an XML height. The init block reads the text and height and installs a drawable from
 * createShapeDrawable, and setEnabled swaps the text background. Press and focus changes share
 * setTint, which shrinks the button to 0.9 scale and posts b_2.c on release.
 */
package app.widget2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.internal.b_2
import app.window.viewDpToPx
import com.healthandfitness.android.luckysteps.R

class SimpleShapeButton(context: Context, set: AttributeSet) : ConstraintLayout(context, set) {
    var tvContent: TextView?=null
    private val pressedScale = 0.9f
    var running = false
    var shapeHeight = 0f

    /**
     * cornerRadius is in pixels. Tint and shadow share one fixed color, elevation is 8 dp, and the
     * drawable paints its own shadow.
     */
    fun createShapeDrawable(cornerRadius:Int): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(cornerRadius.toFloat())
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setTint(Color.parseColor("#1A27BC5A"))
        shapeDrawable.setPaintStyle(Paint.Style.FILL)
        shapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        shapeDrawable.initializeElevationOverlay(getContext())
        shapeDrawable.setShadowColor(android.graphics.Color.parseColor("#1A27BC5A"))
        shapeDrawable.elevation = viewDpToPx(8).toFloat()
        return shapeDrawable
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
     * Swaps the text background between the enabled and disabled drawables, with dark text on
     * either. The press scaling is unaffected.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        tvContent?.let {
            it.background = ContextCompat.getDrawable(context,if(enabled) R.drawable.layer_b6_1_normal else R.drawable.b6_1_disenable)
            it.setTextColor(Color.parseColor("#FF212121")) // dark on both grounds, which stay light at night
        }
    }

    /**
     * running stays true from a press until the 150 ms shrink ends. A release posts b_2.c(this)
     * after 80 ms within that window, or at once otherwise.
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
            postDelayed({
                b_2.c(this)
            }, if (running) 80 else 0)
        }
    }

    /**
     * All properties are declared above this block, and Kotlin runs initializers and init blocks
     * in order, so nothing resets the fields assigned here.
     */
    init {
        inflate(context, R.layout.layout_b6_1, this)
        tvContent = findViewById(R.id.tv_text)
        val ivBg=findViewById<AppCompatImageView>(R.id.iv_bg)
        //不裁剪子视图
        (ivBg.parent as ViewGroup).clipChildren = false
        // Index 0 is the text and index 1 an optional height in pixels, where 0 means unset.
        val attrs = context.obtainStyledAttributes(set,com.landator.`R$styleable`.HorizontalLayout,0,0)
        tvContent?.text = attrs.getString(0)
        shapeHeight = attrs.getDimension(1,  0f)
        // Only the background and text heights change here, truncated to whole pixels, and the
        // radius is half the height. For example, 40.8 px gives height 40 and radius 20.
        if(shapeHeight!=0f) {
            val lp = ivBg.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = shapeHeight.toInt()
            ivBg.layoutParams = lp
            val lp2 = findViewById<View>(R.id.tv_text).layoutParams as ViewGroup.MarginLayoutParams
            lp2.height = shapeHeight.toInt()
            findViewById<View>(R.id.tv_text).layoutParams = lp2
            ivBg.background = createShapeDrawable((shapeHeight / 2).toInt())
        }else {
            // Without a height, the inflated heights stay and the corners are 23 dp.
            ivBg.background = createShapeDrawable(viewDpToPx(23))
        }
        attrs.recycle()
    }

    fun getContent():String{
        // When tvContent is null this returns the text "null".
        return tvContent?.text.toString()
    }
    fun setContent(content:CharSequence) {
       tvContent?.text = content
    }
}
