// Stand-in (stubs/) for the coroutine library's box around an unfinished job state; MatrixViewUtils.unwrap
// takes the state out of it.
package analytics

class Task2(@JvmField val state: Any?)
