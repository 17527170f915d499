/*
 * Supplies a view lookup as a function object, so every call searches the guide host again instead
 * of caching a view.
 */
package app.belretro

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.guide.BelreTroLayout
import com.healthandfitness.android.luckysteps.R

/**
 * 查找下一步按钮或 tip TextView。
 * [kind] 0 = 下一步按钮（btn_guid_next），其余 = 提示文本（step3_tv_tip）。
 */
class ButtonOrTipFinder(
    val guideHost: BelreTroLayout,
    val kind: Int,  // 0 = next button, otherwise tip text view
) : () -> TextView {
    override fun invoke(): TextView {
        return when (kind) {
            // Both branches fit the TextView return type because Button and AppCompatTextView are
            // TextView subclasses.
            0 -> guideHost.findViewById<Button>(R.id.btn_guid_next)
            else -> guideHost.findViewById<AppCompatTextView>(R.id.step3_tv_tip)
        }
    }
}
