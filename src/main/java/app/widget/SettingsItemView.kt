/*
 * A settings row with an optional head icon, a title, optional colored content text and a red dot.
 * Its footer is a next-page icon, a copy icon or a switch. Each setter changes only its own views,
 * so callers combine them for each row.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import viewbinding.ViewBindingProperty
import app.loading.setDebouncedClickListener
import app.widget3.dpToPx
import com.healthandfitness.android.luckysteps.R
import com.velteZa.lucky.databinding.LayoutSettingsItemBinding

class SettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val binding: LayoutSettingsItemBinding by ViewBindingProperty(LayoutSettingsItemBinding::class.java, this)

    /**
     * A null headIcon leaves the head icon's visibility and image as they are. The whole row is
     * the click target, debounced at 500 ms.
     */
    fun setHeadIconAndTitle(headIcon: Int?, title: String, clickListener: (() -> Unit)?) {
        headIcon?.let {
            binding.headIcon.visibility = View.VISIBLE
            binding.headIcon.setImageResource(it)
        }
        binding.titleText.text = title
        binding.root.setDebouncedClickListener(500L) {
            clickListener?.invoke()
        }
    }

    fun setRedState(isRedVisible: Boolean) {
        binding.redIcon.visibility = if (isRedVisible) View.VISIBLE else View.GONE
    }

    /**
     * Both text and color are needed; if either is null, the content is hidden. colorId is a color
     * resource id.
     */
    fun setColoredContent(contentText: String?, colorId: Int?) {
        if (contentText != null && colorId != null) {
            binding.contentText.visibility = VISIBLE
            binding.contentText.text = contentText
            binding.contentText.setTextColor(ContextCompat.getColor(context, colorId))
        } else {
            binding.contentText.visibility = GONE
        }
    }

    /**
     * Sets only the text and keeps any color set before.
     */
    fun setContent(contentText: String?) {
        if (contentText != null) {
            binding.contentText.visibility = VISIBLE
            binding.contentText.text = contentText
        } else {
            binding.contentText.visibility = GONE
        }
    }

    /**
     * Hides the footer icon so the switch takes its place.
     */
    fun setSwitchChecked(isChecked: Boolean) {
        binding.footerIcon.visibility = View.GONE
        binding.switchView.visibility = View.VISIBLE
        binding.switchView.isChecked = isChecked
    }

    /**
     * FOOTER_NEXT_PAGE = 1
     * FOOTER_COPY = 2
     * FOOTER_SWITCH = 3
     */
    fun setFooterIcon(@IntRange(from = 1, to = 3) type: Int) {
        // Made visible first; case 3 hides it again. A value outside 1–3 only makes the icon
        // visible and leaves its image as it was.
        binding.footerIcon.visibility = View.VISIBLE
        when (type) {
            1 -> { // 下一页
                binding.footerIcon.layoutParams.apply {
                    height = 12f.dpToPx().toInt()
                    width = 12f.dpToPx().toInt()
                }.also { binding.footerIcon.layoutParams = it }
                binding.footerIcon.setImageResource(R.drawable.svg_icon_nextpage)
            }
            2 -> { // 复制
                binding.footerIcon.layoutParams.apply {
                    height = 16f.dpToPx().toInt()
                    width = 16f.dpToPx().toInt()
                }.also { binding.footerIcon.layoutParams = it }
                binding.footerIcon.setImageResource(R.drawable.svg_icon_copy)
            }
            3 -> { // 开关
                binding.footerIcon.visibility = View.GONE
                binding.switchView.visibility = View.VISIBLE
            }
        }
    }

}
