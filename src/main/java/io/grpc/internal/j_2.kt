package io.grpc.internal

/**
 * R8 leftover: stands for a gRPC-internal holder of a scheduled task (grpc-core's obfuscated
 * class; grpc-core is not on the class path). [e] is the pending scheduled handle: its task
 * ([ScheduledHandle.a]) has started ([ManagedRunnable.b]) or been cancelled ([ManagedRunnable.c]),
 * and [ScheduledHandle.a] () cancels it; [d] is the task the holder keeps. DelayedAction kind 3
 * cancels a handle that has neither run nor been cancelled and then drops the task.
 */
class j_2 {
    @JvmField
    var e: ScheduledHandle? = null

    @JvmField
    var d: Runnable? = null

    /** A scheduled task's handle. */
    class ScheduledHandle(@JvmField val a: ManagedRunnable) {
        /** Cancels the task: it will not run any more. */
        fun a() {
            a.c = true
        }
    }

    /** The task a handle runs: once at most, and never after it was cancelled. */
    class ManagedRunnable(private val task: Runnable) : Runnable {
        /** Whether the task has started. */
        @JvmField
        var b: Boolean = false

        /** Whether the task was cancelled. */
        @JvmField
        var c: Boolean = false

        override fun run() {
            if (!c && !b) {
                b = true
                task.run()
            }
        }
    }
}
