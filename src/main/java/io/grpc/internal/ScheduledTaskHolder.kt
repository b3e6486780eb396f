package io.grpc.internal

/**
 * R8 leftover: stands for a gRPC-internal holder of a scheduled task (grpc-core's obfuscated
 * class; grpc-core is not on the class path). [pendingHandle] is the pending scheduled handle: its task
 * ([ScheduledHandle.runnable]) has started ([ManagedRunnable.started]) or been cancelled ([ManagedRunnable.cancelled]),
 * and [ScheduledHandle.cancel] () cancels it; [task] is the task the holder keeps. DelayedAction kind 3
 * cancels a handle that has neither run nor been cancelled and then drops the task.
 */
class ScheduledTaskHolder {
    @JvmField
    var pendingHandle: ScheduledHandle? = null

    @JvmField
    var task: Runnable? = null

    /** A scheduled task's handle. */
    class ScheduledHandle(@JvmField val runnable: ManagedRunnable) {
        /** Cancels the task: it will not run any more. */
        fun cancel() {
            runnable.cancelled = true
        }
    }

    /** The task a handle runs: once at most, and never after it was cancelled. */
    class ManagedRunnable(private val task: Runnable) : Runnable {
        /** Whether the task has started. */
        @JvmField
        var started: Boolean = false

        /** Whether the task was cancelled. */
        @JvmField
        var cancelled: Boolean = false

        override fun run() {
            if (!cancelled && !started) {
                started = true
                task.run()
            }
        }
    }
}
