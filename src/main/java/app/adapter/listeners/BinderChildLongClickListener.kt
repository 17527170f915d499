package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class BinderChildLongClickListener(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Without an adapter position nothing is looked up; false is returned on both paths, so
        // the long press is never consumed.
        val position =
            holder.adapterPosition.takeUnless { it == RecyclerView.NO_POSITION } ?: return false
        val adapterPosition = position
        // The binder's long-click callback is empty, so only the binder and the item are looked up
        val binder = adapter.getItemBinder(holder.itemViewType)
        adapter.data[adapterPosition]
        return false
    }
}
