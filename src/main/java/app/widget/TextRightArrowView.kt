package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import viewbinding.ViewBindingProperty
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.LayoutTextRightArrowBinding

class TextRightArrowView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {

    val binding: LayoutTextRightArrowBinding by ViewBindingProperty(LayoutTextRightArrowBinding::class.java, this)

    init {
        attrs?.let {
            // Styleable index 1 fills the title and index 0 the subtitle. A missing attribute
            // gives null and clears that text. recycle returns the typed array to the system.
            context.obtainStyledAttributes(it, R.styleable.ItemTitleArrow).apply {
                binding.tvTitle.text = getString(1)
                binding.tvSubTitle.text = getString(0)
                recycle()
            }
        }
    }

    /**
     * Replaces the subtitle read from XML. Passing null clears it.
     */
    fun setSubTitle(textHint: String?) {
        binding.tvSubTitle.text = textHint
    }

    fun setTitle(textHint: String?) {
        binding.tvTitle.text = textHint
    }

}
