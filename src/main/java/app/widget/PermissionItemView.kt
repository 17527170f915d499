/*
 * A permission row with an icon, a name, a description, a "go" action and a completed mark.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import viewbinding.ViewBindingProperty
import app.loading.setDebouncedClickListener
import com.velteZa.lucky.databinding.LayoutItemPermissionBinding

class PermissionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding: LayoutItemPermissionBinding by ViewBindingProperty(LayoutItemPermissionBinding::class.java, this)

    /**
     * name and desc are string resource ids. The completed mark starts hidden until setState is
     * called.
     */
    fun setPermissionItem(iconId: Int, name: Int, desc: Int, goAction: (() -> Unit)?) {
        binding.tvName.setText(name)
        binding.tvDesc.setText(desc)
        binding.ivComplete.visibility = View.GONE
        binding.ivIcon.setImageResource(iconId)
        binding.tvGo.setDebouncedClickListener(500L) {
            goAction?.invoke()
        }
    }

    /**
     * INVISIBLE keeps the go button's space, so the row keeps the same layout once it is
     * completed.
     */
    fun setState(isCompleted: Boolean) {
        binding.tvGo.visibility = if (isCompleted) View.INVISIBLE else View.VISIBLE
        binding.ivComplete.visibility = if (isCompleted) View.VISIBLE else View.GONE
    }
}
