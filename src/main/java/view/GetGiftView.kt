package view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.healthandfitness.android.luckysteps.R

/**
 * The tappable "get the gift" image; shows the gift picture when the layout names none.
 */
class GetGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        isClickable = true
        if (drawable == null) setImageResource(R.drawable.svg_gift)
    }
}
