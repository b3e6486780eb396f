package androidx.work.impl.utils.taskexecutor

import android.os.Handler
import android.os.Looper
import androidx.work.impl.utils.SerialExecutorImpl
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Runs background work on the wrapped executor and posts main-thread work through a Handler bound
 * to the main Looper.
 */
class c_2(executor: Executor) : TaskExecutor {
    @JvmField
    val c = Handler(Looper.getMainLooper())
    @JvmField
    val d = MainThreadExecutor(this)

    @JvmField
    val a = SerialExecutorImpl(executor)
    @JvmField
    val b: CoroutineDispatcher = a.asCoroutineDispatcher()

    override fun getMainThreadExecutor(): Executor {
        return d
    }

    override fun getTaskCoroutineDispatcher(): CoroutineDispatcher {
        return b
    }

    override fun getSerialTaskExecutor(): SerialExecutorImpl {
        return a
    }

    /**
     * Runs the task on the wrapped background executor, not on the main thread.
     */
    override fun executeOnTaskThread(runnable: Runnable) {
        a.execute(runnable)
    }

    /** Posts tasks to the main thread. */
    class MainThreadExecutor(private val taskExecutor: c_2) : Executor {
        override fun execute(command: Runnable) {
            taskExecutor.c.post(command)
        }
    }
}
