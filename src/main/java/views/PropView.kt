package views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velteZa.minigame.scratch.databinding.ScratchLayoutRulesItem1Binding

/**
 * One prop of the scratch-card rules: its icon above its label (scratch_layout_rules_item1).
 */
class PropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ScratchLayoutRulesItem1Binding =
        ScratchLayoutRulesItem1Binding.inflate(LayoutInflater.from(context), this, true)

    /** Shows the prop; a highlighted prop has a bold label. */
    fun setProp(iconResId: Int, label: CharSequence, highlighted: Boolean) {
        binding.iconView.setImageResource(iconResId)
        binding.textView.text = label
        binding.textView.setTypeface(null, if (highlighted) Typeface.BOLD else Typeface.NORMAL)
    }
}
