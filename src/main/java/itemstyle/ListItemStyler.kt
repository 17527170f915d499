package itemstyle

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Fits a list cell inflated without a parent: it fills its column, and its children are centred.
 */
object ListItemStyler {
    @JvmStatic
    fun apply(root: ViewGroup) {
        root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (root is LinearLayout) root.gravity = Gravity.CENTER_HORIZONTAL
    }
}
