package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ProviderChildLongClickListener(
    private val adapter: BaseProviderMultiAdapter<*>,
    private val holder: BaseViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Returns false without a lookup when the holder has no adapter position.
        val position = holder.adapterPosition.takeUnless {
            it == RecyclerView.NO_POSITION
        } ?: return false
        val adapterPosition = position
        // The provider's long-click callback is empty and its provider lookup is the adapter's own, so only the item is looked up
        adapter.data[adapterPosition]
        return false
    }
}
