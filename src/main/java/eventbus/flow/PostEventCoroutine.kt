/*
 * Suspends for delayMillis, then emits the value into the shared flow; emit itself may suspend
 * further while the flow's buffer is full.
 */
package eventbus.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

//利用协程的 delay() 进行延迟发送事件
class PostEventCoroutine(
    private val delayMillis: Long,
    private val flow: MutableSharedFlow<Any?>,
    private val value: Any?
) {

    suspend fun post() {
        delay(delayMillis) // 不阻塞主线程
        flow.emit(value)
    }
}
