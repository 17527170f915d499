package widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.healthandfitness.android.luckysteps.R

/**
 * A card's tappable title row: a rounded card fill hosting one single-line title (the layout's
 * android:text). A title too long for the row scrolls as a marquee once the row is laid out.
 */
class CardTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val titleView: TextView = TextView(context)

    init {
        isClickable = true
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        titleView.text = a.getText(0)
        a.recycle()
        if (background == null) {
            background = GradientDrawable().apply {
                cornerRadius = 12 * resources.displayMetrics.density
                setColor(ContextCompat.getColor(context, R.color.game_card))
            }
        }
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        titleView.setTextColor(Color.parseColor("#FF212121"))
        titleView.textSize = 16f
        titleView.setSingleLine()
        titleView.ellipsize = TextUtils.TruncateAt.MARQUEE
        titleView.marqueeRepeatLimit = -1
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_VERTICAL or Gravity.START))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { runPosted(this) }
    }

    companion object {
        /** Runs after the row is laid out: starts the title's marquee. */
        @JvmStatic
        fun runPosted(view: CardTitleView) {
            view.titleView.isSelected = true
        }
    }
}
