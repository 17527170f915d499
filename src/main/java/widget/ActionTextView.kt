package widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.healthandfitness.android.luckysteps.R

/**
 * A tappable text action: centred text on a rounded fill. A layout that gives neither text nor
 * background gets the word "Confirm" on a green shape, so the action shows.
 */
class ActionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        isClickable = true
        if (text.isNullOrEmpty()) setText(R.string.Confirm)
        if (background == null) {
            val pad = (12 * resources.displayMetrics.density).toInt()
            setPadding(pad * 2, pad, pad * 2, pad)
            background = GradientDrawable().apply {
                cornerRadius = 100f
                setColor(Color.parseColor("#FF27BC5A"))
            }
        }
    }
}
