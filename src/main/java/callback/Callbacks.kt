package callback

import scratch.repository.ScratchRepository

object Callbacks {
    /**
     * Must be assigned before the first read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBack: CallBack

    val worker = ScratchRepository()

    // Asks the shared repository for the scratch play response.
    suspend fun runBlocking() = worker.getScratchPlayResp(false)
}
