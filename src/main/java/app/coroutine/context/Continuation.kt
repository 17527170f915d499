package app.coroutine.context

/** What a suspended computation resumes: the context it runs in and the result it is handed. */
interface Continuation<in T> {
    val context: CoroutineContext

    fun resumeWith(result: Result<T>)
}
