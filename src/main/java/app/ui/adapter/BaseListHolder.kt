/*
 * An abstract base with two lazily created lists and an optional context. Subclasses implement
 * setup and provide the view holder.
 */
package app.ui.adapter

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.ArrayList

abstract class BaseListHolder<T, VH : BaseViewHolder> {
    /**
     * The NONE lazy mode has no locking, so these lists should be used from a single thread.
     */
    val dataList: ArrayList<T> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }
    val auxList: ArrayList<T> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }
    var context: Context? = null

    abstract fun setup()

    abstract fun createViewHolder(): BaseViewHolder
}
