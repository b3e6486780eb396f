package com.application.services.partner.order.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.RiderLocationResponse
import com.application.services.partner.order.repos.RiderLocationRepo
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RiderLocationVM(
    private val riderLocationRepo: RiderLocationRepo,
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

    private val riderLocationLiveData =
        MutableLiveData<Resource<RiderLocationResponse>>()


    /**
     * At most one polling job is tracked; restartPolling replaces it.
     */
    var pollingJob: Job? = null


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
