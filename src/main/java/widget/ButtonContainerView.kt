package widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.healthandfitness.android.luckysteps.R

/**
 * A button row: a rounded fill that hosts one centred label and takes the taps for it. The label
 * is the layout's android:text, or "Confirm" when none is given.
 */
class ButtonContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val labelView: TextView = TextView(context)

    init {
        gravity = Gravity.CENTER
        isClickable = true
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val label = a.getText(0)
        a.recycle()
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad * 2, pad, pad * 2, pad)
        if (background == null) {
            background = GradientDrawable().apply {
                cornerRadius = 100f
                setColor(Color.parseColor("#FF27BC5A"))
            }
        }
        labelView.setTextColor(Color.WHITE)
        labelView.textSize = 16f
        if (label.isNullOrEmpty()) labelView.setText(R.string.Confirm) else labelView.text = label
        addView(labelView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled button is dimmed.
        alpha = if (enabled) 1f else 0.4f
    }
}
