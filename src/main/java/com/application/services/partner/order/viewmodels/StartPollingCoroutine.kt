package com.application.services.partner.order.viewmodels

import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun CoroutineScope.StartPollingCoroutine(viewModel: RiderLocationVM) {

    // A null or blank order id returns without a single request or any polling.
    val oId = viewModel.orderId?.takeIf { it.isNotBlank() } ?: return

    // Launches one rider location request in the view model's scope
    fun poll() {
        // Each poll runs as its own job, so a slow response does not delay the next tick; requests
        // can overlap.
        viewModel.viewModelScope.launch {
            GetRiderLocationCoroutine(viewModel, oId, viewModel.resId)
        }
    }

    // 1. Immediate Call
    poll()

    // 2. Check Flag
    val shouldPoll = FirebaseRemoteConfig.getInstance()
        .getBoolean("should_poll_for_rider_location_v2")

    if (!shouldPoll) return

    // 3. The Continuous Loop
    while (isActive) {
        // Wait for the specified delay, at least a second
        delay((viewModel.pollingDelaySeconds.coerceAtLeast(1L) * 1000).toLong())

        // Call again
        poll()
    }
}
