/*
 * Sends main-thread work through a Handler bound to the main Looper and sends task work through
 * one serial wrapper around the given executor. That wrapper is also exposed as a coroutine
 * dispatcher, so coroutine work and executeOnTaskThread calls share one queue.
 */
package androidx.work.impl.utils.taskexecutor

import android.os.Handler
import android.os.Looper
import androidx.work.impl.utils.SerialExecutorImpl
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

class MainLooperTaskExecutor(executor: Executor) : TaskExecutor {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val mainExecutor = MainThreadExecutor(this)

    @JvmField
    val backgroundExecutor = SerialExecutorImpl(executor)
    /**
     * Must stay after backgroundExecutor, because property initializers run in declaration order
     * and this one reads it.
     */
    @JvmField
    val backgroundDispatcher: CoroutineDispatcher = backgroundExecutor.asCoroutineDispatcher()

    override fun getMainThreadExecutor(): Executor {
        return mainExecutor
    }

    override fun getTaskCoroutineDispatcher(): CoroutineDispatcher {
        return backgroundDispatcher
    }

    override fun getSerialTaskExecutor(): SerialExecutorImpl {
        return backgroundExecutor
    }

    override fun executeOnTaskThread(runnable: Runnable) {
        backgroundExecutor.execute(runnable)
    }

    /** Posts tasks to the main thread. */
    class MainThreadExecutor(private val taskExecutor: MainLooperTaskExecutor) : Executor {
        override fun execute(command: Runnable) {
            taskExecutor.mainHandler.post(command)
        }
    }
}
