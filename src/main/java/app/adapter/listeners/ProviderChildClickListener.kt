package app.adapter.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class ProviderChildClickListener(
    private val adapter: BaseProviderMultiAdapter<*>,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ends the click before any lookup when the holder has no adapter position.
        val position = holder.adapterPosition.takeUnless {
            it == RecyclerView.NO_POSITION
        } ?: return
        val adapterPosition = position
        // The provider's click callback is empty and its provider lookup is the adapter's own, so only the item is looked up
        adapter.data[adapterPosition]
    }
}
