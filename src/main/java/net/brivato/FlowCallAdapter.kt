/*
 * Turns a Retrofit Call into a Flow that runs the request synchronously when collected, emits the
 * one response body and then completes. adapt wraps the call in callbackFlow, and emitResponse
 * either sends the body or cancels the producer with a CancellationException whose message and
 * cause describe the failure. The AtomicBoolean is shared by every collection of one returned
 * Flow, so the request runs at most once, and awaitClose ties the Call's lifetime to the channel.
 */
package net.brivato

import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onClosed
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response

class FlowCallAdapter<R>(
    private val responseType: Type
) : CallAdapter<R, Flow<R>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): Flow<R> {
        // Created once per adapt call, not per collection, so a second collector finds it true and
        // gets a flow that closes without emitting.
        val isExecuting = AtomicBoolean(false)

        return callbackFlow {
            // 防止多次订阅
            if (!isExecuting.compareAndSet(false, true)) {
                // callbackFlow requires the channel to be closed, or awaitClose to be reached,
                // before the block returns. Calling close() meets that rule on this early exit.
                close()
                return@callbackFlow
            }

            // execute() blocks whatever thread is collecting this flow until the response arrives
            // or an exception is thrown.
            try {
                // 执行请求
                val response = call.execute()

                // emit 返回的response数据
                emitResponse(response)
            } catch (error: Throwable) {
                // 转换异常并取消
                val exception = CancellationException(error.localizedMessage)
                // Keeping the original throwable as the cause lets collectors tell an I/O error
                // apart from other failures.
                exception.initCause(error)
                cancel(exception)
            }

            // 挂起直到 flow 关闭，关闭时取消请求
            awaitClose {
                // Runs once the channel is closed or the scope is cancelled, including after a
                // successful send, so the Call may already be finished when it is cancelled here.
                call.cancel()
            }
        }
    }

    private fun ProducerScope<R>.emitResponse(response: Response<R>) {
        // 非 2xx 时读取 errorBody 作为异常信息
        if (response.isSuccessful) {
            val responseBody = response.body()

            // A 204, or any 2xx response with no body, is treated as a failure. For example, code
            // 204 cancels with the message "HTTP status code: 204".
            if (responseBody == null || response.code() == 204) { // 204 No Content
                cancel(CancellationException("HTTP status code: ${response.code()}"))
            } else {
                // 发送数据，缓冲区已满时阻塞等待
                trySendBlocking(responseBody)
                    .onSuccess {
                        // Closing right after the single send makes the flow complete after
                        // exactly one emission.
                        close()
                    }
                    .onClosed { throwable ->
                        val exception = CancellationException(throwable?.localizedMessage)
                        exception.initCause(throwable)
                        cancel(exception)
                    }
                    .onFailure { throwable ->
                        val exception = CancellationException(throwable?.localizedMessage)
                        exception.initCause(throwable)
                        cancel(exception)
                    }
            }
        } else {
            // The error body text is preferred. A missing or empty body falls back to the HTTP
            // status message.
            val errorMessage = response.errorBody()?.string()
            cancel(
                CancellationException(
                    errorMessage.takeIf { !it.isNullOrEmpty() }
                        ?: response.message()
                        ?: "unknown error"
                )
            )
        }
    }
}
