/*
 * Recomputes highlights from the current list and stores them with compare-and-set, retrying until
 * no other state write intervened.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OfferConfigV2ViewModel.HighlightUnselectedFieldsInternalCoroutine() {
    // Compute a new immutable list using copy-on-write, then atomically apply it
    while (true) {
        val oldValue = state.value
        val oldItems = state.value.uiList
        val newItems = withContext(Dispatchers.Default) {
            highlightUnselectedFieldsUseCase(oldItems)
        }
        // Fails if state changed meanwhile; the loop then recomputes from the newer list.
        if (state.compareAndSet(oldValue, oldValue.copy(uiList = newItems))) break
    }
}
