/*
 * Handles a tap on a binder adapter's row: it resolves the holder's current position and reads
 * that item from the adapter's data, with no further action.
 */
package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseListHolder
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class BinderItemClickListener(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder,
    private val listener: BaseListHolder<*, *>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A holder not currently bound to an item reports NO_POSITION, and such taps are ignored.
        val position =
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val adapterPosition = position
        // The binder's click callback is empty, so only the item is looked up
        adapter.data[adapterPosition]
    }
}
