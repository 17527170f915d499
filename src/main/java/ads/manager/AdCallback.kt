/*
 * Callback contract for ad flows: start, progress and result counts, a state query, and finish.
 */
package ads.manager

interface AdCallback {
    fun onStart()

    fun onResult(count: Int)

    fun getState(): Boolean

    fun onProgress(count: Int)

    fun onFinish()
}
