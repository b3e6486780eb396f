/*
 * Clears the loading event, waits 200 ms, then turns the progress flag off.
 */
package com.elsavo.app.v2.orderdetails

import kotlinx.coroutines.delay

suspend fun launchGallery(viewModel: OrderDetailsViewModel) {
    viewModel.loadingEvent.value = null

    delay(200)

    viewModel.progressEvent.value = false
}
