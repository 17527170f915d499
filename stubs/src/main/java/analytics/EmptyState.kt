// Stand-in (stubs/) for the coroutine library's state of a job that has no handlers yet; MatrixViewUtils
// holds the active and the inactive one.
package analytics

class EmptyState(@JvmField val isActive: Boolean) {
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
