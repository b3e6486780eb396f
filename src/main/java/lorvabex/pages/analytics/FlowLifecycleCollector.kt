/*
 * Collects the flow into the collector only while the owner's lifecycle is at least minState.
 * flowWithLifecycle stops collection below that state and restarts it when the state is reached
 * again.
 */
package lorvabex.pages.analytics

import androidx.lifecycle.flowWithLifecycle

class FlowLifecycleCollector<T>(
    private val flow: kotlinx.coroutines.flow.Flow<T>,
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val minState: androidx.lifecycle.Lifecycle.State,
    private val collector: kotlinx.coroutines.flow.FlowCollector<T>
) {
    suspend operator fun invoke() {
        flow.flowWithLifecycle(owner.lifecycle, minActiveState = minState).collect(collector)
    }
}
