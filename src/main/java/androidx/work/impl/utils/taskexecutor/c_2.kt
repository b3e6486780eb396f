package androidx.work.impl.utils.taskexecutor

import android.os.Handler
import android.os.Looper
import androidx.work.impl.utils.r
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Runs background work on the wrapped executor and posts main-thread work through a Handler bound
 * to the main Looper.
 */
class c_2(executor: Executor) : b_2 {
    @JvmField
    val c = Handler(Looper.getMainLooper())
    @JvmField
    val d = a(this)

    @JvmField
    val a = r(executor)
    @JvmField
    val b: CoroutineDispatcher = a.asCoroutineDispatcher()

    override fun a(): a {
        return d
    }

    override fun b(): CoroutineDispatcher {
        return b
    }

    override fun c(): r {
        return a
    }

    /**
     * Runs the task on the wrapped background executor, not on the main thread.
     */
    override fun d(runnable: Runnable) {
        a.execute(runnable)
    }

    /** Posts tasks to the main thread. */
    class a(private val taskExecutor: c_2) : Executor {
        override fun execute(command: Runnable) {
            taskExecutor.c.post(command)
        }
    }
}
