/*
 * Polls a subclass-supplied fetch on a timer until a result needs no more polling, a round fails,
 * or the lifecycle owner is destroyed. explicitStart registers the observer and schedules one
 * one-shot PollTask. Each PollTask fetches on the IO scope and hands a non-null result to
 * checkForPolling on the main thread. checkForPolling then either finishes or schedules the next
 * one-shot task on the same timer. Listener, owner, timer and job are shared state that stop
 * clears or cancels, and the listener, owner and timer are cleared on every ending path.
 */
package com.zomato.commons.polling

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.commons.network.NetworkConfigHolder
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

abstract class LifecycleAwarePoller<T> {
    private var timer: Timer? = null
    private var listener: Listener<T>? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private val lifecycleObserver = PollerLifecycleObserver()
    /**
     * Cancelled by stop; after that, launches on scope do not run their bodies, so a PollTask
     * firing late does no work.
     */
    internal val job = Job()
    internal val scope = CoroutineScope(Dispatchers.IO + job)

    fun explicitStart(
        lifecycleOwner: LifecycleOwner?,
        listener: Listener<T>,
        intervalDelay: Long
    ) {
        this.listener = listener
        this.lifecycleOwner = lifecycleOwner

        // Observer registration is posted to the main thread through scope, since
        // Lifecycle.addObserver must be called there.
        runBlocking {
            scope.launch(Dispatchers.Main) {
                this@LifecycleAwarePoller.lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver)
            }
        }
        timer = Timer()
        // The first round runs once after intervalDelay milliseconds; each later round is
        // scheduled singly by checkForPolling.
        timer?.schedule(PollTask(this), intervalDelay)
    }

    fun stop() {
        // Removal is posted to the main thread with the owner captured before the field is cleared,
        // on a scope that the job cancellation below does not affect.
        val owner = lifecycleOwner
        CoroutineScope(Dispatchers.Main).launch {
            owner?.lifecycle?.removeObserver(lifecycleObserver)
        }
        listener = null
        lifecycleOwner = null
        timer?.cancel()
        timer = null
        if (job.isActive) {
            job.cancel()
        }
    }

    internal suspend fun stopWithFailure(exception: Exception) {
        // No need to log the cancellation exceptions
        if (exception !is CancellationException) {
            NetworkConfigHolder.logger?.logAndPrintException(exception)
        }
        // Trigger the failure via the listener
        withContext(Dispatchers.Main) {
            // Has to come before stop, which sets listener to null.
            listener?.onFailure(exception)
        }
        // Stop the poller
        stop()
    }

    /**
     * Called on the main thread by PollTask, so onSuccess is delivered there too.
     */
    internal suspend fun checkForPolling(workResult: T) {
        // A result that needs no further polling is delivered and polling stops
        if (!isResultValid(workResult)) {
            listener?.onSuccess(workResult)
            stop()
            return
        }
        val currentState = lifecycleOwner?.lifecycle?.currentState
        // Checked only when an owner was given; a missing state or one below CREATED ends polling
        // with a log entry but no listener callback.
        if (lifecycleOwner != null && (currentState == null || currentState < Lifecycle.State.CREATED)) {
            NetworkConfigHolder.logger?.logAndPrintException(PollerInternalException.LifecycleCheckFailure(lifecycleOwner?.lifecycle?.currentState))
            stop()
            return
        }
        // Example: a delay of 100 schedules the next round after 300 ms (MIN_DELAY), 5000 after
        // 5000 ms; 0, a negative value or null fails, with null reported as -1.
        val delay = getIntervalDelay(workResult)
        if (delay != null && delay > 0) {
            timer?.schedule(PollTask(this), delay.coerceAtLeast(MIN_DELAY))
        } else {
            stopWithFailure(
                PollerInternalException.IntervalDelayInvalidException(
                    delay ?: -1
                )
            )
        }
    }

    @Throws(ChatSdkInitializationException::class)
    abstract suspend fun fetchData(): T?
    abstract fun getIntervalDelay(workResult: T): Long?
    abstract fun isResultValid(workResult: T): Boolean

    companion object {
        private const val MIN_DELAY = 300L
        private const val RETRY_COUNT = 0
    }

    /**
     * Stops the poller on ON_DESTROY, which removes this observer and clears the listener and
     * timer.
     */
    inner class PollerLifecycleObserver: LifecycleObserver {

        @Keep
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            stop()
        }
    }

    class PollerInternalException {
        class NullWorkResult: Exception("The result of the polling task cannot be null")

        class LifecycleCheckFailure: Exception {
            constructor(lifecycleState: Lifecycle.State?) :
                    super("The lifecycle state check must at-least be Lifecycle.State.CREATED. " +
                            "Lifecycle state provided -> $lifecycleState")
        }

        class IntervalDelayInvalidException: Exception {
            constructor(intervalDelay: Long): super("Polling interval delay cannot be smaller or equal to zero. " +
                    "Interval provided -> $intervalDelay")
        }
    }

    /**
     * Both callbacks are invoked on the main thread.
     */
    interface Listener<T> {
        fun onSuccess(workResult: T)
        fun onFailure(exception: Exception)
    }
}
