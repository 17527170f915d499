/*
 * Holds a lateinit BaseQuickAdapter that must be assigned before it is read, while getPosition and
 * isFullSpan throw NullPointerException on every call instead of returning a value.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

class QuickAdapterHelper {

    lateinit var adapter: BaseQuickAdapter<*, *>

    fun getPosition(holder: RecyclerView.ViewHolder): Int {
        throw NullPointerException()
    }

    fun isFullSpan(position: Int): Boolean {
        throw NullPointerException()
    }
}
