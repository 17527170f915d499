package views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velteZa.minigame.scratch.databinding.ScratchLayoutRulesItemBinding

/**
 * A titled row of six scratch-card props with their labels (scratch_layout_rules_item), such as
 * the match table "X6 .. X1" or the payout table "$1, X6 .. X2".
 */
class RulesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: ScratchLayoutRulesItemBinding =
        ScratchLayoutRulesItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the title and the six props in order; with highlightFirst the first prop (the top
     * prize) is set apart.
     */
    fun setRules(
        title: String,
        icon1: Int, icon2: Int, icon3: Int, icon4: Int, icon5: Int, icon6: Int,
        label1: String, label2: String, label3: String, label4: String, label5: String, label6: String,
        highlightFirst: Boolean
    ) {
        binding.textView.text = title
        binding.propView1.setProp(icon1, label1, highlightFirst)
        binding.propView2.setProp(icon2, label2, false)
        binding.propView3.setProp(icon3, label3, false)
        binding.propView4.setProp(icon4, label4, false)
        binding.propView5.setProp(icon5, label5, false)
        binding.propView6.setProp(icon6, label6, false)
    }
}
