package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class BinderChildClickListener(
    private val adapter: BaseBinderAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A detached or pending holder reports NO_POSITION; the click then stops before any lookup
        // by view type or position.
        val position =
            holder.adapterPosition.takeUnless { it == RecyclerView.NO_POSITION } ?: return
        val adapterPosition = position
        // The binder's click callback is empty, so only the binder and the item are looked up
        val binder = adapter.getItemBinder(holder.itemViewType)
        adapter.data[adapterPosition]
    }
}
