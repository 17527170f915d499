/*
 * Navigation-bar item view whose child views are reached through a view-binding property, with
 * setters for icon, text, background, sizes and margins. Selection is shown only through the
 * root's selected state, which select and deselect toggle so that state-based drawables or color
 * lists can react. onAttach and onDetach do nothing.
 */
package ui.navigator

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.velteZa.lucky.databinding.LayoutMainNavigatorItemBinding
import navigation.NavigatorItem
import viewbinding.ViewBindingProperty

class MainNavigatorItemView(
    content: Context
) : LinearLayout(content), NavigatorItem {
    /**
     * Every setter reaches its child views through this binding.
     */
    val binding: LayoutMainNavigatorItemBinding by ViewBindingProperty(LayoutMainNavigatorItemBinding::class.java, this)
    var content: Context = content

    /**
     * A null id keeps the current background, whereas setIcon clears the image on null.
     */
    fun setBackground(resId: Int?) {
        if (resId != null) {
            binding.root.setBackgroundResource(resId)
        }
    }

    fun setIcon(resId: Int?) {
        if (resId != null) {
            binding.ivIcon.setImageResource(resId)
        } else {
            binding.ivIcon.setImageDrawable(null)
        }
    }

    /**
     * A null id is a no-op; API 23 and above use the overload with a null theme.
     */
    fun setIconColor(resId: Int?) {
        if (resId != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.ivIcon.imageTintList =
                    content.resources.getColorStateList(resId, null)
            } else {
                binding.ivIcon.imageTintList = content.resources.getColorStateList(resId)
            }
        }
    }

    /**
     * The size is in pixels and is applied to both width and height.
     */
    fun setIconSize(size: Int) {
        binding.ivIcon.apply {
            updateLayoutParams { width = size; height = size }
        }
    }

    fun setText(text: String) {
        binding.tvText.text = text
    }

    /**
     * Unlike setIconColor, this reads resources from the view itself rather than from the stored
     * content.
     */
    fun setTextColor(id: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.tvText.setTextColor(resources.getColorStateList(id, null))
        } else {
            binding.tvText.setTextColor(resources.getColorStateList(id))
        }
    }

    fun setText(id: Int) {
        binding.tvText.setText(id)
    }

    /**
     * COMPLEX_UNIT_PX takes raw pixels, so callers must convert from sp themselves.
     */
    fun setTextSize(size: Float) {
        binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * The parent must supply MarginLayoutParams, because the cast inside updateLayoutParams throws
     * otherwise.
     */
    fun setMarginLeft(margin: Int) {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = margin
        }
    }

    fun setMarginRight(margin: Int) {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            rightMargin = margin
        }
    }

    fun setMinWidth(width: Int) {
        binding.root.minimumWidth = width
    }

    override fun onAttach() {

    }

    override fun onDetach() {

    }

    override fun select() {
        binding.root.isSelected = true
    }

    override fun deselect() {
        binding.root.isSelected = false
    }
}
