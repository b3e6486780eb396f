package com.application.services.partner.order.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.RiderLocationResponse
import com.application.services.partner.order.repos.RiderLocationRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RiderLocationVM(
    internal val riderLocationRepo: RiderLocationRepo,
) : BaseViewModel() {

    /**
     * Falls back to an empty id when no order resource ids are stored.
     */
    private var riderId: String = (PartnerSettings.getOrderResIdsOrDefault().firstOrNull() ?: "")
    var lastRiderId: String? = null

    /**
     * Read once at construction, so later remote config changes don't reach this instance.
     */
    var pollingDelaySeconds: Long = (FirebaseRemoteConfig.getInstance().getLong("polling_delay_for_rx_location_in_seconds"))

    internal val riderLocationLiveData =
        MutableLiveData<Resource<RiderLocationResponse>>()


    /**
     * At most one polling job is tracked; restartPolling replaces it.
     */
    var pollingJob: Job? = null


    /** The outlet the tracked order belongs to; sent as res_id with every location request. */
    var resId: String
        get() = riderId
        set(value) {
            riderId = value
        }

    /** The order whose rider is tracked. Polling does nothing while it is null. */
    var orderId: String? = null

    /** Every location result: success with the response, or error with the failure message. */
    val locationData: LiveData<Resource<RiderLocationResponse>>
        get() = riderLocationLiveData

    /**
     * Fetches the rider location again and again while the job is active. Each result is posted
     * to [locationData]. The loop ends after a failure, after a response whose status is not
     * "success", or when the response turns polling off; the screen restarts it (retry countdown
     * or retry tap). The wait between rounds is the response's polling_delay in seconds, or
     * [pollingDelaySeconds] when the response gives none.
     */
    private suspend fun startPolling() {
        while (currentCoroutineContext().isActive) {
            val id = orderId ?: return
            val result = riderLocationRepo.getRiderLocation(id, riderId)
            val response = result.getOrNull()
            riderLocationLiveData.postValue(
                if (response != null) Resource.success(response)
                else Resource.error(result.exceptionOrNull()?.message)
            )
            if (response == null || response.status != "success" || response.shouldPoll == false) return
            val delaySeconds = response.pollingDelay?.toLong() ?: pollingDelaySeconds
            delay(delaySeconds.coerceAtLeast(1L) * 1000L)
        }
    }

    // Leaves a running poll alone; otherwise replaces the old job with a new one.
    fun restartPolling() {
        if (pollingJob?.isActive == true) return
        // Only reached when the old job is null or finished, so this cancel clears state.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            startPolling()
        }
    }


}
