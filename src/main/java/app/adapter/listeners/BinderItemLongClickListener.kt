/*
 * Handles a long press on a binder adapter's row by resolving the holder's current position and
 * reading that item from the adapter's data.
 */
package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseListHolder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class BinderItemLongClickListener(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder,
    private val listener: BaseListHolder<*, *>
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition.takeUnless {
            it == RecyclerView.NO_POSITION
        } ?: return false
        val adapterPosition = position
        // The binder's long-click callback is empty, so only the item is looked up
        adapter.data[adapterPosition]
        // Returning false, also on NO_POSITION, reports the press as not consumed, so the view may
        // still handle it as a click.
        return false
    }
}
