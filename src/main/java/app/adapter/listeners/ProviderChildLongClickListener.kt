package app.adapter.listeners

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItemBase
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ProviderChildLongClickListener(
    private val adapter: BaseProviderMultiAdapter,
    private val holder: BaseViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Returns false without a lookup when the holder has no adapter position.
        val position = holder.adapterPosition.takeUnless {
            it == RecyclerView.NO_POSITION
        } ?: return false
        val adapterPosition = position
        // The provider's long-click callback is empty, so only the provider and the item are looked up
        val provider = (adapter.k.value as SparseArray<*>)[holder.itemViewType] as ListItemBase
        adapter.a_5[adapterPosition]
        return false
    }
}
