/*
 * Callback contract for start, progress, integer error codes, completion and a result.
 */
package callback

//定义一个返回结果的接口
interface CallBack {
    fun onStart()
    fun getResult(): Any
    fun onProgress(progress: Int)
    fun onError(int: Int)
    fun onComplete()
}
