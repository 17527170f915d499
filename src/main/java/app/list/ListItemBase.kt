/*
 * Base list entry: subclasses supply a layout and update(), while the items and extras lists are
 * created lazily, without locking, on first access.
 */
package app.list

import android.content.Context
import androidx.annotation.LayoutRes

abstract class ListItemBase<T> {
    lateinit var context: Context

    val items by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<T>() }

    val extras by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Any>() }

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun update()
}
