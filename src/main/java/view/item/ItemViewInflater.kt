/*
 * Inflates a layout with the parent's context and layout params but does not attach it. The caller
 * adds the returned view itself.
 */
package view.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object ItemViewInflater {

    @JvmStatic
    fun inflateItemView(viewGroup: ViewGroup, @LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(viewGroup.context).inflate(layoutRes, viewGroup, false)
    }
}
