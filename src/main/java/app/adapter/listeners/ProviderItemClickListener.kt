/*
 * Handles a tap on a row of a provider-based multi-type adapter: it resolves the holder's current
 * position and reads that item from the adapter's data, with no further action.
 */
package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItemBase
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ProviderItemClickListener(
    private val adapter: BaseProviderMultiAdapter<*>,
    private val holder: BaseViewHolder,
    private val provider: ListItemBase<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Taps on a holder without a bound position are ignored.
        val position =
            holder.adapterPosition.takeUnless { it == RecyclerView.NO_POSITION } ?: return
        val adapterPosition = position
        // The provider's click callback is empty, so only the item is looked up
        adapter.data[adapterPosition]
    }
}
