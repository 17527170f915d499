/*
 * Yields a new empty SparseIntArray on every invoke, as a () -> SparseIntArray.
 */
package app.adapter.listeners

import android.util.SparseIntArray

internal object SparseIntArrayFactory : Function0<SparseIntArray> {
    override fun invoke(): SparseIntArray = SparseIntArray()
}
