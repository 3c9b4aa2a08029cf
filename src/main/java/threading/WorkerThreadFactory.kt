package threading

import java.util.concurrent.ThreadFactory

/**
 * Makes the background worker threads of single-thread executors.
 */
class WorkerThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable)

    companion object {
        @JvmField
        val instance = WorkerThreadFactory()
    }
}
