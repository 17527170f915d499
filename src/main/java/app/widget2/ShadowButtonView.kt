/*
 * Builds a text button over a rounded, shadowed background whose height and corner radius come
 * from an optional XML dimension. The init block reads the text and height, resizes the child
 * views and installs a drawable from createShapeDrawable. Pressing or focusing shrinks the button
 * to 0.9 scale, and releasing posts a call to b_2.c.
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
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.internal.b_2
import app.window.viewDpToPx
import com.healthandfitness.android.luckysteps.R

class ShadowButtonView(context: Context, set: AttributeSet) : ConstraintLayout(context, set) {
    var tvContent: TextView?=null
    private val pressedScale = 0.9f
    var running = false
    var shapeHeight = 0f
    var shapeView: ImageView?=null

    /**
     * cornerRadius is in pixels, and bgColor serves as both fill tint and shadow color. Elevation
     * is a fixed 8 dp, and the compatibility mode makes the drawable paint its own shadow.
     */
    fun createShapeDrawable(cornerRadius:Int,bgColor:Int): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(cornerRadius.toFloat())
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setTint(bgColor)
        shapeDrawable.setPaintStyle(Paint.Style.FILL)
        shapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        shapeDrawable.initializeElevationOverlay(getContext())
        shapeDrawable.setShadowColor(bgColor)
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

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }

    /**
     * A press cancels any running view animation and scales to 0.9 over 150 ms, keeping running
     * true until that ends. A release posts b_2.c(this) 80 ms later while the shrink still runs,
     * or at once otherwise.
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
     * Kotlin runs property initializers and init blocks in declaration order. Every property sits
     * above this block, so no initializer overwrites what it sets.
     */
    init {
        inflate(context, R.layout.layout_b_shadow, this)
        tvContent = findViewById(R.id.tv_text)
        val ivBg=findViewById<AppCompatImageView>(R.id.iv_bg)
        //不裁剪子视图
        (ivBg.parent as ViewGroup).clipChildren = false
        // Index 0 is the text and index 1 an optional height in pixels, where 0 means unset.
        val attrs = context.obtainStyledAttributes(set,com.landator.`R$styleable`.AttrPair,0,0)
        tvContent?.text = attrs.getString(0)
        shapeHeight = attrs.getDimension(1,  0f)
        shapeView=findViewById(R.id.view_shape)
        // A set height goes to the shape view, the text and the background, truncated to whole
        // pixels, and the radius is half of it. For example, 47.6 px gives height 47 and radius
        // 23.
        if(shapeHeight!=0f) {
            shapeView?.apply {
                val lp= layoutParams as ViewGroup.MarginLayoutParams
                lp.height=shapeHeight.toInt()
                layoutParams=lp
            }

            tvContent?.apply {
                val lp=layoutParams
                lp.height=shapeHeight.toInt()
                layoutParams=lp
            }

            val lp2= ivBg.layoutParams as ViewGroup.MarginLayoutParams
            lp2.height=shapeHeight.toInt()
            ivBg.layoutParams=lp2

            // This looks up the same view as tvContent and sets the same height again.
            val lp3= findViewById<View>(R.id.tv_text).layoutParams as ViewGroup.MarginLayoutParams

            lp3.height=shapeHeight.toInt()
            findViewById<View>(R.id.tv_text).layoutParams=lp3
            ivBg.background = createShapeDrawable((shapeHeight/2).toInt(),Color.parseColor("#1A27BC5A"))
        }else {
            // Without a height, the inflated heights stay and the corners are 23 dp.
            ivBg.background = createShapeDrawable(viewDpToPx(23),Color.parseColor("#1A27BC5A"))
        }
        attrs.recycle()
    }

    fun getContent():String{
        // When tvContent is null this returns the text "null", since toString accepts a null
        // receiver.
        return tvContent?.text.toString()
    }
    fun setContent(content:CharSequence) {
       tvContent?.text = content
    }

    fun setContentColor(color:Int){
        tvContent?.setTextColor(color)
    }
}
