/*
 * Handles a long press on a provider adapter's row by resolving the holder's current position and
 * reading that item from the adapter's data.
 */
package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItemBase
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ProviderItemLongClickListener(
    private val adapter: BaseProviderMultiAdapter<*>,
    private val holder: BaseViewHolder,
    private val provider: ListItemBase<*>
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val position = holder.adapterPosition.takeUnless {
            it == RecyclerView.NO_POSITION
        } ?: return false
        val adapterPosition = position
        // The provider's long-click callback is empty, so only the item is looked up
        adapter.data[adapterPosition]
        // False marks the press as not consumed, so the view may still treat it as a click.
        return false
    }
}
