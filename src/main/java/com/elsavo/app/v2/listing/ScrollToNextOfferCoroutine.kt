/*
 * Waits the given number of seconds, then emits the index after i on the view model's int event;
 * for example, it=3 and i=4 emits 5 after 3000 ms.
 */
package com.elsavo.app.v2.listing

import kotlinx.coroutines.delay

internal suspend fun scrollToNextOfferCoroutine(
    it: Int,
    viewModel: HPListingVM<HPListingRepository, HPListingInteractor>,
    i: Int
) {
    // ✅ DELAY BEFORE UPDATING
    val delayMillis = it * 1000L
    delay(delayMillis)

    viewModel.unusedIntEvent.setValue(i + 1)
}
