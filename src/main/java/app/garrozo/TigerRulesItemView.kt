/*
 * A rules row that inflates its own layout and shows one icon three times beside a line of text.
 */
package app.garrozo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.velteZa.minigame.tiger.databinding.TigerLayoutRulesItemBinding

class TigerRulesItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = TigerLayoutRulesItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Sets the same drawable on all three icon views, so each rule reads as three matching
     * symbols, then replaces the row text.
     */
    fun showRule(@DrawableRes resIcon: Int, text: String) {
        binding.icon1.setImageResource(resIcon)
        binding.icon2.setImageResource(resIcon)
        binding.icon3.setImageResource(resIcon)
        binding.text.text = text
    }

}
