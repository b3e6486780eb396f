/*
 * Runs the highlight pass on Dispatchers.Default and returns once the inner retry loop has stored
 * it.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Run highlight off the main dispatcher
internal suspend fun OfferConfigV2ViewModel.HighlightUnselectedFieldsCoroutine()
    = withContext(Dispatchers.Default) {
        HighlightUnselectedFieldsInternalCoroutine()
    }
