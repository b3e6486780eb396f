/*
 * Holds a flow, a lifecycle owner, a minimum state and a collector, so that collection can be
 * started later with one suspend call.
 */
package lorvabex.pages.download.reporting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LifecycleCollectContinuation<T>(
    private val flow: Flow<T>,
    private val lifecycleOwner: LifecycleOwner,
    private val minState: Lifecycle.State,
    private val collector: FlowCollector<T>
) {
    /**
     * Suspends until the flow completes or the coroutine is cancelled; flowWithLifecycle stops the
     * upstream below minState and restarts it when that state is reached again.
     */
    suspend fun invokeCollect() {
        flow.flowWithLifecycle(lifecycleOwner.lifecycle, minState).collect(collector)
    }
}
